/*
 * Fills the notification-menu binding's view fields from an inflated tree and registers itself on
 * the root. mapBindings puts the root container in slot 0, and through sViewsWithIds the
 * notification image in slot 1 and the dot in slot 2. The private constructor passes them in
 * container, dot, image order. No variables are bound, so each rebind only clears the dirty flag.
 */
package com.dalvovia.azcare4me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public class LayoutNotificationMenuBindingImpl extends LayoutNotificationMenuBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids without a slot here are not captured; slot 0 is left for the root.
        sViewsWithIds.put(R.id.image_notification, 1);
        sViewsWithIds.put(R.id.image_indicator_dot, 2);
    }

    public LayoutNotificationMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root container plus the two ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutNotificationMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The dot sits in slot 2 but is the second argument, and the image in slot 1 is third.
        // Slot order and parameter order differ here, so both lists must change together.
        super(bindingComponent, root
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
        );
        // Resets the root's tag after mapping; the binding is stored under its own key on the next
        // line.
        this.container.setTag(null);
        // Stores this binding on the root so a later lookup on that view returns this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and requests the first pass, so hasPendingBindings is true right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag ends the pending state that invalidateAll started.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;


}
