/*
 * Holds typed references to every view of the purchase history sort layout: buttons, two
 * RecyclerViews, several TextViews, a Guideline, a LinearLayout, two plain Views and an ImageView.
 * It also supplies static factories that inflate or attach that layout. All factories end in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with the activity_purchase_history_sort
 * layout id, and cast the result to this type. The constructor passes 0 as the observable field
 * count, so the base class tracks no included binding or observable value for this layout.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;

public abstract class ActivityPurchaseHistorySortBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBrandNameAz;

  @NonNull
  public final Button btnBrandNameZa;

  @NonNull
  public final Button btnClinicNameAz;

  @NonNull
  public final Button btnClinicNameZa;

  @NonNull
  public final Button btnLastPurchaseDate;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView exitBtn;

  /**
   * A Guideline only positions other views and draws nothing; holding it as a field lets code
   * change that position at runtime.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout layoutBtn;

  /**
   * Neither RecyclerView gets an adapter or layout manager from this class; the caller must set
   * both before any items appear.
   */
  @NonNull
  public final RecyclerView rvBrand;

  @NonNull
  public final RecyclerView rvClinic;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textBrandNameTitle;

  @NonNull
  public final TextView textClinicNameTitle;

  @NonNull
  public final TextView textDateEnd;

  @NonNull
  public final TextView textDateStart;

  @NonNull
  public final TextView textFilterTitle;

  @NonNull
  public final TextView textPurchaseDateTitle;

  @NonNull
  public final TextView textSortTitle;

  @NonNull
  public final TextView textTo;

  /**
   * Plain Views with no widget behaviour, so only their visibility and layout can be changed
   * through these fields.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  public ActivityPurchaseHistorySortBinding(Object _bindingComponent, View _root,
      Button btnBrandNameAz, Button btnBrandNameZa, Button btnClinicNameAz, Button btnClinicNameZa,
      Button btnLastPurchaseDate, Button btnReset, Button btnSave, ImageView exitBtn,
      Guideline guideline, LinearLayout layoutBtn, RecyclerView rvBrand, RecyclerView rvClinic,
      ScrollView scrollView, TextView textBrandNameTitle, TextView textClinicNameTitle,
      TextView textDateEnd, TextView textDateStart, TextView textFilterTitle,
      TextView textPurchaseDateTitle, TextView textSortTitle, TextView textTo, View viewLine,
      View viewLine2) {
    // Zero observable fields: the layout has no include and no bound expression, so the subclass's
    // onFieldChange has nothing to route.
    super(_bindingComponent, _root, 0);
    this.btnBrandNameAz = btnBrandNameAz;
    this.btnBrandNameZa = btnBrandNameZa;
    this.btnClinicNameAz = btnClinicNameAz;
    this.btnClinicNameZa = btnClinicNameZa;
    this.btnLastPurchaseDate = btnLastPurchaseDate;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.exitBtn = exitBtn;
    this.guideline = guideline;
    this.layoutBtn = layoutBtn;
    this.rvBrand = rvBrand;
    this.rvClinic = rvClinic;
    this.scrollView = scrollView;
    this.textBrandNameTitle = textBrandNameTitle;
    this.textClinicNameTitle = textClinicNameTitle;
    this.textDateEnd = textDateEnd;
    this.textDateStart = textDateStart;
    this.textFilterTitle = textFilterTitle;
    this.textPurchaseDateTitle = textPurchaseDateTitle;
    this.textSortTitle = textSortTitle;
    this.textTo = textTo;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  /**
   * Attaches to a view already inflated from this layout, using DataBindingUtil's default
   * component, which is null when none has been set.
   */
  public static ActivityPurchaseHistorySortBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPurchaseHistorySortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPurchaseHistorySortBinding bind(@NonNull View view, @Nullable Object component
      ) {
    // The layout id selects the binding class the library creates for this view; the result is
    // cast down to this type.
    return (ActivityPurchaseHistorySortBinding)ViewDataBinding.bind(component, view, R.layout.activity_purchase_history_sort);
  }

  @Deprecated
  @NonNull
  public static ActivityPurchaseHistorySortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters to the top view.
    return (ActivityPurchaseHistorySortBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_purchase_history_sort, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchaseHistorySortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPurchaseHistorySortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the top view has no parent layout parameters
    // until the caller attaches it.
    return (ActivityPurchaseHistorySortBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_purchase_history_sort, null, false, component);
  }
}
