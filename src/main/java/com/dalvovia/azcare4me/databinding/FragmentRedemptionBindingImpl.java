/*
 * Concrete binding for fragment_redemption. It resolves the layout's views into an array once,
 * hands them to the parent constructor as typed fields, and tags the root view with itself.
 * sViewsWithIds fixes which array slot each view id lands in, and the constructor's casts must
 * read the same slots. The layout has no variables or expressions, so the dirty-flag methods only
 * track whether a rebind is pending, and executeBindings clears that state without touching any
 * view.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public class FragmentRedemptionBindingImpl extends FragmentRedemptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other binding layouts.
        sIncludes = null;
        // Each id maps to a slot in the array built by mapBindings. For example, R.id.btn_arrow
        // goes to slot 10, and the constructor passes bindings[10] as btnArrow. No id maps to slot
        // 0, which holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_select_program, 1);
        sViewsWithIds.put(R.id.btn_sort, 2);
        sViewsWithIds.put(R.id.dropdown_program_name, 3);
        sViewsWithIds.put(R.id.layout, 4);
        sViewsWithIds.put(R.id.image_logo, 5);
        sViewsWithIds.put(R.id.text_rebate_title, 6);
        sViewsWithIds.put(R.id.text_rebate, 7);
        sViewsWithIds.put(R.id.text_enrolment_date, 8);
        sViewsWithIds.put(R.id.fragment_redemption_quantity, 9);
        sViewsWithIds.put(R.id.btn_arrow, 10);
        sViewsWithIds.put(R.id.rv_redemption_history, 11);
        sViewsWithIds.put(R.id.progress, 12);
    }
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true from construction until
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentRedemptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root in slot 0 plus the twelve ids mapped to slots 1 through
        // 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentRedemptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root ConstraintLayout, exposed as layoutProfile. Its plain tag is cleared
        // before the root receives the binding tag on the next line.
        this.layoutProfile.setTag(null);
        // Storing this instance under the library's dataBinding tag lets a later bind or
        // DataBindingUtil.getBinding on this root return it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit is used because nothing in the layout is bound. requestRebind
                // then schedules executeBindings.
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
            // Clearing the flags is the whole rebind, since there are no expressions to write into
            // the views.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
