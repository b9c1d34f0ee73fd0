package com.dalvovia.azcare4me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

/**
 * Holds the rows of one purchase detail: label and value pairs, the optional 6/7 block and the
 * document pager section. Nothing here is bound to a variable, so every view is found by id.
 */
public class PurchaseHistoryDetailsListItemBindingImpl extends PurchaseHistoryDetailsListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_brand_name_title, 1);
        sViewsWithIds.put(R.id.text_brand_name, 2);
        sViewsWithIds.put(R.id.text_clinic_name_title, 3);
        sViewsWithIds.put(R.id.text_clinic_name, 4);
        sViewsWithIds.put(R.id.text_amount_rebate_title, 5);
        sViewsWithIds.put(R.id.text_amount_rebate, 6);
        sViewsWithIds.put(R.id.text_purchase_date_title, 7);
        sViewsWithIds.put(R.id.text_purchase_date, 8);
        sViewsWithIds.put(R.id.text_purchase_quantity_title, 9);
        sViewsWithIds.put(R.id.text_purchase_quantity, 10);
        sViewsWithIds.put(R.id.text_purchase_67ll, 11);
        sViewsWithIds.put(R.id.text_purchase_6tv, 12);
        sViewsWithIds.put(R.id.text_purchase_6, 13);
        sViewsWithIds.put(R.id.text_purchase_7tv, 14);
        sViewsWithIds.put(R.id.text_purchase_7, 15);
        sViewsWithIds.put(R.id.text_purchase_8ll, 16);
        sViewsWithIds.put(R.id.text_purchase_8tv, 17);
        sViewsWithIds.put(R.id.text_purchase_8cl, 18);
        sViewsWithIds.put(R.id.text_purchase_8left, 19);
        sViewsWithIds.put(R.id.text_purchase_8vp, 20);
        sViewsWithIds.put(R.id.text_purchase_8right, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PurchaseHistoryDetailsListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private PurchaseHistoryDetailsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (androidx.viewpager2.widget.ViewPager2) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
