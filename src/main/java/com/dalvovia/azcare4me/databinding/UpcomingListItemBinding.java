/*
 * Exposes the views of the upcoming list item layout, including the change button and the clinic,
 * program, purpose, date-time and status texts, as typed fields. Static factories either inflate
 * R.layout.upcoming_list_item or attach to a view already inflated from it. Every overload ends in
 * a ViewDataBinding helper whose result is cast to this type, and the overloads without a
 * component pass the default binding component.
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

public abstract class UpcomingListItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChange;

  @NonNull
  public final TextView textClinic;

  @NonNull
  public final TextView textClinicTitle;

  @NonNull
  public final TextView textDatetime;

  @NonNull
  public final TextView textDatetimeTitle;

  @NonNull
  public final TextView textEnrolmentNameTitle;

  @NonNull
  public final TextView textProgram;

  @NonNull
  public final TextView textProgramTitle;

  @NonNull
  public final TextView textPurposeOfVisit;

  @NonNull
  public final TextView textPurposeOfVisitTitle;

  @NonNull
  public final TextView textStatus;

  public UpcomingListItemBinding(Object _bindingComponent, View _root,
      Button btnChange, TextView textClinic, TextView textClinicTitle, TextView textDatetime,
      TextView textDatetimeTitle, TextView textEnrolmentNameTitle, TextView textProgram,
      TextView textProgramTitle, TextView textPurposeOfVisit, TextView textPurposeOfVisitTitle,
      TextView textStatus) {
    // Passes zero observable fields to the base class, since these views are only stored and never
    // fed from data.
    super(_bindingComponent, _root, 0);
    this.btnChange = btnChange;
    this.textClinic = textClinic;
    this.textClinicTitle = textClinicTitle;
    this.textDatetime = textDatetime;
    this.textDatetimeTitle = textDatetimeTitle;
    this.textEnrolmentNameTitle = textEnrolmentNameTitle;
    this.textProgram = textProgram;
    this.textProgramTitle = textProgramTitle;
    this.textPurposeOfVisit = textPurposeOfVisit;
    this.textPurposeOfVisitTitle = textPurposeOfVisitTitle;
    this.textStatus = textStatus;
  }

  @NonNull
  public static UpcomingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes the default binding component for callers that have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpcomingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only shapes the layout parameters, and the caller must
    // add the returned view itself, as a list adapter does.
    return (UpcomingListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.upcoming_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static UpcomingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpcomingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout parameters until it is added
    // somewhere.
    return (UpcomingListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.upcoming_list_item, null, false, component);
  }

  public static UpcomingListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpcomingListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from upcoming_list_item for the cast to hold.
    return (UpcomingListItemBinding)ViewDataBinding.bind(component, view, R.layout.upcoming_list_item);
  }
}
