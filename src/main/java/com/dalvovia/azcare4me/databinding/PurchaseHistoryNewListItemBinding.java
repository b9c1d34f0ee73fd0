/*
 * Gives typed access to five views of the purchase_history_new_list_item row: the ConstraintLayout
 * root, its logo ImageView and three TextViews. The static inflate and bind overloads all resolve
 * to this layout id. The overloads without a component argument forward DataBindingUtil's default
 * component to the deprecated variants. The generated subclass hands the views in through the
 * protected constructor, so each row's views are found once, at creation.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

/**
 * Binding for one row of purchase_history_new_list_item: the clickable row layout, its logo and
 * the name, date and status texts.
 */
public abstract class PurchaseHistoryNewListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageLogo;

  /**
   * This is the root view itself, slot 0 of the mapped tree, not a child inside it.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView purchaseHistoryNewListItemEstatus;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textEnrolmentNameTitle;

  /**
   * The argument order differs from the subclass's slot order. The subclass passes slots 1, 0, 4,
   * 3 and 2, so imageLogo comes from slot 1 and textEnrolmentNameTitle from slot 2.
   */
  protected PurchaseHistoryNewListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageLogo, ConstraintLayout layout,
      TextView purchaseHistoryNewListItemEstatus, TextView textDate,
      TextView textEnrolmentNameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLogo = imageLogo;
    this.layout = layout;
    this.purchaseHistoryNewListItemEstatus = purchaseHistoryNewListItemEstatus;
    this.textDate = textDate;
    this.textEnrolmentNameTitle = textEnrolmentNameTitle;
  }

  @NonNull
  public static PurchaseHistoryNewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false lets an adapter inflate against its parent for layout parameters and
    // leave attaching to the list.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseHistoryNewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PurchaseHistoryNewListItemBinding>inflateInternal(inflater, R.layout.purchase_history_new_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PurchaseHistoryNewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseHistoryNewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, no layout parameters from a container are applied until the caller adds
    // the row somewhere.
    return ViewDataBinding.<PurchaseHistoryNewListItemBinding>inflateInternal(inflater, R.layout.purchase_history_new_list_item, null, false, component);
  }

  public static PurchaseHistoryNewListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseHistoryNewListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be this layout's root as inflated by the data binding library, because the layout
    // id chooses the binding class.
    return (PurchaseHistoryNewListItemBinding)bind(component, view, R.layout.purchase_history_new_list_item);
  }
}
