/*
 * Binds the activity_ienquiry_detail layout's views to its base binding's fields and tracks
 * rebinds of the included light toolbar. mapBindings fills a thirteen-slot array: slot 0 is the
 * root, slot 1 the toolbar include, and slots 2 to 12 the views found by id. The private
 * constructor casts each slot in the superclass's alphabetical parameter order, so slot numbers
 * and parameter positions differ. For example, buttonCall comes first but reads slot 11.
 * mDirtyFlags is shared under the instance lock. Since the layout has no variables,
 * executeBindings only clears it and runs the toolbar.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvovia.azcare4me.R;

public class ActivityIenquiryDetailBindingImpl extends ActivityIenquiryDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 is the slot count: the root, the toolbar and eleven views, and it must match the size
        // given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The root at index 0 includes toolbar_light, and that binding is placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_light"},
            new int[] {1}, 
            new int[] {R.layout.toolbar_light});
        // Each view with an id is mapped to its slot, and the private constructor reads those same
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_title_clinic, 2);
        sViewsWithIds.put(R.id.layout_content, 3);
        sViewsWithIds.put(R.id.text_title_phone_no, 4);
        sViewsWithIds.put(R.id.text_phone_no, 5);
        sViewsWithIds.put(R.id.text_title_address, 6);
        sViewsWithIds.put(R.id.text_address, 7);
        sViewsWithIds.put(R.id.text_title_operating_hours, 8);
        sViewsWithIds.put(R.id.rv_operating_hours, 9);
        sViewsWithIds.put(R.id.layout_button, 10);
        sViewsWithIds.put(R.id.button_call, 11);
        sViewsWithIds.put(R.id.button_directions, 12);
    }

    public ActivityIenquiryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finishes filling the array before any slot is cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityIenquiryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.dalvovia.azcare4me.databinding.ToolbarLightBinding) bindings[1]
            );
        // Here the root is exposed as the base field layout (slot 0), so its tag is cleared
        // through that field.
        this.layout.setTag(null);
        // Makes the toolbar observable as local field 0.
        setContainedBinding(this.toolbars);
        // Stores this binding on the root so later lookups reuse it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Flags everything dirty and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the catch-all flag 0x2, which keeps bindings pending until executeBindings
                // resets the flags to 0.
                mDirtyFlags = 0x2L;
        }
        // The toolbar's flags are separate, so it is invalidated explicitly.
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
        // Work pending in the toolbar also makes this binding report pending work.
        if (toolbars.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding receives the same lifecycle owner as this one.
        toolbars.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is handled; any other id returns false, meaning no change.
                return onChangeToolbars((com.dalvovia.azcare4me.databinding.ToolbarLightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbars(com.dalvovia.azcare4me.databinding.ToolbarLightBinding Toolbars, int fieldId) {
        // field id 0 means every field of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x1 records that the toolbar changed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings, since this layout binds no views of its own.
        executeBindingsOn(toolbars);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbars
        flag 1 (0x2L): null
    flag mapping end*/
}
