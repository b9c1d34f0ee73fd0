/*
 * Binds the mental-health contact layout to typed view references: the root LinearLayout and
 * seventeen TextViews whose ids name phone numbers, websites and email addresses. The static table
 * gives each view id a slot number. mapBindings fills an 18-slot array from the inflated tree, and
 * the private constructor passes those slots to the superclass in that class's parameter order.
 * Nothing else is bound, so the dirty-flag cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears a single flag.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public class LayoutMentalHealthContent3BindingImpl extends LayoutMentalHealthContent3Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root view. Each number is the index
        // mapBindings writes to; for example, R.id.email_1 lands in bindings[13].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_phone_1, 1);
        sViewsWithIds.put(R.id.text_phone_2, 2);
        sViewsWithIds.put(R.id.text_phone_3, 3);
        sViewsWithIds.put(R.id.text_phone_4, 4);
        sViewsWithIds.put(R.id.website_1, 5);
        sViewsWithIds.put(R.id.website_2, 6);
        sViewsWithIds.put(R.id.text_phone_5, 7);
        sViewsWithIds.put(R.id.text_phone_6, 8);
        sViewsWithIds.put(R.id.text_phone_7, 9);
        sViewsWithIds.put(R.id.text_phone_8, 10);
        sViewsWithIds.put(R.id.text_phone_9, 11);
        sViewsWithIds.put(R.id.text_phone_10, 12);
        sViewsWithIds.put(R.id.email_1, 13);
        sViewsWithIds.put(R.id.website_3, 14);
        sViewsWithIds.put(R.id.website_4, 15);
        sViewsWithIds.put(R.id.text_phone_11, 16);
        sViewsWithIds.put(R.id.email_2, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutMentalHealthContent3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 is the array size: slot 0 for the root plus slots 1 to 17 for the ids in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutMentalHealthContent3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. So bindings[13]
        // (email_1) goes first and bindings[17] (email_2) second. Every entry is a TextView, so a
        // wrong order would not fail a cast; it would silently hand views to the wrong fields.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // Slot 0 is the root of the mapped tree; it is kept here because the superclass takes no
        // parameter for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the root's tag after mapping. The binding itself is stored under a separate keyed
        // tag on the next line.
        this.mboundView0.setTag(null);
        // Stores this instance under the data-binding key on the root, so a later lookup on that
        // view can return it instead of mapping the tree again.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starts the first binding pass, so hasPendingBindings reports true until executeBindings
        // has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 replaces the all-ones starting value of mDirtyFlags; any non-zero
                // value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the same lock that invalidateAll and executeBindings use keeps the
            // check consistent with a concurrent set or clear.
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
            // There are no expressions to evaluate, so a pass only clears the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
