/*
 * Builds the concrete binding for activity_new_purchase by mapping the inflated tree into a
 * 29-slot array and handing each slot to the parent constructor. Slot 0 is the root
 * ConstraintLayout, slot 1 is the included toolbar binding, and slots 2 to 28 are the views listed
 * in sViewsWithIds. The layout has no variables or expressions of its own, so invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings mostly relay to the toolbar. A single
 * long, mDirtyFlags, guarded by synchronized(this), records what changed between a rebind request
 * and executeBindings.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public class ActivityNewPurchaseBindingImpl extends ActivityNewPurchaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 29 is the slot count and must match the size given to mapBindings; setIncludes says the
        // root, index 0, holds one include, toolbar_light, whose binding goes in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_light"},
            new int[] {1},
            new int[] {R.layout.toolbar_light});
        // Maps each view id to its slot, e.g. R.id.scrollView to 2, which the private constructor
        // reads back as bindings[2]; numbers here and in those casts must stay in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.dropdown_program_nametv, 3);
        sViewsWithIds.put(R.id.dropdown_program_name, 4);
        sViewsWithIds.put(R.id.dropdown_clinic_nametv, 5);
        sViewsWithIds.put(R.id.dropdown_clinic_name, 6);
        sViewsWithIds.put(R.id.activity_new_purchase_drugnametv, 7);
        sViewsWithIds.put(R.id.activity_new_purchase_drugname, 8);
        sViewsWithIds.put(R.id.title_drug_name, 9);
        sViewsWithIds.put(R.id.edit_selling_price, 10);
        sViewsWithIds.put(R.id.edit_invoice_notv, 11);
        sViewsWithIds.put(R.id.edit_invoice_no, 12);
        sViewsWithIds.put(R.id.edit_receipt_notv, 13);
        sViewsWithIds.put(R.id.edit_receipt_no, 14);
        sViewsWithIds.put(R.id.activity_new_purchase_datetv, 15);
        sViewsWithIds.put(R.id.activity_new_purchase_date, 16);
        sViewsWithIds.put(R.id.activity_new_purchase_quantitytv, 17);
        sViewsWithIds.put(R.id.activity_new_purchase_quantityll, 18);
        sViewsWithIds.put(R.id.decrease, 19);
        sViewsWithIds.put(R.id.quantity_number, 20);
        sViewsWithIds.put(R.id.increase, 21);
        sViewsWithIds.put(R.id.activity_new_purchase_upload_title, 22);
        sViewsWithIds.put(R.id.activity_new_purchase_upload_ll, 23);
        sViewsWithIds.put(R.id.file_content, 24);
        sViewsWithIds.put(R.id.activity_new_purchase_upload, 25);
        sViewsWithIds.put(R.id.dropdown_drug_name, 26);
        sViewsWithIds.put(R.id.progress, 27);
        sViewsWithIds.put(R.id.button_next, 28);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNewPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled slot array; the private constructor
        // exists so that array can be passed to super() before any field is set.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityNewPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Button) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[19]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Spinner) bindings[26]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.Button) bindings[21]
            , (android.widget.ProgressBar) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.EditText) bindings[9]
            , (com.dalvovia.azcare4me.databinding.ToolbarLightBinding) bindings[1]
            );
        // Clears the root view's plain tag once mapping is done; the binding itself is stored
        // under the keyed dataBinding tag below.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as a child, so its changes report back through
        // onFieldChange with local field 0.
        setContainedBinding(toolbars);
        // Storing this under the dataBinding key lets a later lookup on the root find this same
        // binding rather than build another.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and schedules a first pass; because the mDirtyFlags initializer
        // runs right after super(), this also replaces its all-ones start value with 0x2.
        invalidateAll();
    }

    /**
     * Sets only flag 1 (0x2), dropping any earlier bits, then invalidates the toolbar before
     * requesting a rebind so both are pending together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbars.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work if this binding has any flag set or the toolbar does; e.g. right after
     * executeBindings clears the flags here, it still returns true while the toolbar is dirty.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * The layout declares no variables; every variableId is answered with true and nothing is
     * stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The toolbar gets the same owner, so any LiveData it observes follows this screen's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbars.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is the only local field, the toolbar, matching the count of 1 passed to
     * super(); any other id returns false, meaning no rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbars((com.dalvovia.azcare4me.databinding.ToolbarLightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbars(com.dalvovia.azcare4me.databinding.ToolbarLightBinding Toolbars, int fieldId) {
        // field id 0 marks a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are zeroed under the lock before any work, so a change arriving during the pass sets a
     * bit again and is not lost; only the toolbar's pending bindings then run.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbars);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbars
        flag 1 (0x2L): null
    flag mapping end*/
}
