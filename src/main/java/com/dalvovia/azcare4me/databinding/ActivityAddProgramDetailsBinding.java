/*
 * Declares the typed view references for the add-program-details screen and the static factories
 * that create them. Every field is final and is filled once by a concrete subclass's constructor,
 * which receives views already located in the inflated layout. The fields cover spinners, text
 * inputs, upload buttons, the progress bar, the scroll container and the included toolbar binding.
 * The inflate overloads and bind route through ViewDataBinding using
 * R.layout.activity_add_program_details, which selects the concrete class, so callers get this
 * abstract type back. No bindable variables are declared here.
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

public abstract class ActivityAddProgramDetailsBinding extends ViewDataBinding {
    @NonNull
    public final Spinner activityAddProgramDetailsDrugArea;
    @NonNull
    public final Spinner activityAddProgramDetailsDrugName;
    @NonNull
    public final Spinner activityAddProgramDetailsHcp;
    @NonNull
    public final EditText activityAddProgramDetailsKinContactNo;
    @NonNull
    public final LinearLayout activityAddProgramDetailsKinLl;
    @NonNull
    public final EditText activityAddProgramDetailsKinName;
    @NonNull
    public final Spinner activityAddProgramDetailsNationality;
    @NonNull
    public final TextView activityAddProgramDetailsNationalityTv;
    @NonNull
    public final Spinner activityAddProgramDetailsPname;
    @NonNull
    public final TextView activityAddProgramDetailsPrescriptionTv;
    @NonNull
    public final Button activityAddProgramDetailsPrescriptionUpload;
    @NonNull
    public final Button buttonEnrollNewProgram;
    @NonNull
    public final LinearLayout chasLayout;
    @NonNull
    public final Spinner chasType;
    @NonNull
    public final Button chasUploadButton;
    @NonNull
    public final LinearLayout chasValidityLayout;
    @NonNull
    public final TextView fileContent;
    @NonNull
    public final LinearLayout llUploadPrescription;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView textChasValidity;
    @NonNull
    public final TextView textHospitalClinicName;
    @NonNull
    public final TextView textProgramName;
    @NonNull
    public final TextView titleHospitalClinicName;
    @NonNull
    public final TextView titleProgramName;
    /**
     * Binding of the included toolbar_light layout rather than a plain view; the toolbar's own
     * views are reached through it.
     */
    @NonNull
    public final ToolbarLightBinding toolbars;
    @NonNull
    public final TextView tvUploadPrescription;
    /**
     * Parameters are in alphabetical field order, which the subclass must match when passing the
     * views it found.
     */
    public ActivityAddProgramDetailsBinding(Object _bindingComponent, View _root,
        Spinner activityAddProgramDetailsDrugArea, Spinner activityAddProgramDetailsDrugName,
        Spinner activityAddProgramDetailsHcp, EditText activityAddProgramDetailsKinContactNo,
        LinearLayout activityAddProgramDetailsKinLl, EditText activityAddProgramDetailsKinName,
        Spinner activityAddProgramDetailsNationality,
        TextView activityAddProgramDetailsNationalityTv,
        Spinner activityAddProgramDetailsPname, TextView activityAddProgramDetailsPrescriptionTv,
        Button activityAddProgramDetailsPrescriptionUpload, Button buttonEnrollNewProgram,
        LinearLayout chasLayout, Spinner chasType, Button chasUploadButton,
        LinearLayout chasValidityLayout, TextView fileContent, LinearLayout llUploadPrescription,
        ProgressBar progress, ScrollView scrollView, TextView textChasValidity,
        TextView textHospitalClinicName, TextView textProgramName,
        TextView titleHospitalClinicName, TextView titleProgramName,
        ToolbarLightBinding toolbars, TextView tvUploadPrescription) {
        // The final 1 is the number of observable local fields: here, the toolbar binding at local
        // id 0, which the subclass's onFieldChange handles.
        super(_bindingComponent, _root, 1);
        this.activityAddProgramDetailsDrugArea = activityAddProgramDetailsDrugArea;
        this.activityAddProgramDetailsDrugName = activityAddProgramDetailsDrugName;
        this.activityAddProgramDetailsHcp = activityAddProgramDetailsHcp;
        this.activityAddProgramDetailsKinContactNo = activityAddProgramDetailsKinContactNo;
        this.activityAddProgramDetailsKinLl = activityAddProgramDetailsKinLl;
        this.activityAddProgramDetailsKinName = activityAddProgramDetailsKinName;
        this.activityAddProgramDetailsNationality = activityAddProgramDetailsNationality;
        this.activityAddProgramDetailsNationalityTv = activityAddProgramDetailsNationalityTv;
        this.activityAddProgramDetailsPname = activityAddProgramDetailsPname;
        this.activityAddProgramDetailsPrescriptionTv = activityAddProgramDetailsPrescriptionTv;
        this.activityAddProgramDetailsPrescriptionUpload = activityAddProgramDetailsPrescriptionUpload;
        this.buttonEnrollNewProgram = buttonEnrollNewProgram;
        this.chasLayout = chasLayout;
        this.chasType = chasType;
        this.chasUploadButton = chasUploadButton;
        this.chasValidityLayout = chasValidityLayout;
        this.fileContent = fileContent;
        this.llUploadPrescription = llUploadPrescription;
        this.progress = progress;
        this.scrollView = scrollView;
        this.textChasValidity = textChasValidity;
        this.textHospitalClinicName = textHospitalClinicName;
        this.textProgramName = textProgramName;
        this.titleHospitalClinicName = titleHospitalClinicName;
        this.titleProgramName = titleProgramName;
        this.toolbars = toolbars;
        this.tvUploadPrescription = tvUploadPrescription;
    }
    /**
     * With attachToRoot true the new view is added to root; with false, root only supplies layout
     * parameters. Uses the default binding component set on DataBindingUtil.
     */
    @NonNull
    public static ActivityAddProgramDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the layout id so ViewDataBinding picks the implementation registered for this layout;
     * the component may be null.
     */
    @Deprecated
    @NonNull
    public static ActivityAddProgramDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ActivityAddProgramDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_program_details, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and attachToRoot false, leaving the caller to add the returned root
     * view to a hierarchy.
     */
    @NonNull
    public static ActivityAddProgramDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAddProgramDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ActivityAddProgramDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_program_details, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated view, which should be the root of activity_add_program_details,
     * using the default component.
     */
    public static ActivityAddProgramDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is handed to ViewDataBinding.bind together with the layout id; the result is
     * cast to this type.
     */
    @Deprecated
    public static ActivityAddProgramDetailsBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ActivityAddProgramDetailsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_add_program_details);
    }
}
