/*
 * Declares the typed view holder for the activity_new_purchase layout. It has one public final
 * field per view that has an id, plus a nested binding for the included toolbar. The fields are
 * filled only through the constructor, which ActivityNewPurchaseBindingImpl calls with views it
 * finds in the inflated tree, so every field stays fixed for the binding's life. The inflate
 * overloads build a new tree from R.layout.activity_new_purchase, and the bind overloads wrap a
 * tree that is already inflated. Each overload without a component argument forwards to the one
 * with it, passing DataBindingUtil.getDefaultComponent().
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class ActivityNewPurchaseBinding extends ViewDataBinding {
  /**
   * Views are public final fields, so callers use them directly, e.g.
   * binding.editInvoiceNo.getText(); the date is a TextView, not an EditText like the invoice and
   * receipt fields.
   */
  @NonNull
  public final TextView activityNewPurchaseDate;

  @NonNull
  public final TextView activityNewPurchaseDatetv;

  /**
   * Two Spinner fields concern drug names, this one and dropdownDrugName; they are separate views
   * with separate ids, so code must pick the right one.
   */
  @NonNull
  public final Spinner activityNewPurchaseDrugname;

  @NonNull
  public final TextView activityNewPurchaseDrugnametv;

  @NonNull
  public final LinearLayout activityNewPurchaseQuantityll;

  @NonNull
  public final TextView activityNewPurchaseQuantitytv;

  @NonNull
  public final Button activityNewPurchaseUpload;

  @NonNull
  public final ConstraintLayout activityNewPurchaseUploadLl;

  @NonNull
  public final TextView activityNewPurchaseUploadTitle;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button decrease;

  @NonNull
  public final Spinner dropdownClinicName;

  @NonNull
  public final TextView dropdownClinicNametv;

  @NonNull
  public final Spinner dropdownDrugName;

  @NonNull
  public final Spinner dropdownProgramName;

  @NonNull
  public final TextView dropdownProgramNametv;

  @NonNull
  public final EditText editInvoiceNo;

  @NonNull
  public final TextView editInvoiceNotv;

  @NonNull
  public final EditText editReceiptNo;

  @NonNull
  public final TextView editReceiptNotv;

  @NonNull
  public final EditText editSellingPrice;

  @NonNull
  public final TextView fileContent;

  @NonNull
  public final Button increase;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView quantityNumber;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditText titleDrugName;

  /**
   * Holds the binding of the included toolbar layout rather than a View; its views are reached
   * through this object, and it is the single local field this binding observes.
   */
  @NonNull
  public final ToolbarLightBinding toolbars;

  /**
   * ActivityNewPurchaseBindingImpl supplies these arguments in this order from its mapped view
   * array; each argument lands in the field of the same name.
   */
  public ActivityNewPurchaseBinding(Object _bindingComponent, View _root,
      TextView activityNewPurchaseDate, TextView activityNewPurchaseDatetv,
      Spinner activityNewPurchaseDrugname, TextView activityNewPurchaseDrugnametv,
      LinearLayout activityNewPurchaseQuantityll, TextView activityNewPurchaseQuantitytv,
      Button activityNewPurchaseUpload, ConstraintLayout activityNewPurchaseUploadLl,
      TextView activityNewPurchaseUploadTitle, Button buttonNext, Button decrease,
      Spinner dropdownClinicName, TextView dropdownClinicNametv, Spinner dropdownDrugName,
      Spinner dropdownProgramName, TextView dropdownProgramNametv, EditText editInvoiceNo,
      TextView editInvoiceNotv, EditText editReceiptNo, TextView editReceiptNotv,
      EditText editSellingPrice, TextView fileContent, Button increase, ProgressBar progress,
      TextView quantityNumber, ScrollView scrollView, EditText titleDrugName,
      ToolbarLightBinding toolbars) {
    // The 1 is the count of local fields ViewDataBinding observes, and the included toolbar
    // binding takes that one slot, id 0.
    super(_bindingComponent, _root, 1);
    this.activityNewPurchaseDate = activityNewPurchaseDate;
    this.activityNewPurchaseDatetv = activityNewPurchaseDatetv;
    this.activityNewPurchaseDrugname = activityNewPurchaseDrugname;
    this.activityNewPurchaseDrugnametv = activityNewPurchaseDrugnametv;
    this.activityNewPurchaseQuantityll = activityNewPurchaseQuantityll;
    this.activityNewPurchaseQuantitytv = activityNewPurchaseQuantitytv;
    this.activityNewPurchaseUpload = activityNewPurchaseUpload;
    this.activityNewPurchaseUploadLl = activityNewPurchaseUploadLl;
    this.activityNewPurchaseUploadTitle = activityNewPurchaseUploadTitle;
    this.buttonNext = buttonNext;
    this.decrease = decrease;
    this.dropdownClinicName = dropdownClinicName;
    this.dropdownClinicNametv = dropdownClinicNametv;
    this.dropdownDrugName = dropdownDrugName;
    this.dropdownProgramName = dropdownProgramName;
    this.dropdownProgramNametv = dropdownProgramNametv;
    this.editInvoiceNo = editInvoiceNo;
    this.editInvoiceNotv = editInvoiceNotv;
    this.editReceiptNo = editReceiptNo;
    this.editReceiptNotv = editReceiptNotv;
    this.editSellingPrice = editSellingPrice;
    this.fileContent = fileContent;
    this.increase = increase;
    this.progress = progress;
    this.quantityNumber = quantityNumber;
    this.scrollView = scrollView;
    this.titleDrugName = titleDrugName;
    this.toolbars = toolbars;
  }

  /**
   * Inflates without a parent, so the layout's root layout parameters are not applied; the
   * returned getRoot() suits setContentView.
   */
  @NonNull
  public static ActivityNewPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and false mean nothing is attached, so the caller must add getRoot() to a
   * container itself.
   */
  @Deprecated
  @NonNull
  public static ActivityNewPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityNewPurchaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_purchase, null, false, component);
  }

  /**
   * Use this when a parent is at hand: root supplies layout parameters, and attachToRoot chooses
   * whether the new tree is added to it at once.
   */
  @NonNull
  public static ActivityNewPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityNewPurchaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_purchase, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from activity_new_purchase instead of creating one; the view
   * passed must be that layout's root.
   */
  public static ActivityNewPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewPurchaseBinding) ViewDataBinding.bind(component, view, R.layout.activity_new_purchase);
  }
}
