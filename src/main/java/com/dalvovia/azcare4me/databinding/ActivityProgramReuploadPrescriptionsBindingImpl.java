/*
 * Concrete binding for the prescription re-upload layout. It locates every view once, keeps a word
 * of dirty bits, and relays invalidation, pending-binding checks, the lifecycle owner and rebinds
 * to the included toolbar binding. The layout has no variables or expressions of its own, so
 * executeBindings only clears the bits and runs the toolbar's pending work. The constructor's
 * order matters: views are mapped into slots, the root tag is cleared, the toolbar becomes a
 * contained binding, the binding is stored on the root view, and invalidateAll then schedules the
 * first pass.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityProgramReuploadPrescriptionsBindingImpl extends ActivityProgramReuploadPrescriptionsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in total. Slot 0 is the root ConstraintLayout, slot 1 holds the included
        // toolbar binding, and slots 2 to 7 hold the views with ids listed below. setIncludes
        // records that the view in slot 0 contains an include of toolbar_light whose binding goes
        // into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_light"},
            new int[] {1},
            new int[] {com.dalvovia.azcare4me.R.layout.toolbar_light});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.scrollView, 2);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.activity_program_reupload_prescription_program, 3);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.activity_program_reupload_prescription_upload_tv, 4);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.activity_program_reupload_prescription_upload, 5);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.activity_program_reupload_prescription_pb, 6);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.activity_program_reupload_prescription_submit, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityProgramReuploadPrescriptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of length 8, filled according
        // to sIncludes and sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityProgramReuploadPrescriptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in slot order. For example,
        // the progress bar comes from slot 6, the submit button from slot 7 and the toolbar
        // binding from slot 1.
        super(bindingComponent, root
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ScrollView) bindings[2]
            , (com.dalvovia.azcare4me.databinding.ToolbarLightBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's view tag once mapping has used it. The binding itself is stored under
        // the dataBinding key two lines below.
        this.rootLayout.setTag(null);
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests are scheduled through this binding.
        setContainedBinding(this.toolbars);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The dirty word starts as all ones from its field initializer. This call replaces it with
        // 0x2 and queues the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the catch-all invalidation bit, mapped to null in the flag table, and
                // is distinct from bit 0, which marks a toolbar change. The toolbar itself is
                // invalidated separately on the next line.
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
        // Pending work in the included toolbar counts as pending here, so a caller waiting on this
        // method also waits for the toolbar.
        if (toolbars.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every id yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that any lifecycle-aware observers in the toolbar binding follow the same
        // owner as this one.
        toolbars.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the toolbar, the single field reserved by the 1 passed to the
            // superclass constructor. Any other id returns false.
            case 0 :
                return onChangeToolbars((com.dalvovia.azcare4me.databinding.ToolbarLightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbars(com.dalvovia.azcare4me.databinding.ToolbarLightBinding Toolbars, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0. Returning true tells the caller a rebind is needed. Example: if
                    // invalidateAll left 0x2, the word becomes 0x3. Any other fieldId returns
                    // false and leaves the flags untouched.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the toolbar pass, so a change that arrives
            // during that pass sets fresh bits instead of being erased.
            mDirtyFlags = 0;
        }
        // The only binding work here: run the included toolbar's pending bindings synchronously.
        ViewDataBinding.executeBindingsOn(toolbars);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbars
        flag 1 (0x2L): null
    flag mapping end*/
}
