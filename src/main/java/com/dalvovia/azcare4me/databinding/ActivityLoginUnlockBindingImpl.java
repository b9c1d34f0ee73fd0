/*
 * Implements ActivityLoginUnlockBinding for a layout that includes toolbar_light: the constructor
 * maps the view tree into 13 slots, links the toolbar binding as a child and marks everything
 * dirty. The two bindings are kept in step, since invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the toolbar, and a whole-object toolbar
 * change sets bit 0x1 here. No expressions are bound, so executing only clears flags and runs the
 * toolbar's bindings.
 */
package com.dalvovia.azcare4me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public class ActivityLoginUnlockBindingImpl extends ActivityLoginUnlockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Within the root view at slot 0, the include named toolbar_light goes to slot 1 and is
        // inflated from R.layout.toolbar_light.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_light"},
            new int[] {1},
            new int[] {R.layout.toolbar_light});
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 2 because slots 0 and 1 hold the root and the include.
        sViewsWithIds.put(R.id.activity_login_unlock_h2, 2);
        sViewsWithIds.put(R.id.activity_login_unlock_img, 3);
        sViewsWithIds.put(R.id.activity_login_unlock_lock, 4);
        sViewsWithIds.put(R.id.activity_login_unlock_nric_tv, 5);
        sViewsWithIds.put(R.id.activity_login_unlock_nric, 6);
        sViewsWithIds.put(R.id.activity_login_unlock_otp_num, 7);
        sViewsWithIds.put(R.id.activity_login_unlock_otp, 8);
        sViewsWithIds.put(R.id.activity_login_unlock_timer, 9);
        sViewsWithIds.put(R.id.activity_login_unlock_unlock, 10);
        sViewsWithIds.put(R.id.activity_login_unlock_sendotp, 11);
        sViewsWithIds.put(R.id.progress, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLoginUnlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: root 0, toolbar include 1, and the eleven ids in slots 2 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLoginUnlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.dalvovia.azcare4me.view.login.OtpEditText) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.ProgressBar) bindings[12]
            , (com.dalvovia.azcare4me.databinding.ToolbarLightBinding) bindings[1]
            );
        // The root ConstraintLayout is kept privately; the base class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the toolbar binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.toolbars);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; bit 0x1 is left for whole-toolbar changes
                // from onChangeToolbars.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too so its own bindings are redone on the next pass.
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
        // Pending work in the toolbar counts as pending here even when this binding's flags are 0.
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
        toolbars.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding, the one local field given to the base constructor;
        // any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbars((com.dalvovia.azcare4me.databinding.ToolbarLightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbars(com.dalvovia.azcare4me.databinding.ToolbarLightBinding Toolbars, int fieldId) {
        // 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to a single toolbar property (nonzero fieldId) leaves the flags unchanged.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the toolbar runs, so a whole-toolbar change raised during
            // that run sets bit 0x1 again instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbars);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
