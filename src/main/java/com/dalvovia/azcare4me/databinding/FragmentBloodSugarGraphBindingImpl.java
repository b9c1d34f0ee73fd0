/*
 * Binds the blood sugar graph layout to typed view references. The static id table tells
 * mapBindings which layout id goes into which slot of a five-element array. The private
 * constructor casts those slots into the base class fields. The dirty-flag methods then run a bind
 * cycle that updates no views. The constructor ends with invalidateAll, so a new binding reports
 * pending work until executeBindings clears the flags.
 */
package com.dalvovia.azcare4me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.CombinedChart;
import com.dalvovia.azcare4me.R;

public class FragmentBloodSugarGraphBindingImpl extends FragmentBloodSugarGraphBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots start at 1 because mapBindings puts the root layout in slot 0. The size 5 passed
        // below is these four ids plus the root, so adding an id here means raising that size.
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.yAxisLabel, 2);
        sViewsWithIds.put(R.id.pointScatterChart, 3);
        sViewsWithIds.put(R.id.xAxisLabel, 4);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentBloodSugarGraphBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentBloodSugarGraphBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 3, filled from pointScatterChart, is cast to CombinedChart and passed first.
        super(bindingComponent, root
            , (CombinedChart) bindings[3]
            , (ProgressBar) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root layout's tag once the bindings array is built. setRootTag then records
        // this binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of the flags with a single bit and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock because executeBindings reads and clears the same flags,
                // possibly on another thread.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending. Right after construction the value is 0x1 and
            // this returns true; after executeBindings it is 0 and this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is accepted and true is returned without
        // storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no expression writes to any view here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
