/*
 * Wires the scan-QR layout to its binding. A static table maps view ids and one included toolbar
 * layout to slots in the array that mapBindings fills, and the constructor passes those slots to
 * the base class as typed views. The layout binds no variables, so each rebind pass only clears
 * the dirty bits and updates the toolbar's own binding. Changes reported by the toolbar binding
 * set a dirty bit and schedule that pass, and invalidateAll and hasPendingBindings also reach into
 * the toolbar.
 */
package com.dalvovia.azcare4me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public class ActivityScanQrBindingImpl extends ActivityScanQrBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root RelativeLayout, 1 is the included toolbar, and 2 to 9 are the
        // views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The toolbar_light layout is included inside slot 0 and its binding goes to slot 1, which
        // is why the constructor casts bindings[1] to ToolbarLightBinding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_light"},
            new int[] {1},
            new int[] {R.layout.toolbar_light});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glh_3, 2);
        sViewsWithIds.put(R.id.glh_7, 3);
        sViewsWithIds.put(R.id.glv_15, 4);
        sViewsWithIds.put(R.id.glv_85, 5);
        sViewsWithIds.put(R.id.qrdecoderview, 6);
        sViewsWithIds.put(R.id.activity_scan_qr_center, 7);
        sViewsWithIds.put(R.id.activity_scan_qr_desc, 8);
        sViewsWithIds.put(R.id.progress, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityScanQrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityScanQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.dalvovia.azcare4me.util.SquareViewUtil) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ProgressBar) bindings[9]
            , (com.dlazaro66.qrcodereaderview.QRCodeReaderView) bindings[6]
            , (com.dalvovia.azcare4me.databinding.ToolbarLightBinding) bindings[1]
            );
        // Registering the toolbar as a contained binding is what routes its change reports into
        // onFieldChange as local field 0.
        setContainedBinding(this.toolbars);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag drops the marker that mapBindings used to locate the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, and it maps to no variable; it is still nonzero, so
                // hasPendingBindings turns true and the next pass runs.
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
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field, the included toolbar, which matches
                // the count of 1 given to the base constructor.
                return onChangeToolbars((com.dalvovia.azcare4me.databinding.ToolbarLightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbars(com.dalvovia.azcare4me.databinding.ToolbarLightBinding ToolbarsObj, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id returns false and marks nothing dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No bound expression reads the flags, so they are only cleared before the toolbar
            // binding is brought up to date.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbars);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbars
        flag 1 (0x2L): null
    flag mapping end*/
}
