/*
 * Concrete binding for the contact-us layout: it locates the views once, passes them up to
 * ActvContactusBinding, and then uses a small dirty-flag word to decide when a rebind is due. The
 * layout has no bound expressions, so its real work is forwarding invalidation, pending checks,
 * lifecycle owners and execution to the nested toolbar binding. Bit 0x1 records a change reported
 * by the toolbar and bit 0x2 is the full-invalidate bit; executeBindings clears both.
 */
package com.dalvovia.azcare4me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalvovia.azcare4me.R;

public class ActvContactusBindingImpl extends ActvContactusBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Eleven slots: 0 is the root, 1 is the included toolbar_light at root index 0, and 2 to
        // 10 are the views with ids mapped below.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"toolbar_light"}, new int[] {1}, new int[] {R.layout.toolbar_light});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.actv_contactus_contact_icon, 3);
        sViewsWithIds.put(R.id.actv_contactus_contact, 4);
        sViewsWithIds.put(R.id.actv_contactus_seperator, 5);
        sViewsWithIds.put(R.id.actv_contactus_email_icon, 6);
        sViewsWithIds.put(R.id.actv_contactus_email, 7);
        sViewsWithIds.put(R.id.actv_contactus_operatingday, 8);
        sViewsWithIds.put(R.id.actv_contactus_operatinghour, 9);
        sViewsWithIds.put(R.id.actv_contactus_pb, 10);
    }

    public ActvContactusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 11-element array by those slot
        // numbers; for example, the progress bar lands in slot 10 and becomes the seventh view
        // argument.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActvContactusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[7]
            , (ImageView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (ProgressBar) bindings[10]
            , (View) bindings[5]
            , (ScrollView) bindings[2]
            , (ToolbarLightBinding) bindings[1]
            );
        // Placeholder until invalidateAll at the end of the constructor overwrites it with the
        // full-invalidate bit.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Drops the root's layout tag once the view has been mapped.
        this.mboundView0.setTag(null);
        // Register the included toolbar as a contained binding
        setContainedBinding(this.toolbars);
        // Stores this binding on the root so bind() and DataBindingUtil lookups on the same view
        // return it instead of creating another.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, so both bindings rebind on the next pass.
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
        // A pending toolbar counts as pending here, because executeBindings is what runs it.
        if (toolbars.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes with the same owner.
        toolbars.setLifecycleOwner(lifecycleOwner);
    }

    // Field change callback for observed local fields
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the toolbar, matching the one observed field declared to the
            // superclass.
            case 0 :
                return onChangeToolbars((ToolbarLightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbars(ToolbarLightBinding Toolbars, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; other ids report no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Executes pending bindings: no expressions here, so clear the flags and run the toolbar's bindings
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are reset under the lock, so a change reported during the toolbar
        // pass sets a fresh bit instead of being wiped.
        ViewDataBinding.executeBindingsOn(toolbars);
    }
}
