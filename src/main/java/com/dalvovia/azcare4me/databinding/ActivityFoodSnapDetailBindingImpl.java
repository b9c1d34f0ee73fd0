/*
 * Completes the food-snap detail binding by locating its views and keeping the date view's click
 * listener in step with the handler. The constructor maps 24 view slots from the inflated tree,
 * using an id table for most views and an include table for the toolbar, then requests a full
 * refresh. Changes are recorded as bits in mDirtyFlags: setHandler sets one bit, a whole change in
 * the toolbar binding sets another, and invalidateAll sets a third. executeBindings takes and
 * clears those bits under the object lock. It rewires the date click only when the handler or
 * full-refresh bit is set, and it always rebinds the toolbar.
 */
package com.dalvovia.azcare4me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public class ActivityFoodSnapDetailBindingImpl extends ActivityFoodSnapDetailBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(24);
    sIncludes.setIncludes(0,
                      new String[] {"toolbar_light"},
                      new int[] {2},
                      new int[] {R.layout.toolbar_light});
    // Maps each view id to its slot in the bindings array; slots 0 to 2 (root, date and the
    // include) have no entry here and are filled without an id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.date_layout, 3);
    sViewsWithIds.put(R.id.totalTodayCal, 4);
    sViewsWithIds.put(R.id.toggle, 5);
    sViewsWithIds.put(R.id.breakfast, 6);
    sViewsWithIds.put(R.id.lunch, 7);
    sViewsWithIds.put(R.id.dinner, 8);
    sViewsWithIds.put(R.id.snack, 9);
    sViewsWithIds.put(R.id.activity_food_snap_details_ll, 10);
    sViewsWithIds.put(R.id.activity_add_food_snap_bll, 11);
    sViewsWithIds.put(R.id.activity_add_food_snap_bimg, 12);
    sViewsWithIds.put(R.id.activity_add_food_snap_btv, 13);
    sViewsWithIds.put(R.id.activity_add_food_snap_lll, 14);
    sViewsWithIds.put(R.id.activity_add_food_snap_limg, 15);
    sViewsWithIds.put(R.id.activity_add_food_snap_ltv, 16);
    sViewsWithIds.put(R.id.activity_add_food_snap_dll, 17);
    sViewsWithIds.put(R.id.activity_add_food_snap_dimg, 18);
    sViewsWithIds.put(R.id.activity_add_food_snap_dtv, 19);
    sViewsWithIds.put(R.id.activity_add_food_snap_sll, 20);
    sViewsWithIds.put(R.id.activity_add_food_snap_simg, 21);
    sViewsWithIds.put(R.id.activity_add_food_snap_stv, 22);
    sViewsWithIds.put(R.id.viewpager, 23);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  // variables
  private ActivityFoodSnapDetailBindingImpl.OnClickListenerImpl mHandlerOnSetDateAndroidViewViewOnClickListener;

  public ActivityFoodSnapDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private ActivityFoodSnapDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
      , (android.widget.ImageView) bindings[12]
      , (android.widget.LinearLayout) bindings[11]
      , (android.widget.TextView) bindings[13]
      , (android.widget.ImageView) bindings[18]
      , (android.widget.LinearLayout) bindings[17]
      , (android.widget.TextView) bindings[19]
      , (android.widget.ImageView) bindings[15]
      , (android.widget.LinearLayout) bindings[14]
      , (android.widget.TextView) bindings[16]
      , (android.widget.ImageView) bindings[21]
      , (android.widget.LinearLayout) bindings[20]
      , (android.widget.TextView) bindings[22]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.RadioButton) bindings[6]
      , (android.widget.TextView) bindings[1]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.RadioButton) bindings[8]
      , (android.widget.RadioButton) bindings[7]
      , (android.widget.RadioButton) bindings[9]
      , (android.widget.RadioGroup) bindings[5]
      , (com.dalvovia.azcare4me.databinding.ToolbarLightBinding) bindings[2]
      , (android.widget.TextView) bindings[4]
      , (androidx.viewpager.widget.ViewPager) bindings[23]
      );
    this.date.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding the container of the toolbar binding, so rebind requests from the toolbar
    // are routed through this binding.
    setContainedBinding(toolbars);
    setRootTag(root);
    // Starts with a full refresh, so the first pass sets the date listener from whatever handler
    // exists then, or clears it if there is none.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the flags: 0x4 is the full-refresh bit, and under mask 0x6 in
        // executeBindings it forces the date listener to be reapplied.
        mDirtyFlags = 0x4L;
    }
    toolbars.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeToolbars((com.dalvovia.azcare4me.databinding.ToolbarLightBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbars(com.dalvovia.azcare4me.databinding.ToolbarLightBinding Toolbars, int fieldId) {
    // Field id 0 is taken as a change of the whole toolbar and sets bit 0x1. That bit alone does
    // not touch the date listener, because 0x1 & 0x6 is 0.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbars.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 is the handler, the same id setHandler passes to notifyPropertyChanged; any other id
    // returns false to show the variable was not taken.
    if (1 == variableId) {
      setHandler((com.dalvovia.azcare4me.view.foodsnap.foodsnapDetail.FoodSnapDetailInterface) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable com.dalvovia.azcare4me.view.foodsnap.foodsnapDetail.FoodSnapDetailInterface Handler) {
    this.mHandler = Handler;
    synchronized(this) {
        // Example: with no other pending bits the flags become 0x2, and since 0x2 & 0x6 is 2, the
        // next pass rebuilds the date listener.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the lock means a change arriving during this pass sets fresh bits
    // and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    com.dalvovia.azcare4me.view.foodsnap.foodsnapDetail.FoodSnapDetailInterface handler = mHandler;
    ActivityFoodSnapDetailBindingImpl.OnClickListenerImpl handlerOnSetDateAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x6L) != 0) {

        // One listener object is created on first need and reused, with only its handler swapped;
        // with a null handler the local stays null, so the setOnClickListener call below removes
        // any listener from date.
        if (handler != null) {
            // read handler::onSetDate
            handlerOnSetDateAndroidViewViewOnClickListener = (((mHandlerOnSetDateAndroidViewViewOnClickListener == null) ? (mHandlerOnSetDateAndroidViewViewOnClickListener = new ActivityFoodSnapDetailBindingImpl.OnClickListenerImpl()) : mHandlerOnSetDateAndroidViewViewOnClickListener).setValue(handler));
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.date.setOnClickListener(handlerOnSetDateAndroidViewViewOnClickListener);
    }
    // Runs even when none of this binding's bits are set, so pending toolbar changes are still
    // applied.
    executeBindingsOn(toolbars);
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.dalvovia.azcare4me.view.foodsnap.foodsnapDetail.FoodSnapDetailInterface value;
    public OnClickListenerImpl setValue(com.dalvovia.azcare4me.view.foodsnap.foodsnapDetail.FoodSnapDetailInterface value) {
      this.value = value;
      // Returns null for a null handler, so the listener is never installed without a target and
      // onClick can call it without a check.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onSetDate(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
  flag 0 (0x1L): toolbars
  flag 1 (0x2L): handler
  flag 2 (0x4L): null
  flag mapping end*/
}
