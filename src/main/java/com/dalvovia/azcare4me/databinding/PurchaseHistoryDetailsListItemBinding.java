/*
 * Typed handle to the 21 views of the purchase_history_details_list_item layout: 15 TextViews, two
 * LinearLayouts, one ConstraintLayout, two ImageViews and one ViewPager2. It keeps one final
 * reference per view, set once by the constructor. Its static entry points either inflate that
 * layout or bind a view that already exists. Overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * call ViewDataBinding with R.layout.purchase_history_details_list_item and cast the result to
 * this type.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvovia.azcare4me.R;

public abstract class PurchaseHistoryDetailsListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textAmountRebate;

  @NonNull
  public final TextView textAmountRebateTitle;

  @NonNull
  public final TextView textBrandName;

  @NonNull
  public final TextView textBrandNameTitle;

  @NonNull
  public final TextView textClinicName;

  @NonNull
  public final TextView textClinicNameTitle;

  @NonNull
  public final TextView textPurchase6;

  /**
   * This field holds a LinearLayout. Several textPurchase fields hold layouts, images or a pager
   * rather than text views, so check the declared type before calling text methods on one.
   */
  @NonNull
  public final LinearLayout textPurchase67ll;

  @NonNull
  public final TextView textPurchase6tv;

  @NonNull
  public final TextView textPurchase7;

  @NonNull
  public final TextView textPurchase7tv;

  @NonNull
  public final ConstraintLayout textPurchase8cl;

  /**
   * One of two ImageView fields; textPurchase8right is the other.
   */
  @NonNull
  public final ImageView textPurchase8left;

  @NonNull
  public final LinearLayout textPurchase8ll;

  @NonNull
  public final ImageView textPurchase8right;

  @NonNull
  public final TextView textPurchase8tv;

  /**
   * This class only keeps the ViewPager2 reference; it sets no adapter or callbacks on it.
   */
  @NonNull
  public final ViewPager2 textPurchase8vp;

  @NonNull
  public final TextView textPurchaseDate;

  @NonNull
  public final TextView textPurchaseDateTitle;

  @NonNull
  public final TextView textPurchaseQuantity;

  @NonNull
  public final TextView textPurchaseQuantityTitle;

  /**
   * Parameters follow the ASCII alphabetical order of the field names, so textPurchase67ll comes
   * between textPurchase6 and textPurchase6tv. Neighbouring TextViews such as textAmountRebate and
   * textAmountRebateTitle share a type, so passing them in swapped order compiles and binds each
   * value to the other view.
   */
  public PurchaseHistoryDetailsListItemBinding(Object _bindingComponent, View _root,
      TextView textAmountRebate, TextView textAmountRebateTitle, TextView textBrandName,
      TextView textBrandNameTitle, TextView textClinicName, TextView textClinicNameTitle,
      TextView textPurchase6, LinearLayout textPurchase67ll, TextView textPurchase6tv,
      TextView textPurchase7, TextView textPurchase7tv, ConstraintLayout textPurchase8cl,
      ImageView textPurchase8left, LinearLayout textPurchase8ll, ImageView textPurchase8right,
      TextView textPurchase8tv, ViewPager2 textPurchase8vp, TextView textPurchaseDate,
      TextView textPurchaseDateTitle, TextView textPurchaseQuantity,
      TextView textPurchaseQuantityTitle) {
    // The 0 tells ViewDataBinding that this binding observes no local fields.
    super(_bindingComponent, _root, 0);
    // Each assignment copies the parameter of the same name, in the same order as the parameter
    // list.
    this.textAmountRebate = textAmountRebate;
    this.textAmountRebateTitle = textAmountRebateTitle;
    this.textBrandName = textBrandName;
    this.textBrandNameTitle = textBrandNameTitle;
    this.textClinicName = textClinicName;
    this.textClinicNameTitle = textClinicNameTitle;
    this.textPurchase6 = textPurchase6;
    this.textPurchase67ll = textPurchase67ll;
    this.textPurchase6tv = textPurchase6tv;
    this.textPurchase7 = textPurchase7;
    this.textPurchase7tv = textPurchase7tv;
    this.textPurchase8cl = textPurchase8cl;
    this.textPurchase8left = textPurchase8left;
    this.textPurchase8ll = textPurchase8ll;
    this.textPurchase8right = textPurchase8right;
    this.textPurchase8tv = textPurchase8tv;
    this.textPurchase8vp = textPurchase8vp;
    this.textPurchaseDate = textPurchaseDate;
    this.textPurchaseDateTitle = textPurchaseDateTitle;
    this.textPurchaseQuantity = textPurchaseQuantity;
    this.textPurchaseQuantityTitle = textPurchaseQuantityTitle;
  }

  public static PurchaseHistoryDetailsListItemBinding bind(@NonNull View view) {
    // Looks up the default component on each call and passes it on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PurchaseHistoryDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument inflate, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static PurchaseHistoryDetailsListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that has already been inflated instead of creating one; the layout id
    // selects the binding class.
    return (PurchaseHistoryDetailsListItemBinding)ViewDataBinding.bind(component, view, R.layout.purchase_history_details_list_item);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static PurchaseHistoryDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only lends layout
    // parameters and the caller attaches the view.
    return (PurchaseHistoryDetailsListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.purchase_history_details_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PurchaseHistoryDetailsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static PurchaseHistoryDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns the inflated view detached from any parent.
    return (PurchaseHistoryDetailsListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.purchase_history_details_list_item, null, false, component);
  }
}
