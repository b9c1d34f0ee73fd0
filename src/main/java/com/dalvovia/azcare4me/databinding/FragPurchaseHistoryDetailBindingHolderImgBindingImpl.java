/*
 * Implements the image-holder binding for a layout with no bound expressions: it finds the views
 * once, and the rebind cycle runs but writes nothing to them. The public constructor lets
 * ViewDataBinding.mapBindings walk the root and fill a five-slot array, using the static id table
 * for views that have ids. The private constructor then hands slots 1 to 4 to the base class and
 * keeps slot 0, the ConstraintLayout root. mDirtyFlags is the only mutable state and is guarded by
 * the instance lock: invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package com.dalvovia.azcare4me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public class FragPurchaseHistoryDetailBindingHolderImgBindingImpl extends FragPurchaseHistoryDetailBindingHolderImgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array, and these numbers must match the indices
        // read in the private constructor. For example, the progress bar's id maps to 3, and
        // bindings[3] is cast to ProgressBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frag_purchase_history_detail_binding_holder_img_img, 1);
        sViewsWithIds.put(R.id.frag_purchase_history_detail_binding_holder_pdf, 2);
        sViewsWithIds.put(R.id.frag_purchase_history_detail_binding_holder_img_pb, 3);
        sViewsWithIds.put(R.id.frag_purchase_history_detail_binding_holder_view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags;

    public FragPurchaseHistoryDetailBindingHolderImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, one for the root at index 0 plus the four id entries numbered 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragPurchaseHistoryDetailBindingHolderImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[4]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
