/*
 * Concrete binding for food_item that finds its views once and keeps a dirty flag. A static table
 * maps nine view ids to slots in an array that mapBindings fills from the hierarchy, with the root
 * in slot 0. The private constructor casts each slot into the parent's fields. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock; with no data
 * feeding the views, a rebind only clears the flag.
 */
package com.dalvovia.azcare4me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public class FoodItemBindingImpl extends FoodItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // included_layout is an ordinary slot here because sIncludes is null; nine ids plus the
        // root make the size 10 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.food_img, 1);
        sViewsWithIds.put(R.id.food_title, 2);
        sViewsWithIds.put(R.id.food_remarks, 3);
        sViewsWithIds.put(R.id.included_layout, 4);
        sViewsWithIds.put(R.id.vegetableIcon, 5);
        sViewsWithIds.put(R.id.fruitIcon, 6);
        sViewsWithIds.put(R.id.food_desc, 7);
        sViewsWithIds.put(R.id.result_icon, 8);
        sViewsWithIds.put(R.id.more_info, 9);
    }

    public FoodItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FoodItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not the slots; for example food_desc
        // was put at 7, so bindings[7] is the first argument and becomes foodDesc.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            );
        // After the lookup tag is cleared, setRootTag stores this binding on the root LinearLayout
        // so a later bind of it returns this instance.
        this.layoutItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit; this also replaces the all-ones initial value, since
                // field initializers run before the constructor calls invalidateAll.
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
        // Any variable id is reported as set, and the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
