/*
 * Holds typed references to the views of the ienquiry_details_list_item layout and gives static
 * ways to get one. The inflate overloads build the view tree from that layout resource, and the
 * bind overloads wrap a view tree that already exists. Each overload ends in ViewDataBinding,
 * which creates the concrete instance, so callers get layoutIenquiry, textDay and textHour already
 * filled in.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class IenquiryDetailsListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutIenquiry;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textHour;

  /**
   * The 0 passed to the superclass is the number of observable fields to watch, so no data change
   * can push updates into these views.
   */
  public IenquiryDetailsListItemBinding(Object _bindingComponent, View _root,
      ConstraintLayout layoutIenquiry, TextView textDay, TextView textHour) {
    super(_bindingComponent, _root, 0);
    this.layoutIenquiry = layoutIenquiry;
    this.textDay = textDay;
    this.textHour = textHour;
  }

  @NonNull
  public static IenquiryDetailsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the tree is built detached: the overload below passes a null root and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IenquiryDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout params on the XML root are not resolved against any
    // container, so use the root overload when the view goes into a list or parent.
    return (IenquiryDetailsListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ienquiry_details_list_item, null, false, component);
  }

  @NonNull
  public static IenquiryDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IenquiryDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root before the binding is
    // returned.
    return (IenquiryDetailsListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ienquiry_details_list_item, root, attachToRoot, component);
  }

  public static IenquiryDetailsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IenquiryDetailsListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IenquiryDetailsListItemBinding)bind(component, view, R.layout.ienquiry_details_list_item);
  }
}
