/*
 * Typed holder for the views of the foodsnap_list_item layout: a date, three count texts, a view
 * button text and the root LinearLayout. The static inflate and bind factories either inflate
 * R.layout.foodsnap_list_item or wrap a view already inflated from it. The non-deprecated
 * overloads only add DataBindingUtil's default component, and the constructor stores each view
 * reference it receives.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class FoodsnapListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView badNo;

  @NonNull
  public final TextView goodNo;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView moderateNo;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView viewBtn;

  public FoodsnapListItemBinding(Object _bindingComponent, View _root,
      TextView badNo, TextView goodNo, LinearLayout layoutItem, TextView moderateNo,
      TextView textDate, TextView viewBtn) {
    // No observable local fields are reserved, so nothing is watched for changes.
    super(_bindingComponent, _root, 0);
    this.badNo = badNo;
    this.goodNo = goodNo;
    this.layoutItem = layoutItem;
    this.moderateNo = moderateNo;
    this.textDate = textDate;
    this.viewBtn = viewBtn;
  }

  /**
   * Inflates using the default component; the item joins root only when attachToRoot is true,
   * otherwise root just shapes its layout parameters.
   */
  @NonNull
  public static FoodsnapListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodsnapListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodsnapListItemBinding>inflateInternal(inflater, R.layout.foodsnap_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates detached with a null parent, so the caller must add the returned root itself.
   */
  @NonNull
  public static FoodsnapListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodsnapListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FoodsnapListItemBinding>inflateInternal(inflater, R.layout.foodsnap_list_item, null, false, component);
  }

  /**
   * Wraps an existing foodsnap_list_item view tree, using the default component.
   */
  public static FoodsnapListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodsnapListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FoodsnapListItemBinding)bind(component, view, R.layout.foodsnap_list_item);
  }
}
