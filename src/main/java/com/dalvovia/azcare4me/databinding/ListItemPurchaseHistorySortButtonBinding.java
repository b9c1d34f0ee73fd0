/*
 * Exposes the filter Button of the list_item_purchase_history_sort_button layout and provides
 * static factories that bind an existing view or inflate the layout. Forms without a component
 * pass DataBindingUtil's default component on to the deprecated forms, which supply this layout id
 * and cast the resulting binding to this type.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class ListItemPurchaseHistorySortButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFilter;

  /**
   * Passes 0 as the count of observed local fields, since the binding watches no observable data.
   */
  public ListItemPurchaseHistorySortButtonBinding(Object _bindingComponent, View _root,
      Button btnFilter) {
    super(_bindingComponent, _root, 0);
    this.btnFilter = btnFilter;
  }

  /**
   * Expects a view from this layout; the lookup is keyed by the layout id used in the overload
   * below.
   */
  public static ListItemPurchaseHistorySortButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPurchaseHistorySortButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemPurchaseHistorySortButtonBinding)bind(component, view, R.layout.list_item_purchase_history_sort_button);
  }

  /**
   * When attachToRoot is true the returned binding's root is already a child of root.
   */
  @NonNull
  public static ListItemPurchaseHistorySortButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPurchaseHistorySortButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemPurchaseHistorySortButtonBinding)inflateInternal(inflater, R.layout.list_item_purchase_history_sort_button, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPurchaseHistorySortButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Nothing is attached; the caller adds the returned root.
   */
  @Deprecated
  @NonNull
  public static ListItemPurchaseHistorySortButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListItemPurchaseHistorySortButtonBinding)inflateInternal(inflater, R.layout.list_item_purchase_history_sort_button, null, false, component);
  }
}
