/*
 * Implements the add-card binding by mapping eleven view slots, linking the included toolbar
 * binding as a child, and tracking pending work in a dirty-flag bitmask. The public constructor
 * runs mapBindings with the static include and id tables and passes the typed slots to the parent
 * constructor. It then tags the root and calls invalidateAll to schedule the first pass.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to the
 * toolbar binding, so the parent and the child stay in step. Bit 0x1 tracks toolbar changes and
 * bit 0x2 tracks a full refresh.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.BR;
import com.dalvovia.azcare4me.R;

public class ActivityAddChasCardBindingImpl extends ActivityAddChasCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots: 0 is the root, 1 is the toolbar, and 2 to 10 are the views with
        // ids below. The constructor's casts must use the same indices, for example add_btn at 10
        // becomes addBtn.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The toolbar_light layout is included inside the root (slot 0), and its binding goes to
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_light"},
            new int[] {1},
            new int[] {R.layout.toolbar_light});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.text_program_name, 3);
        sViewsWithIds.put(R.id.chas_type, 4);
        sViewsWithIds.put(R.id.chas_validity_layout, 5);
        sViewsWithIds.put(R.id.text_chas_validity, 6);
        sViewsWithIds.put(R.id.file_content, 7);
        sViewsWithIds.put(R.id.chas_upload_button, 8);
        sViewsWithIds.put(R.id.cancel_btn, 9);
        sViewsWithIds.put(R.id.add_btn, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAddChasCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns an array of eleven elements,
        // indexed as set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAddChasCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order rather than slot order, so slot 10
        // (add_btn) comes first and slot 1 (toolbar) last.
        super(bindingComponent, root
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.dalvovia.azcare4me.databinding.ToolbarLightBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root view by inflation.
        this.mboundView0.setTag(null);
        // Makes this binding the container of the toolbar, so the toolbar's rebind requests go
        // through this binding.
        setContainedBinding(this.toolbars);
        // Stores this binding on the root view so that a later lookup on that view returns this
        // instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks all state dirty and requests a rebind, so the first executeBindings also runs the
        // toolbar's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks a full refresh. Assigning it rather than OR-ing it drops a
                // pending toolbar bit, which the call below covers anyway.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own dirty state, so it needs its own invalidation.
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
        // Pending work in the child binding makes this binding pending too, because
        // executeBindings runs it.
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
        // Gives the toolbar binding the same lifecycle owner, so LiveData observed there follows
        // this screen.
        toolbars.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field id 0 is the only slot, reserved by the parent constructor's count of
                // 1, so any other id returns false.
                return onChangeToolbars((com.dalvovia.azcare4me.databinding.ToolbarLightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbars(ToolbarLightBinding Toolbars, int fieldId) {
        // Only BR._all, a change to the whole toolbar binding, sets bit 0x1 and asks for a rebind.
        if (fieldId == BR._all) {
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
            // The flags are cleared under the lock before the work, so a change that arrives
            // during the toolbar pass sets a new bit.
            mDirtyFlags = 0;
        }
        // Runs the child binding within this pass.
        executeBindingsOn(toolbars);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbars
        flag 1 (0x2L): null
    flag mapping end*/
}
