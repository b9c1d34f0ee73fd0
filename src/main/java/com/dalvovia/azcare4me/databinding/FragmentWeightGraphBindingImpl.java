/*
 * Finds the four identified views and the root RelativeLayout of fragment_weight_graph in one tree
 * walk and passes them to the abstract binding. mapBindings fills a five-slot array: slot 0 is the
 * root, and slots 1 to 4 follow the id table. With no variables or observed fields, the only state
 * is a dirty flag. invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it.
 */
package com.dalvovia.azcare4me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public class FragmentWeightGraphBindingImpl extends FragmentWeightGraphBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The table maps view ids to array slots; progress is slot 1 and pointScatterChart slot 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.yAxisLabel, 2);
        sViewsWithIds.put(R.id.pointScatterChart, 3);
        sViewsWithIds.put(R.id.xAxisLabel, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentWeightGraphBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the four table entries plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWeightGraphBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: the chart is first in parameter order but lives at bindings[3], because
        // R.id.pointScatterChart was mapped to 3 above.
        super(bindingComponent, root
            , (com.github.mikephil.charting.charts.ScatterChart) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag, then the next line records this binding under the
        // dataBinding key of that view.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initializer's all-ones value with 1; both are nonzero, so a
                // rebind stays pending either way.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing anything and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change can require a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view is written; clearing the flag makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
