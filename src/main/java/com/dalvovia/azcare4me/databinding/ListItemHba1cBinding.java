/*
 * Holds the date and hba1c TextViews of the list_item_hba1c layout and offers static factories to
 * bind an existing view or inflate the layout. Each factory lacking a component argument forwards
 * with DataBindingUtil's default component; the component-taking forms pass list_item_hba1c and
 * cast the binding they get back.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class ListItemHba1cBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView hba1c;

  /**
   * Both views are TextViews, so mixing up the date and hba1c arguments compiles but fills the
   * wrong field.
   */
  public ListItemHba1cBinding(Object _bindingComponent, View _root, TextView date,
      TextView hba1c) {
    super(_bindingComponent, _root, 0);
    this.date = date;
    this.hba1c = hba1c;
  }

  public static ListItemHba1cBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHba1cBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemHba1cBinding)bind(component, view, R.layout.list_item_hba1c);
  }

  @NonNull
  public static ListItemHba1cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null; it then gives no layout parameters and attachToRoot has nothing to attach
   * to.
   */
  @Deprecated
  @NonNull
  public static ListItemHba1cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemHba1cBinding)inflateInternal(inflater, R.layout.list_item_hba1c, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHba1cBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as passing a null root with attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ListItemHba1cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListItemHba1cBinding)inflateInternal(inflater, R.layout.list_item_hba1c, null, false, component);
  }
}
