/*
 * Looks up the six identified views of fragment_useful_links plus its root in one pass and hands
 * them to the abstract binding's constructor. sViewsWithIds gives each view id a slot in the array
 * that mapBindings fills, and slot 0 holds the root NestedScrollView. No variables or observed
 * fields exist, so the dirty flag only records whether a rebind is pending, and executeBindings
 * just clears it.
 */
package com.dalvovia.azcare4me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public class FragmentUsefulLinksBindingImpl extends FragmentUsefulLinksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers 1 to 6 are indexes into the bindings array; the count 7 passed to mapBindings
     * is these six plus the root at slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 1);
        sViewsWithIds.put(R.id.textView7, 2);
        sViewsWithIds.put(R.id.textView8, 3);
        sViewsWithIds.put(R.id.imageView13, 4);
        sViewsWithIds.put(R.id.textView13, 5);
        sViewsWithIds.put(R.id.rv_covid19_useful_link, 6);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentUsefulLinksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: R.id.textView13 is stored at slot 5, so bindings[5] becomes the textView13
        // argument below, although it is fourth in parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentUsefulLinksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's plain tag; the binding itself is then stored under the dataBinding
        // key, so later lookups on this root find this instance.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after every view field is assigned, so the first scheduled rebind sees a fully
        // built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 1 replaces the all-ones start value set by the field initializer; any
                // nonzero value makes hasPendingBindings return true until executeBindings runs.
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
        // Nothing is stored for any variable id; the call still reports success.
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
            // Touches no view: with nothing to bind, resetting the flag to 0 is the whole update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
