/*
 * Concrete binding for the change-request layout. The static tables tell mapBindings how to fill
 * fourteen slots, the private constructor casts each slot into the matching base class field, and
 * the dirty mask tracks whether a rebind is pending. Only the included toolbar binding is
 * observed, so changes, invalidation, the lifecycle owner and pending checks are all relayed to
 * it. The mask holds bit 0x1 for the toolbar and bit 0x2 for a full invalidation.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityChangeRequestBindingImpl extends ActivityChangeRequestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are fourteen slots: 0 is the root, 1 is the included toolbar_light binding, and 2
        // to 13 are the views with ids below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_light"},
            new int[] {1},
            new int[] {com.dalvovia.azcare4me.R.layout.toolbar_light});
        // Slot numbers follow the view tree, not the constructor's argument order; for example,
        // btnSave is the first argument but slot 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.linearLayout2, 2);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.progress, 3);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.photo, 4);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.title_program, 5);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.text_program, 6);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.title_purpose, 7);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.text_purpose, 8);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.title_clinic, 9);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.text_clinic, 10);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.title_date_time, 11);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.text_date_time, 12);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.btn_save, 13);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbars((com.dalvovia.azcare4me.databinding.ToolbarLightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbars(com.dalvovia.azcare4me.databinding.ToolbarLightBinding Toolbars, int fieldId) {
        // Field id 0 ORs in 0x1 without touching other bits; right after invalidateAll, for
        // example, the mask goes from 0x2 to 0x3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }




    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the toolbar binding too, so both follow the same lifecycle.
        toolbars.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing a value.
        boolean variableSet = true;
            return variableSet;
    }

    public ActivityChangeRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityChangeRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.dalvovia.azcare4me.databinding.ToolbarLightBinding) bindings[1]
            );
        // layoutProfile is slot 0, the root; its plain tag is cleared, while the keyed dataBinding
        // tag set below keeps this binding.
        this.layoutProfile.setTag(null);
        // Registering the toolbar as a contained binding ties it to this parent binding.
        setContainedBinding(this.toolbars);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks everything dirty and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbars.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending bind inside the toolbar also counts as pending here.
        if (toolbars.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbars);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbars
        flag 1 (0x2L): null
    flag mapping end*/
}
