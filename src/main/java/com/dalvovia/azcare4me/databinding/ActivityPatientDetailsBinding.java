/*
 * Holds a typed reference to each view that has an id in the patient-details layout, plus the
 * binding of the toolbar_light layout it includes, so callers reach these views without lookups.
 * The static inflate overloads build the view tree from R.layout.activity_patient_details, and
 * bind wraps a tree that already exists. The shorter overloads add DataBindingUtil's default
 * component and pass the call on to the longer ones. The class is abstract: the subclass maps ids
 * to views and passes the results to the constructor, which only stores them.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class ActivityPatientDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Spinner activityPatientDetailsDrugArea;

  @NonNull
  public final Spinner activityPatientDetailsDrugName;

  @NonNull
  public final EditText activityPatientDetailsKinContactNo;

  @NonNull
  public final LinearLayout activityPatientDetailsKinLl;

  @NonNull
  public final EditText activityPatientDetailsKinName;

  @NonNull
  public final Spinner activityPatientDetailsNationality;

  @NonNull
  public final TextView activityPatientDetailsNationalityTv;

  @NonNull
  public final TextView activityPatientDetailsPrescription;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final Button chasUploadButton;

  @NonNull
  public final EditText editContactNo;

  @NonNull
  public final LinearLayout llUploadPrescription;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textDob;

  @NonNull
  public final TextView textHintPatientName;

  @NonNull
  public final TextView textHintPatientNric;

  @NonNull
  public final TextView textHospitalClinicName;

  @NonNull
  public final EditText textPatientName;

  @NonNull
  public final EditText textPatientNric;

  @NonNull
  public final TextView textPhoneFormat;

  @NonNull
  public final TextView textProgramName;

  @NonNull
  public final TextView titleContactNo;

  @NonNull
  public final TextView titleDob;

  @NonNull
  public final TextView titleHospitalClinicName;

  @NonNull
  public final TextView titlePatientName;

  @NonNull
  public final TextView titlePatientNric;

  @NonNull
  public final TextView titleProgramName;

  /**
   * This is a binding object, not a View. The toolbar's own views are reached through its fields.
   * The subclass registers it as a contained binding so that rebinds and lifecycle changes reach
   * it.
   */
  @NonNull
  public final ToolbarLightBinding toolbars;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvUploadPrescription;

  /**
   * The subclass passes views by parameter position. Many parameters share the TextView or
   * EditText type, so swapping two of them still compiles but attaches the wrong view to a field.
   */
  public ActivityPatientDetailsBinding(Object _bindingComponent, View _root,
      Spinner activityPatientDetailsDrugArea, Spinner activityPatientDetailsDrugName,
      EditText activityPatientDetailsKinContactNo, LinearLayout activityPatientDetailsKinLl,
      EditText activityPatientDetailsKinName, Spinner activityPatientDetailsNationality,
      TextView activityPatientDetailsNationalityTv, TextView activityPatientDetailsPrescription,
      Button btnSignUp, Button chasUploadButton, EditText editContactNo,
      LinearLayout llUploadPrescription, ProgressBar progress, ScrollView scrollView,
      TextView textDob, TextView textHintPatientName, TextView textHintPatientNric,
      TextView textHospitalClinicName, EditText textPatientName, EditText textPatientNric,
      TextView textPhoneFormat, TextView textProgramName, TextView titleContactNo, TextView titleDob,
      TextView titleHospitalClinicName, TextView titlePatientName, TextView titlePatientNric,
      TextView titleProgramName, ToolbarLightBinding toolbars, TextView tvRemarks,
      TextView tvUploadPrescription) {
    // The third argument tells ViewDataBinding to track one observed field, id 0. The subclass's
    // onFieldChange maps that id to the toolbar binding.
    super(_bindingComponent, _root, 1);
    this.activityPatientDetailsDrugArea = activityPatientDetailsDrugArea;
    this.activityPatientDetailsDrugName = activityPatientDetailsDrugName;
    this.activityPatientDetailsKinContactNo = activityPatientDetailsKinContactNo;
    this.activityPatientDetailsKinLl = activityPatientDetailsKinLl;
    this.activityPatientDetailsKinName = activityPatientDetailsKinName;
    this.activityPatientDetailsNationality = activityPatientDetailsNationality;
    this.activityPatientDetailsNationalityTv = activityPatientDetailsNationalityTv;
    this.activityPatientDetailsPrescription = activityPatientDetailsPrescription;
    this.btnSignUp = btnSignUp;
    this.chasUploadButton = chasUploadButton;
    this.editContactNo = editContactNo;
    this.llUploadPrescription = llUploadPrescription;
    this.progress = progress;
    this.scrollView = scrollView;
    this.textDob = textDob;
    this.textHintPatientName = textHintPatientName;
    this.textHintPatientNric = textHintPatientNric;
    this.textHospitalClinicName = textHospitalClinicName;
    this.textPatientName = textPatientName;
    this.textPatientNric = textPatientNric;
    this.textPhoneFormat = textPhoneFormat;
    this.textProgramName = textProgramName;
    this.titleContactNo = titleContactNo;
    this.titleDob = titleDob;
    this.titleHospitalClinicName = titleHospitalClinicName;
    this.titlePatientName = titlePatientName;
    this.titlePatientNric = titlePatientNric;
    this.titleProgramName = titleProgramName;
    this.toolbars = toolbars;
    this.tvRemarks = tvRemarks;
    this.tvUploadPrescription = tvUploadPrescription;
  }

  /**
   * Gives a tree that is not attached to any parent: the call goes through the two-argument
   * overload, which passes a null root and false.
   */
  @NonNull
  public static ActivityPatientDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout params for the top-level view. attachToRoot set to true also adds the
   * new tree to root. root may be null only if attachToRoot is false.
   */
  @NonNull
  public static ActivityPatientDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPatientDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its top-level view. The type
    // argument fixes the return type, so no cast is needed here.
    return ViewDataBinding.<ActivityPatientDetailsBinding>inflateInternal(inflater, R.layout.activity_patient_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPatientDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the top-level view's layout params are not resolved against any container.
    return ViewDataBinding.<ActivityPatientDetailsBinding>inflateInternal(inflater, R.layout.activity_patient_details, null, false, component);
  }

  /**
   * view must be the root of an already inflated activity_patient_details tree, for example one
   * set through setContentView. Any other view yields a mismatch rather than this binding.
   */
  public static ActivityPatientDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPatientDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup returns a plain ViewDataBinding chosen by the layout id. The cast assumes the id
    // R.layout.activity_patient_details resolves to this binding type.
    return (ActivityPatientDetailsBinding)bind(component, view, R.layout.activity_patient_details);
  }
}
