/*
 * Fills the fields of ActivityAddProgramDetailsBinding from the inflated view tree and keeps the
 * included toolbar binding in step with it. mapBindings uses sIncludes and sViewsWithIds to put 28
 * entries in an array. Slot 0 is the root ConstraintLayout, kept privately as mboundView0; slot 1
 * is the toolbar_light binding; slots 2 to 27 are views with ids. The constructor hands them to
 * the parent, links the toolbar, tags the root and calls invalidateAll. State lives in mDirtyFlags
 * under synchronized(this); executeBindings clears it and runs the toolbar's pending bindings,
 * since this binding holds no variables of its own.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityAddProgramDetailsBindingImpl extends ActivityAddProgramDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so hasPendingBindings is true until the first executeBindings.
     * Afterwards, 0x1 marks a toolbar change and invalidateAll writes 0x2.
     */
    private long mDirtyFlags = -1L;
    static {
        // The size 28 matches the slot count passed to mapBindings. The include entry puts the
        // toolbar_light binding found under slot 0 into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_light"},
            new int[] {1},
            new int[] {com.dalvovia.azcare4me.R.layout.toolbar_light});
        // Id-to-slot table: for example, R.id.progress fills slot 2 and
        // R.id.button_enroll_new_program fills slot 27. The id
        // activity_add_program_details_kin_name_ keeps its trailing underscore and fills slot 9,
        // which becomes activityAddProgramDetailsKinName.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.progress, 2);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.scrollView, 3);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.activity_add_program_details_pname, 4);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.activity_add_program_details_hcp, 5);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.activity_add_program_details_nationality_tv, 6);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.activity_add_program_details_nationality, 7);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.activity_add_program_details_kin_ll, 8);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.activity_add_program_details_kin_name_, 9);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.activity_add_program_details_kin_contact_no, 10);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.activity_add_program_details_drug_name, 11);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.activity_add_program_details_drug_area, 12);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.tvUploadPrescription, 13);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.llUploadPrescription, 14);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.activity_add_program_details_prescription_tv, 15);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.activity_add_program_details_prescription_upload, 16);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.title_hospital_clinic_name, 17);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.text_hospital_clinic_name, 18);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.title_program_name, 19);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.text_program_name, 20);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.chas_layout, 21);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.chas_type, 22);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.chas_validity_layout, 23);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.text_chas_validity, 24);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.file_content, 25);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.chas_upload_button, 26);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.button_enroll_new_program, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAddProgramDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the Object[28] from root and passes it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityAddProgramDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order. First comes
        // slot 12, the drug-area Spinner, and last comes slot 13, the upload-prescription
        // TextView. Slot 0 is not passed here and is read separately below.
        super(bindingComponent, root
            , (android.widget.Spinner) bindings[12]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[27]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.Spinner) bindings[22]
            , (android.widget.Button) bindings[26]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (com.dalvovia.azcare4me.databinding.ToolbarLightBinding) bindings[1]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used on the root. setRootTag then stores this
        // binding on root so it can be found from the view.
        this.mboundView0.setTag(null);
        // Makes the toolbar binding report rebind requests through this one.
        setContainedBinding(this.toolbars);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included toolbar as well, then requestRebind schedules one pass for
        // both.
        toolbars.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True when this binding has any dirty bit set or the toolbar has pending work of its own.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar observes with the same lifecycle.
        toolbars.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and stores nothing, as this binding has no variable
        // fields to hold.
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Only fieldId 0, meaning the whole toolbar binding changed, sets bit 0x1 and returns true to
     * trigger a rebind. Other ids leave the flags alone.
     */
    private boolean onChangeToolbars(com.dalvovia.azcare4me.databinding.ToolbarLightBinding Toolbars, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar, matching the count of 1 given to the parent constructor;
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbars((com.dalvovia.azcare4me.databinding.ToolbarLightBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are reset first, so a change during the toolbar's execution marks the binding
        // dirty again instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbars);
    }
}
