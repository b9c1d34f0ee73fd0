/*
 * Turns a list_item_food root into a binding: mapBindings fills a three-slot array, slot 0 being
 * the LinearLayout root, and the constructor distributes the slots to the parent's public fields
 * and to a private root field. Nothing is bound from data; the dirty flag starts set, so
 * hasPendingBindings reports true until executeBindings runs and clears it.
 */
package com.dalvovia.azcare4me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public class ListItemFoodBindingImpl extends ListItemFoodBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.food_name, 1);
        sViewsWithIds.put(R.id.food_measurement, 2);
    }
    /**
     * The root is kept privately because the parent exposes no field for it.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ListItemFoodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemFoodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // food_name maps to slot 1 and food_measurement to slot 2, while the parent wants the
        // Spinner first, so bindings[2] precedes bindings[1].
        super(bindingComponent, root
            , (Spinner) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial flag with bit 0 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
