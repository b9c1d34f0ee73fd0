/*
 * Concrete binding for activity_notification_detail. mapBindings fills a 6-slot array: slot 0 is
 * the root LinearLayout, slot 1 is the included toolbar binding, and slots 2 to 5 are the views
 * with ids. The private constructor hands these to the parent in its parameter order. With no
 * variables or expressions in the layout, each override mostly forwards to the toolbar binding.
 * mDirtyFlags, locked on this, tracks pending work between requestRebind and executeBindings.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public class ActivityNotificationDetailBindingImpl extends ActivityNotificationDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all; the include under the root, index 0, is toolbar_light, stored in slot
        // 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_light"},
            new int[] {1},
            new int[] {R.layout.toolbar_light});
        sViewsWithIds = new android.util.SparseIntArray();
        // E.g. R.id.text_title maps to 3, is read back as bindings[3], and is passed to the parent
        // as textTitle.
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.image_display, 4);
        sViewsWithIds.put(R.id.text_desc, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNotificationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.dalvovia.azcare4me.databinding.ToolbarLightBinding) bindings[1]
            );
        // The root here is a LinearLayout, while the field named layout, from slot 2, is the
        // ConstraintLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(toolbars);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules a first pass; since the mDirtyFlags initializer runs right after super(), this
        // also replaces its all-ones start value with 0x2.
        invalidateAll();
    }

    /**
     * Sets flag 1 (0x2) alone, then invalidates the toolbar before asking for a rebind.
     */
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
        if (toolbars.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any variableId, returning true without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbars.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the toolbar, is known; any other id yields false, so no rebind follows.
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
     * Clears the flags first so a change during the pass re-marks the binding, then runs the
     * toolbar's pending bindings.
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
