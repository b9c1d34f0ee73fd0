/*
 * Finds all eleven views of grid_item_dashboard in one walk of the tree and hands them to the
 * abstract binding. The root here is itself the named container field, so no separate root field
 * is kept. The id table assigns slots 1 to 10, and slot 0 is the root. The only state is a dirty
 * flag: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * writing to any view.
 */
package com.dalvovia.azcare4me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public class GridItemDashboardBindingImpl extends GridItemDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots follow layout order: the four guidelines take 1 to 4, then grid_item_dashboard_ll, the
     * click button, icon, iconTitle, isNotify and text_number take 5 to 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glv_1, 1);
        sViewsWithIds.put(R.id.glv_15, 2);
        sViewsWithIds.put(R.id.glv_85, 3);
        sViewsWithIds.put(R.id.glv_9, 4);
        sViewsWithIds.put(R.id.grid_item_dashboard_ll, 5);
        sViewsWithIds.put(R.id.grid_item_dashboard_click, 6);
        sViewsWithIds.put(R.id.icon, 7);
        sViewsWithIds.put(R.id.iconTitle, 8);
        sViewsWithIds.put(R.id.isNotify, 9);
        sViewsWithIds.put(R.id.text_number, 10);
    }

    public GridItemDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 11 covers the ten table entries plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GridItemDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ConstraintLayout at slot 0 becomes container. The button is bindings[6] and the
        // relative layout bindings[5], swapped from their parameter order because of the id table.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // The root tag is cleared through container, since container holds slot 0, the layout's
        // root view.
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the all-ones initial value to 1, leaving a rebind pending until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that writes it, so a flag set on another thread
            // is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing for any id and returns true.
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
            // Clearing to 0 ends the pending state; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
