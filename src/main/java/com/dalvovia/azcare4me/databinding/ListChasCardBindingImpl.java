/*
 * Fills the card binding from an inflated tree. The CardView root goes to slot 0 and the seven ids
 * in sViewsWithIds go to slots 1 to 7. The private constructor casts each slot to its widget type
 * and passes them in the superclass's parameter order, then stores itself on the root and starts
 * the dirty-flag cycle. No variables are bound, so that cycle only sets the flag and clears it on
 * the next pass.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public class ListChasCardBindingImpl extends ListChasCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are indexes into the array mapBindings fills; for example, view_card_button
        // becomes bindings[2].
        sViewsWithIds.put(R.id.chas_reference_num, 1);
        sViewsWithIds.put(R.id.view_card_button, 2);
        sViewsWithIds.put(R.id.card_type, 3);
        sViewsWithIds.put(R.id.card_status, 4);
        sViewsWithIds.put(R.id.card_approved, 5);
        sViewsWithIds.put(R.id.card_expired, 6);
        sViewsWithIds.put(R.id.card_submitted, 7);
    }

    public ListChasCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the CardView root at 0 and the seven mapped ids at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ListChasCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not the slots. For example, card_approved is
        // slot 5 but the first argument, and the CardView from slot 0 is sixth.
        super(bindingComponent, root
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.widget.Button) bindings[2]
        );
        // Resets the root's tag after mapping; the binding is stored under its own key on the next
        // line.
        this.chasCard.setTag(null);
        // Lets a later lookup on this root return this instance instead of mapping again.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any call marks the binding dirty and requests a rebind; with no variables, the
            // following pass changes no view.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;


}
