/*
 * Builds the change-password binding by collecting the layout's views into 13 slots and passing
 * them to the superclass fields. There are no variables or expressions, so the binding's only live
 * state is a dirty-flag long that tracks the included toolbar and full invalidation.
 * invalidateAll, hasPendingBindings and setLifecycleOwner forward to the toolbar child.
 * executeBindings clears the flags and runs the toolbar's bindings.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include is registered on slot 0, the root, and places the toolbar_light binding in
        // slot 1; the 13 matches the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_light"},
            new int[] {1},
            new int[] {com.dalvovia.azcare4me.R.layout.toolbar_light});
        // Maps view ids to slots 2 through 12, covering every view the superclass exposes apart
        // from the root and the toolbar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.progress, 2);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.scrollView, 3);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.photo, 4);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.title_cur_pass, 5);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.edit_cur_pass, 6);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.title_new_pass, 7);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.edit_new_pass, 8);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.text_hint_new_password, 9);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.title_retype_pass, 10);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.edit_retype_pass, 11);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.btn_save, 12);
    }

    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout stored as layoutProfile, and slot 1 is the toolbar
        // binding; the other slots follow the id table above.
        super(bindingComponent, root
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (com.dalvovia.azcare4me.databinding.ToolbarLightBinding) bindings[1]
            );
        // Only the root's tag is cleared, since the root and the include are the only entries
        // outside the id table.
        this.layoutProfile.setTag(null);
        setContainedBinding(this.toolbars);
        setRootTag(root);
        // Sets the invalidate bit and schedules a rebind, so the toolbar binds on the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, dropping any 0x1 toolbar bit, because the toolbar is
                // invalidated right after anyway.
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
        // No variables are declared, so every id is reported as set and the value is discarded
        // without being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbars.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbars((com.dalvovia.azcare4me.databinding.ToolbarLightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbars(com.dalvovia.azcare4me.databinding.ToolbarLightBinding Toolbars, int fieldId) {
        // Only a whole-object change of the toolbar, fieldId 0, marks bit 0x1 and asks for a
        // rebind.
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
        // The flags are cleared without being read, because no expression here depends on any bit.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This is the only work a pass does: it flushes the included toolbar's pending bindings.
        executeBindingsOn(toolbars);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbars
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
