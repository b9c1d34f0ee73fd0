/*
 * Exposes the views of the redemption list item layout as typed fields, with static factories that
 * either inflate that layout or attach to a copy that is already inflated. Every inflate and bind
 * overload ends in a ViewDataBinding helper called with R.layout.redemption_list_item, and the
 * result is cast to this type, so the concrete subclass set up for that layout supplies the
 * instance. The fields are assigned once in the constructor and never change afterwards.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class RedemptionListItemBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCollect;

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
  public final TextView textPurchaseDate;

  @NonNull
  public final TextView textPurchaseDateTitle;

  @NonNull
  public final TextView textPurchaseQuantity;

  @NonNull
  public final TextView textPurchaseQuantityTitle;

  /**
   * Receives the eleven views already looked up and only stores them; passing 0 to the base class
   * means it sets up no listeners for observable data.
   */
  public RedemptionListItemBinding(Object _bindingComponent, View _root,
      Button buttonCollect, TextView textAmountRebate, TextView textAmountRebateTitle,
      TextView textBrandName, TextView textBrandNameTitle, TextView textClinicName,
      TextView textClinicNameTitle, TextView textPurchaseDate, TextView textPurchaseDateTitle,
      TextView textPurchaseQuantity, TextView textPurchaseQuantityTitle) {
    super(_bindingComponent, _root, 0);
    this.buttonCollect = buttonCollect;
    this.textAmountRebate = textAmountRebate;
    this.textAmountRebateTitle = textAmountRebateTitle;
    this.textBrandName = textBrandName;
    this.textBrandNameTitle = textBrandNameTitle;
    this.textClinicName = textClinicName;
    this.textClinicNameTitle = textClinicNameTitle;
    this.textPurchaseDate = textPurchaseDate;
    this.textPurchaseDateTitle = textPurchaseDateTitle;
    this.textPurchaseQuantity = textPurchaseQuantity;
    this.textPurchaseQuantityTitle = textPurchaseQuantityTitle;
  }

  @NonNull
  public static RedemptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the application-wide default binding component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedemptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout parameters, and the caller must
    // add the returned root view itself, as a list adapter does.
    return (RedemptionListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.redemption_list_item, root, attachToRoot,
      component);
  }

  @NonNull
  public static RedemptionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedemptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root has no parent layout parameters until
    // something adds it.
    return (RedemptionListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.redemption_list_item, null, false, component);
  }

  public static RedemptionListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RedemptionListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from redemption_list_item, since the helper
    // builds the binding for that layout id.
    return (RedemptionListItemBinding)ViewDataBinding.bind(component, view, R.layout.redemption_list_item);
  }
}
