/*
 * Typed handle to the views of the pending_list_item layout, which holds ten TextView references
 * and no other view fields. It offers static entry points that inflate that layout or bind a view
 * that already exists. Overloads without a component argument fetch DataBindingUtil's default
 * component and forward to the deprecated overloads. Those overloads call ViewDataBinding with
 * R.layout.pending_list_item and cast the result to this type.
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

public abstract class PendingListItemBinding extends ViewDataBinding {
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

  /**
   * Parameters are in the alphabetical order of the field names. Every one is a TextView, so two
   * arguments passed in the wrong order still compile and would bind each text to the other's
   * view, for example textClinic and textClinicTitle.
   */
  public PendingListItemBinding(Object _bindingComponent, View _root, TextView textClinic,
      TextView textClinicTitle, TextView textDatetime, TextView textDatetimeTitle,
      TextView textEnrolmentNameTitle, TextView textProgram, TextView textProgramTitle,
      TextView textPurposeOfVisit, TextView textPurposeOfVisitTitle, TextView textStatus) {
    // The 0 tells ViewDataBinding that no local fields are observed.
    super(_bindingComponent, _root, 0);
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

  public static PendingListItemBinding bind(@NonNull View view) {
    // Looks up the default component on each call and hands it on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PendingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static PendingListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was inflated elsewhere; the layout id selects which binding class
    // ViewDataBinding builds.
    return (PendingListItemBinding)ViewDataBinding.bind(component, view, R.layout.pending_list_item);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static PendingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view joins root; with false, root only supplies layout
    // parameters.
    return (PendingListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pending_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PendingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static PendingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false hands back the inflated view detached from any parent.
    return (PendingListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pending_list_item, null, false, component);
  }
}
