/*
 * Binding for the purchase_history_redemption_list_item layout, which exposes no views beyond the
 * root from getRoot. Every inflate overload ends in inflateInternal with this layout id, and every
 * bind overload ends in ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated variants, and the concrete subclass only
 * keeps the dirty state.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

/**
 * Binding for purchase_history_redemption_list_item, a layout whose views nothing reads.
 */
public abstract class PurchaseHistoryRedemptionListItemBinding extends ViewDataBinding {
  /**
   * There are no view fields, so only the observed-field count, 0 from the subclass, goes to the
   * parent.
   */
  protected PurchaseHistoryRedemptionListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PurchaseHistoryRedemptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the row is added to root now or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseHistoryRedemptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PurchaseHistoryRedemptionListItemBinding>inflateInternal(inflater, R.layout.purchase_history_redemption_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PurchaseHistoryRedemptionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseHistoryRedemptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; the caller adds the row to a container.
    return ViewDataBinding.<PurchaseHistoryRedemptionListItemBinding>inflateInternal(inflater, R.layout.purchase_history_redemption_list_item, null, false, component);
  }

  public static PurchaseHistoryRedemptionListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseHistoryRedemptionListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be this layout's root as inflated by the data binding library, because the layout
    // id picks the binding class.
    return (PurchaseHistoryRedemptionListItemBinding)bind(component, view, R.layout.purchase_history_redemption_list_item);
  }
}
