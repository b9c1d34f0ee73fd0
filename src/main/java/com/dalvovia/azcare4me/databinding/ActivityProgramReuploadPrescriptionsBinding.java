/*
 * Exposes the views of the prescription re-upload layout as typed final fields and supplies static
 * factories that create or attach the binding. Every factory ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with the activity_program_reupload_prescriptions layout id, then
 * casts the returned ViewDataBinding down to this type. The overloads without a component argument
 * fill in DataBindingUtil's default component and delegate to the deprecated overloads. The
 * included toolbar is held as its own ToolbarLightBinding rather than as a plain view, so its
 * views are reached through that nested binding.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class ActivityProgramReuploadPrescriptionsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar activityProgramReuploadPrescriptionPb;

  @NonNull
  public final TextView activityProgramReuploadPrescriptionProgram;

  @NonNull
  public final Button activityProgramReuploadPrescriptionSubmit;

  @NonNull
  public final Button activityProgramReuploadPrescriptionUpload;

  @NonNull
  public final TextView activityProgramReuploadPrescriptionUploadTv;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarLightBinding toolbars;

  public ActivityProgramReuploadPrescriptionsBinding(Object _bindingComponent, View _root,
      ProgressBar activityProgramReuploadPrescriptionPb,
      TextView activityProgramReuploadPrescriptionProgram,
      Button activityProgramReuploadPrescriptionSubmit,
      Button activityProgramReuploadPrescriptionUpload,
      TextView activityProgramReuploadPrescriptionUploadTv, ScrollView scrollView,
      ToolbarLightBinding toolbars) {
    // The 1 is the count of local observable fields the base class tracks; the subclass uses that
    // one slot, local field 0, for the included toolbar binding.
    super(_bindingComponent, _root, 1);
    this.activityProgramReuploadPrescriptionPb = activityProgramReuploadPrescriptionPb;
    this.activityProgramReuploadPrescriptionProgram = activityProgramReuploadPrescriptionProgram;
    this.activityProgramReuploadPrescriptionSubmit = activityProgramReuploadPrescriptionSubmit;
    this.activityProgramReuploadPrescriptionUpload = activityProgramReuploadPrescriptionUpload;
    this.activityProgramReuploadPrescriptionUploadTv = activityProgramReuploadPrescriptionUploadTv;
    this.scrollView = scrollView;
    this.toolbars = toolbars;
  }

  /**
   * Attaches to a view that was already inflated from this layout, using the app-wide default
   * component, which is null when none has been set.
   */
  public static ActivityProgramReuploadPrescriptionsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProgramReuploadPrescriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProgramReuploadPrescriptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding library which binding class to create for the view; the
    // result is then cast to this abstract type.
    return (ActivityProgramReuploadPrescriptionsBinding)ViewDataBinding.bind(component, view, R.layout.activity_program_reupload_prescriptions);
  }

  @Deprecated
  @NonNull
  public static ActivityProgramReuploadPrescriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step: with attachToRoot true the inflated tree is added to root,
    // with false root only supplies layout parameters.
    return (ActivityProgramReuploadPrescriptionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_program_reupload_prescriptions, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. The delegate passes a null root and attachToRoot false, so the
   * returned root view is detached until the caller adds it, for example through setContentView.
   */
  @NonNull
  public static ActivityProgramReuploadPrescriptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProgramReuploadPrescriptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityProgramReuploadPrescriptionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_program_reupload_prescriptions, null, false, component);
  }
}
