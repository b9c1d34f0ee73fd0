/*
 * Holds references to the eight text views of history_list_item, named as value and title pairs
 * for program, clinic, purpose of visit and datetime. Static factories either inflate
 * history_list_item or bind an existing view from it. The short forms look up DataBindingUtil's
 * default component and call the deprecated forms, which pass the layout id to the ViewDataBinding
 * base and cast the result. The constructor takes the views already found, in a fixed order.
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

public abstract class HistoryListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textClinic;

  @NonNull
  public final TextView textClinicTitle;

  @NonNull
  public final TextView textDatetime;

  @NonNull
  public final TextView textDatetimeTitle;

  @NonNull
  public final TextView textProgram;

  @NonNull
  public final TextView textProgramTitle;

  @NonNull
  public final TextView textPurposeOfVisit;

  @NonNull
  public final TextView textPurposeOfVisitTitle;

  /**
   * Parameters are ordered by field name, value before title, so a subclass must match each found
   * view to its parameter. The 0 tells the base that no observable fields are tracked.
   */
  public HistoryListItemBinding(Object _bindingComponent, View _root,
      TextView textClinic, TextView textClinicTitle, TextView textDatetime,
      TextView textDatetimeTitle, TextView textProgram, TextView textProgramTitle,
      TextView textPurposeOfVisit, TextView textPurposeOfVisitTitle) {
    super(_bindingComponent, _root, 0);
    this.textClinic = textClinic;
    this.textClinicTitle = textClinicTitle;
    this.textDatetime = textDatetime;
    this.textDatetimeTitle = textDatetimeTitle;
    this.textProgram = textProgram;
    this.textProgramTitle = textProgramTitle;
    this.textPurposeOfVisit = textPurposeOfVisit;
    this.textPurposeOfVisitTitle = textPurposeOfVisitTitle;
  }

  public static HistoryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HistoryListItemBinding)bind(component, view, R.layout.history_list_item);
  }

  @Deprecated
  @NonNull
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the base's result for this layout id, cast to this type.
    return (HistoryListItemBinding)inflateInternal(inflater, R.layout.history_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached, so the caller adds the returned root.
    return (HistoryListItemBinding)inflateInternal(inflater, R.layout.history_list_item, null, false, component);
  }
}
