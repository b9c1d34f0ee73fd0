/*
 * Concrete patient-details binding. A static table maps view ids to slots in a 32-entry array,
 * mapBindings fills that array from the view tree, and the private constructor casts each slot to
 * its widget type and hands it to the parent. Slot 0 is the root ConstraintLayout, slot 1 is the
 * included toolbar binding, and slots 2 to 31 are the views with ids. Rebinding runs on
 * mDirtyFlags: invalidateAll sets it and requests a rebind, a toolbar change ORs in 0x1, and
 * executeBindings clears it and rebinds the toolbar. No variables or expressions exist, so the
 * toolbar is the only thing executeBindings touches.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPatientDetailsBindingImpl extends ActivityPatientDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 32 matches the size of the bindings array passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        // The include sits under the view in slot 0, the root. Its layout name is toolbar_light,
        // and its binding object lands in slot 1, which the constructor casts to
        // ToolbarLightBinding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_light"},
            new int[] {1},
            new int[] {com.dalvovia.azcare4me.R.layout.toolbar_light});
        // Maps each view id to its array slot. A view whose id is absent here, and that has no
        // binding tag, is never captured, so its field could not be filled.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.scrollView, 2);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.title_hospital_clinic_name, 3);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.text_hospital_clinic_name, 4);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.title_program_name, 5);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.text_program_name, 6);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.title_patient_name, 7);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.text_patient_name, 8);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.text_hint_patient_name, 9);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.title_patient_nric, 10);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.text_patient_nric, 11);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.text_hint_patient_nric, 12);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.title_dob, 13);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.text_dob, 14);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.title_contact_no, 15);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.edit_contact_no, 16);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.text_phone_format, 17);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.activity_patient_details_nationality_tv, 18);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.activity_patient_details_nationality, 19);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.activity_patient_details_kin_ll, 20);
        // Slot 21 comes from the id activity_patient_details_kin_name_ and becomes the
        // activityPatientDetailsKinName field.
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.activity_patient_details_kin_name_, 21);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.activity_patient_details_kin_contact_no, 22);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.activity_patient_details_drug_name, 23);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.activity_patient_details_drug_area, 24);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.tvUploadPrescription, 25);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.llUploadPrescription, 26);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.activity_patient_details_prescription, 27);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.chas_upload_button, 28);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.tvRemarks, 29);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.btn_sign_up, 30);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.progress, 31);
    }
    /**
     * The root ConstraintLayout, kept here but not exposed through the parent class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPatientDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and fills all 32 slots according to sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityPatientDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not the slot order. For
        // example, the first argument is slot 24, which the table maps to
        // R.id.activity_patient_details_drug_area. If the layout uses a different widget class for
        // a slot, this cast fails with a ClassCastException.
        super(bindingComponent, root
            , (android.widget.Spinner) bindings[24]
            , (android.widget.Spinner) bindings[23]
            , (android.widget.EditText) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.EditText) bindings[21]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[28]
            , (android.widget.EditText) bindings[16]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ProgressBar) bindings[31]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (com.dalvovia.azcare4me.databinding.ToolbarLightBinding) bindings[1]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried in the layout. setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one. hasPendingBindings and executeBindings below then
        // consult it together with this binding's own flags.
        setContainedBinding(this.toolbars);
        setRootTag(root);
        // Must come after super: invalidateAll calls toolbars.invalidateAll, and toolbars is only
        // assigned in the parent constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites every bit, including the all-ones start value, with 0x2 alone. Bit
                // 0x1 is not needed because the toolbar is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        toolbars.invalidateAll();
        // Schedules executeBindings to run later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that writes them. The toolbar is checked afterwards,
        // outside the lock. The result is true if either one has work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbars.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, because this binding declares no variable for any id to select.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar observes the same lifecycle owner as this binding, so both start and stop
        // together.
        toolbars.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The single tracked field, id 0, is the toolbar. Any other id returns false, which means
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbars((com.dalvovia.azcare4me.databinding.ToolbarLightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbars(com.dalvovia.azcare4me.databinding.ToolbarLightBinding Toolbars, int fieldId) {
        // field id 0 means "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1 (toolbar) under the lock and returns true, which asks for a
                    // rebind. Any other fieldId returns false and leaves the flags as they are.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // Clears the flags before the toolbar rebinds. A change that arrives during that
            // rebind sets its bit again, so it is picked up on the next pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings right away, within this pass.
        executeBindingsOn(toolbars);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbars
        flag 1 (0x2L): null
    flag mapping end*/
}
