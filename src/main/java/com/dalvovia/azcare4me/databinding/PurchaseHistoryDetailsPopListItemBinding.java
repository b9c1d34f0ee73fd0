/*
 * Gives typed access to the one TextView of the purchase_history_details_pop_list_item layout and
 * to the ways of creating that access. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id. Both bind overloads attach to a view that
 * is already inflated. The overloads without a component argument forward DataBindingUtil's
 * default component to the deprecated variants, and the concrete subclass supplies the view
 * through the constructor.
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

/**
 * Binding for one document row of purchase_history_details_pop_list_item: the file name text.
 */
public abstract class PurchaseHistoryDetailsPopListItemBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the mapped view tree, so reading it does no view lookup.
   */
  @NonNull
  public final TextView purchaseHistoryDetailBindingHolderTv;

  /**
   * Called only through the generated subclass, which finds the TextView in the inflated tree
   * before calling and passes 0 observed fields.
   */
  protected PurchaseHistoryDetailsPopListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView purchaseHistoryDetailBindingHolderTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.purchaseHistoryDetailBindingHolderTv = purchaseHistoryDetailBindingHolderTv;
  }

  @NonNull
  public static PurchaseHistoryDetailsPopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root at once; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseHistoryDetailsPopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PurchaseHistoryDetailsPopListItemBinding>inflateInternal(inflater, R.layout.purchase_history_details_pop_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PurchaseHistoryDetailsPopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseHistoryDetailsPopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the row detached, so the caller must add it to a
    // container itself.
    return ViewDataBinding.<PurchaseHistoryDetailsPopListItemBinding>inflateInternal(inflater, R.layout.purchase_history_details_pop_list_item, null, false, component);
  }

  public static PurchaseHistoryDetailsPopListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseHistoryDetailsPopListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout as inflated by the data binding library, because the
    // layout id chooses which binding class is built for it.
    return (PurchaseHistoryDetailsPopListItemBinding)bind(component, view, R.layout.purchase_history_details_pop_list_item);
  }
}
