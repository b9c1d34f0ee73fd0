/*
 * Connects the add-food-snap screen's view tree to the typed fields of ActivityAddFoodSnapBinding.
 * The static tables tell mapBindings which of 31 slots each view fills: slot 0 is the root
 * ConstraintLayout, slot 1 is the included toolbar_light binding, and slots 2 to 30 are the views
 * with ids. The constructor passes those slots to the parent, links the toolbar as a contained
 * binding and calls invalidateAll to schedule the first pass. mDirtyFlags, guarded by
 * synchronized(this), records pending work. executeBindings clears it and forwards execution to
 * the toolbar; it does not read the handler.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dalvovia.azcare4me.R;

public class ActivityAddFoodSnapBindingImpl extends ActivityAddFoodSnapBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding reports pending work before its first
     * executeBindings. Later, bit 0x1 marks a toolbar change and invalidateAll writes 0x4.
     */
    private long mDirtyFlags = -1L;
    static {
        // The 31 must equal the slot count given to mapBindings. setIncludes(0, ...) says the view
        // in slot 0 contains the toolbar_light layout, whose binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_light"},
            new int[] {1},
            new int[] {R.layout.toolbar_light});
        // Maps each view id to its slot in the bindings array; for example R.id.date fills slot 3
        // and R.id.progress fills slot 30.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.date, 3);
        sViewsWithIds.put(R.id.toggle, 4);
        sViewsWithIds.put(R.id.breakfast, 5);
        sViewsWithIds.put(R.id.lunch, 6);
        sViewsWithIds.put(R.id.dinner, 7);
        sViewsWithIds.put(R.id.snack, 8);
        sViewsWithIds.put(R.id.activity_add_food_snap_bll, 9);
        sViewsWithIds.put(R.id.activity_add_food_snap_bimg, 10);
        sViewsWithIds.put(R.id.activity_add_food_snap_btv, 11);
        sViewsWithIds.put(R.id.activity_add_food_snap_lll, 12);
        sViewsWithIds.put(R.id.activity_add_food_snap_limg, 13);
        sViewsWithIds.put(R.id.activity_add_food_snap_ltv, 14);
        sViewsWithIds.put(R.id.activity_add_food_snap_dll, 15);
        sViewsWithIds.put(R.id.activity_add_food_snap_dimg, 16);
        sViewsWithIds.put(R.id.activity_add_food_snap_dtv, 17);
        sViewsWithIds.put(R.id.activity_add_food_snap_sll, 18);
        sViewsWithIds.put(R.id.activity_add_food_snap_simg, 19);
        sViewsWithIds.put(R.id.activity_add_food_snap_stv, 20);
        sViewsWithIds.put(R.id.activity_add_food_snap_img_name, 21);
        sViewsWithIds.put(R.id.chas_upload_button, 22);
        sViewsWithIds.put(R.id.food_img, 23);
        sViewsWithIds.put(R.id.searchViewBtn, 24);
        sViewsWithIds.put(R.id.progressSearch, 25);
        sViewsWithIds.put(R.id.rv, 26);
        sViewsWithIds.put(R.id.isVegetable, 27);
        sViewsWithIds.put(R.id.isFruit, 28);
        sViewsWithIds.put(R.id.btn_submit, 29);
        sViewsWithIds.put(R.id.progress, 30);
    }

    public ActivityAddFoodSnapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an Object[31] filled according to sIncludes and
        // sViewsWithIds, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityAddFoodSnapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. The first one
        // is slot 10, the ImageView with id activity_add_food_snap_bimg, and slot 0, the root, is
        // passed as coordinatorLayout. Changing a slot in sViewsWithIds without updating this list
        // makes the casts pick the wrong views.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.CheckBox) bindings[28]
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.ProgressBar) bindings[30]
            , (android.widget.ProgressBar) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.SearchView) bindings[24]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[4]
            , (com.dalvovia.azcare4me.databinding.ToolbarLightBinding) bindings[1]
            );
        // Clears the tag that mapBindings read on the root layout now that the slots are filled.
        // setRootTag then stores this binding on root so it can be looked up from the view.
        this.coordinatorLayout.setTag(null);
        // Links the toolbar binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.toolbars);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included toolbar is invalidated too, so both bindings are rebound on the pass that
        // requestRebind schedules.
        toolbars.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit set, or if the included toolbar still has work
        // of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbars.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same owner, so any lifecycle-aware data in the included layout
        // follows this screen.
        super.setLifecycleOwner(lifecycleOwner);
        toolbars.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 1, so the caller can tell the variable does not
        // belong to this layout. A value of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        // 1 is the id of the "handler" variable
        if (1 == variableId) {
            setHandler((com.dalvovia.azcare4me.view.foodsnap.addFoodsnap.AddFoodSnapInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.dalvovia.azcare4me.view.foodsnap.addFoodsnap.AddFoodSnapInterface Handler) {
        // Only stores the reference; no dirty bit is set and executeBindings reads nothing from
        // it.
        this.mHandler = Handler;
    }
    /**
     * A fieldId of 0 means the whole toolbar binding changed: that sets bit 0x1 and returns true
     * so a rebind follows. Any other field id is ignored.
     */
    private boolean onChangeToolbars(com.dalvovia.azcare4me.databinding.ToolbarLightBinding Toolbars, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar, the only case in this switch; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbars((com.dalvovia.azcare4me.databinding.ToolbarLightBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are cleared before the work runs, so a change arriving during execution sets them
        // again and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbars);
    }
}
