/*
 * Concrete binding for the purchase history sort layout. It finds the root and 23 views with ids
 * in one tree walk and hands them to the superclass fields. The layout has no variables, includes
 * or observed fields, so the dirty-flag logic is minimal: invalidateAll sets one bit and asks for
 * a rebind, executeBindings clears the bits and does nothing else, and onFieldChange always
 * reports no change. Construction maps the views first, then clears the root tag, stores the
 * binding on the root and invalidates.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPurchaseHistorySortBindingImpl extends ActivityPurchaseHistorySortBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings needs no include table.
        sIncludes = null;
        // Each id maps to a slot from 1 to 23. Slot 0 is kept for the root RelativeLayout, which
        // gives the 24 slots used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.exitBtn, 1);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.scroll_view, 2);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.text_sort_title, 3);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.btn_last_purchase_date, 4);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.btn_clinic_name_az, 5);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.btn_brand_name_az, 6);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.btn_brand_name_za, 7);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.btn_clinic_name_za, 8);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.text_filter_title, 9);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.text_clinic_name_title, 10);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.rv_clinic, 11);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.view_line, 12);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.text_brand_name_title, 13);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.rv_brand, 14);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.view_line_2, 15);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.text_purchase_date_title, 16);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.text_date_start, 17);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.text_to, 18);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.text_date_end, 19);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.guideline, 20);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.layout_btn, 21);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.btn_reset, 22);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.btn_save, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityPurchaseHistorySortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the slot count: one root plus 23 views with ids. It must agree with the highest
        // index in sViewsWithIds plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityPurchaseHistorySortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's field order, so slots are not taken in sequence. For
        // example, btnBrandNameAz comes from slot 6, btnReset from slot 22 and exitBtn from slot
        // 1. Adding a view means changing sViewsWithIds, the count 24 and this list together.
        super(bindingComponent, root
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[23]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's view tag once mapping has used it. The binding is stored under the
        // dataBinding key on the next line.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding can return it from
        // that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Moves the dirty word from its all-ones initial value to 0x1 and queues a first binding
        // pass, which has no work to do.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, mapped to null: it stands for a full invalidation, since
                // there is no variable to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, pending means only that this object's own flags are
            // non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables: nothing is kept and any id gets true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observable fields, so no change is routed here and false
        // means no rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the flags; this binding sets no value on any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
