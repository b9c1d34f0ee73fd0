/*
 * Concrete program-details binding. It works like the patient-details one but with a 17-slot
 * array: slot 0 is the root ConstraintLayout, slot 1 is the included toolbar binding, and slots 2
 * to 16 are the views with ids. The public constructor fills the array through mapBindings, and
 * the private one casts each slot and passes it to the parent. mDirtyFlags drives rebinding:
 * invalidateAll sets it and asks for a rebind, a toolbar change ORs in 0x1, and executeBindings
 * clears it. This binding has no variables or expressions, so executeBindings only runs the
 * toolbar's pending bindings.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityProgramDetailsBindingImpl extends ActivityProgramDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 17 matches the bindings array that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The toolbar_light include sits under the root in slot 0, and its binding object goes
        // into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_light"},
            new int[] {1},
            new int[] {com.dalvovia.azcare4me.R.layout.toolbar_light});
        // Maps view ids to slots 2 to 16. A view missing here, with no binding tag, is never
        // captured.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.progress, 2);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.activity_program_details_name, 3);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.activity_program_details_hcp, 4);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.activity_program_details_drugname, 5);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.activity_program_details_therapeutic, 6);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.llPrescription, 7);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.activity_program_details_img, 8);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.activity_program_details_reupload, 9);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.program_label, 10);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.program, 11);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.date_label, 12);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.date, 13);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.chas_layout, 14);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.chasRV, 15);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.add_card_btn, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityProgramDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single walk of the tree under root fills all 17 slots according to both tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityProgramDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters, not the slots. For example, the first
        // argument is slot 5, mapped from R.id.activity_program_details_drugname, and progress
        // comes from slot 2. If the layout's widget class differs, the cast fails with a
        // ClassCastException.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ProgressBar) bindings[2]
            , (com.dalvovia.azcare4me.databinding.ToolbarLightBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag the root carried. setRootTag then records this binding on that
        // view.
        this.mboundView0.setTag(null);
        // Links the toolbar binding so that pending work and rebinds also take it into account.
        setContainedBinding(this.toolbars);
        setRootTag(root);
        // Must come after super, which assigns toolbars: invalidateAll calls
        // toolbars.invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits, including the initial all-ones value, with 0x2. The toolbar
                // is invalidated directly on the next line instead of through bit 0x1.
                mDirtyFlags = 0x2L;
        }
        toolbars.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock. The toolbar is checked after the lock is
            // released. Work pending in either one gives true.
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
        // Nothing is stored, since no variable is declared for any id to refer to.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same lifecycle owner as this binding.
        toolbars.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only id 0, the toolbar, is tracked. Other ids fall through to false and no
                // rebind is requested.
                return onChangeToolbars((com.dalvovia.azcare4me.databinding.ToolbarLightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbars(com.dalvovia.azcare4me.databinding.ToolbarLightBinding Toolbars, int fieldId) {
        // field id 0 means "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // The toolbar bit 0x1 is set under the lock, and true requests a rebind. Other
                    // fieldId values return false without touching the flags.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // Clears the flags before the toolbar rebinds, so a change raised meanwhile sets a bit
            // again and triggers a later pass.
            mDirtyFlags = 0;
        }
        // Executes the toolbar's pending bindings right away, within this pass.
        executeBindingsOn(toolbars);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbars
        flag 1 (0x2L): null
    flag mapping end*/
}
