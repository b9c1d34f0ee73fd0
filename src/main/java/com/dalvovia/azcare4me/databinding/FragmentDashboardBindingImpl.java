/*
 * Implements the dashboard binding. mapBindings fills twenty slots from the id table, and the root
 * ConstraintLayout in slot 0 also serves as the container field. The constructor casts each slot
 * into the base class. setVariable routes variable id 1 to setHandler, which only stores the
 * handler. The dirty-flag methods track pending binds, which executeBindings clears without
 * touching any view.
 */
package com.dalvovia.azcare4me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.main.MainInterface;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, so ids start at 1. Nineteen ids plus the root give the 20 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.glh_85, 1);
        sViewsWithIds.put(R.id.glh_6, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.header_detail, 4);
        sViewsWithIds.put(R.id.user_img, 5);
        sViewsWithIds.put(R.id.username, 6);
        sViewsWithIds.put(R.id.location, 7);
        sViewsWithIds.put(R.id.userId, 8);
        sViewsWithIds.put(R.id.lastLogin, 9);
        sViewsWithIds.put(R.id.buildVer, 10);
        sViewsWithIds.put(R.id.fragment_dashboard_covid, 11);
        sViewsWithIds.put(R.id.fragment_dashboard_covid_ll, 12);
        sViewsWithIds.put(R.id.fragment_dashboard_covid_learn, 13);
        sViewsWithIds.put(R.id.image_banner, 14);
        sViewsWithIds.put(R.id.imageView4, 15);
        sViewsWithIds.put(R.id.image_zuellig_logo, 16);
        sViewsWithIds.put(R.id.rv, 17);
        sViewsWithIds.put(R.id.progress, 18);
        sViewsWithIds.put(R.id.text_version, 19);
    }

    public FragmentDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows the base constructor. buildVer comes from slot 10 and container from
        // slot 0, while glh6 takes slot 2 and glh85 takes slot 1. Renumbering the table therefore
        // needs matching changes here.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The root is reached through the container field because slot 0 is already passed up as
        // container, so no separate root field is kept.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the bit 0x2 here; any nonzero value still reads as pending in
                // hasPendingBindings.
                mDirtyFlags = 0x2L;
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
        // Example: setVariable(1, handler) stores the handler and returns true, while
        // setVariable(2, x) stores nothing and returns false. A value under id 1 that is not a
        // MainInterface throws ClassCastException at the cast.
        if (1 == variableId) {
            setHandler((MainInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable MainInterface Handler) {
        // Stores the handler without changing the dirty flags or requesting a rebind;
        // executeBindings never reads it.
        this.mHandler = Handler;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing to 0 ends the pending state; hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
