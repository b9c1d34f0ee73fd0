/*
 * Concrete binding for the COVID-19 layout. mapBindings fills twenty-five slots from the id table,
 * and the private constructor casts them into the base class fields and keeps the root as a
 * RelativeLayout. A one-bit dirty mask tracks whether a bind is pending. There is no include or
 * observed field, so invalidating, checking and executing bindings only set, test and clear that
 * mask.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCovid19BindingImpl extends ActivityCovid19Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null here.
        sIncludes = null;
        // Views with ids fill slots 1 to 24 in view tree order; slot 0 is the root, which has no
        // entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.id_toolbar_container, 1);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.toolbar, 2);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.title, 3);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.main_content, 4);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.id_appbar, 5);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.collapsing_toolbar, 6);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.tabs, 7);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.layout_covid_info_cl, 8);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.layout_covid_info_cv, 9);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.layout_covid_info_ll, 10);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.layout_covid_info_img, 11);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.layout_covid_info_title, 12);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.layout_covid_health_cl, 13);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.layout_covid_health_cv, 14);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.layout_covid_health_ll, 15);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.layout_covid_health_img, 16);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.layout_covid_health_title, 17);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.layout_covid_link_cl, 18);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.layout_covid_link_cv, 19);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.layout_covid_link_ll, 20);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.layout_covid_link_img, 21);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.layout_covid_link_title, 22);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.nestedScrollView, 23);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.viewpager, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Reports any variable id as set, though nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    public ActivityCovid19BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root slot plus the 24 id slots; it must cover the highest index below, 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityCovid19BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the table above; for example, bindings[24] is the viewpager
        // and bindings[2] is the toolbar.
        super(bindingComponent, root
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[23]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.dalvovia.azcare4me.view.covid19.NonSwipeableViewPager) bindings[24]
            );
        // The root lives in slot 0 but has no base class field, so this class keeps it as
        // mboundView0; the cast requires the layout's root to be a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding under the dataBinding key on the root so that lookups on that view
        // can find it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the lone dirty bit and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag: the field starts at all ones, invalidateAll sets it to
                // 0x1, and executeBindings resets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no child bindings, this mask alone decides the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the mask is the whole bind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
