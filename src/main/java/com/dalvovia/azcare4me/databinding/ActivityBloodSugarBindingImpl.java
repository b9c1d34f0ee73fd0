/*
 * Binds a layout to a TrackerInterface handler by wiring seven click listeners to it, and drives
 * an included toolbar binding as a child. The public constructor calls mapBindings with the two
 * static tables to collect the views into a 19-slot array, and the private constructor hands those
 * views to the superclass fields. State is one dirty-flag long guarded by synchronized(this).
 * setHandler, invalidateAll and toolbar changes set bits and request a rebind. executeBindings
 * later takes and clears the bits, attaches or clears listeners when the handler or invalidate bit
 * is set, and then runs the toolbar's own bindings.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityBloodSugarBindingImpl extends ActivityBloodSugarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 19 slots match the count passed to mapBindings; the include registered at slot 1
        // places the toolbar_light binding in slot 9, which the constructor casts to
        // ToolbarLightBinding for the toolbars field.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_light"},
            new int[] {9},
            new int[] {com.dalvovia.azcare4me.R.layout.toolbar_light});
        // Maps view ids to slots 10 through 18 of the bindings array, so those views can be
        // reached by id; slots 0 to 8 hold the root, the bound views and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.stepPieChart, 10);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.currentBloodTv, 11);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.refreshView, 12);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.indicator_blue, 13);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.after_meal_indi, 14);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.more_info, 15);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.textView, 16);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.dateRange, 17);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.viewpager, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    private OnClickListenerImpl mHandlerGoToStepsAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerOnPrevPageAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerGoToWeightAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlerOnEditAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHandlerGoToBloodPressureAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mHandlerGoToBloodSugarAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mHandlerOnNextPageAndroidViewViewOnClickListener;

    public ActivityBloodSugarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the array the private constructor indexes into, so its count must
        // stay equal to the one given to IncludedLayouts, or slots 10 to 18 would fall out of
        // range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityBloodSugarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots in the superclass constructor's parameter order: slot 0 is the root
        // RelativeLayout, slot 2 the ImageView stored as imageView, and slot 9 the toolbar
        // binding. Changing a slot number here without changing the static tables would cast the
        // wrong view and fail with ClassCastException.
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (com.github.mikephil.charting.charts.PieChart) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (com.dalvovia.azcare4me.databinding.ToolbarLightBinding) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[18]
            );
        // Clears the tags on the views this class keeps directly, slots 0 and 2 here and slots 1
        // and 3 to 8 below.
        this.activityMain.setTag(null);
        this.imageView.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        // Registers toolbars as a child binding, so that its changes arrive in onFieldChange as
        // local field 0.
        setContainedBinding(this.toolbars);
        setRootTag(root);
        // Sets the invalidate bit, so the first executeBindings runs the listener pass even before
        // any handler is set; with no handler, every listener is set to null.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x4 rather than OR-ing, which is enough because bit 0x4 alone
     * passes the 0x6 check in executeBindings; the child toolbar is invalidated too before the
     * rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolbars.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or the included toolbar still has
     * work of its own.
     */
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

    /**
     * Only variable id 1 is accepted and routed to setHandler; any other id changes nothing and
     * returns false. A value of the wrong type for id 1 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setHandler((com.dalvovia.azcare4me.view.tracker.TrackerInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler before setting bit 0x2, so the next executeBindings reads the new value.
     * A null handler is accepted and makes that pass set all seven listeners to null.
     */
    @Override
    public void setHandler(@Nullable com.dalvovia.azcare4me.view.tracker.TrackerInterface Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner to the toolbar, so the child binding follows the same owner as
     * this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbars.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the toolbar binding, is observed; any other id returns false and
     * triggers no rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbars((com.dalvovia.azcare4me.databinding.ToolbarLightBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a fieldId of 0 marks bit 0x1 and returns true. That bit is outside the 0x6 mask, so it
     * never rebuilds the listeners; the toolbar is handled by executeBindingsOn at the end.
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

    /**
     * Takes a snapshot of the flags and clears them under the lock, so a setHandler that runs
     * during the pass sets fresh bits for the next pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the handler once into a local, so every listener in this pass wraps the same
        // object even if setHandler runs meanwhile.
        com.dalvovia.azcare4me.view.tracker.TrackerInterface handler = mHandler;
        OnClickListenerImpl handlerGoToStepsAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 handlerOnEditAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlerOnPrevPageAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 handlerGoToWeightAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 handlerOnNextPageAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 handlerGoToBloodSugarAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 handlerGoToBloodPressureAndroidViewViewOnClickListener = null;

        // The mask 0x6 combines the handler bit 0x2 and the invalidate bit 0x4. For example, after
        // setHandler the flags are 0x2, and 0x2 & 0x6 = 2 runs this block; a toolbar-only change
        // gives 0x1 & 0x6 = 0 and skips it.
        if ((dirtyFlags & 0x6L) != 0) {
                // listener instances are created once and reused with the current handler
                if (handler != null) {
                    // read handler::goToSteps
                    handlerGoToStepsAndroidViewViewOnClickListener = ((mHandlerGoToStepsAndroidViewViewOnClickListener == null) ? (mHandlerGoToStepsAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerGoToStepsAndroidViewViewOnClickListener).setValue(handler);
                    // read handler::onPrevPage
                    handlerOnPrevPageAndroidViewViewOnClickListener = ((mHandlerOnPrevPageAndroidViewViewOnClickListener == null) ? (mHandlerOnPrevPageAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerOnPrevPageAndroidViewViewOnClickListener).setValue(handler);
                    // read handler::goToWeight
                    handlerGoToWeightAndroidViewViewOnClickListener = ((mHandlerGoToWeightAndroidViewViewOnClickListener == null) ? (mHandlerGoToWeightAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerGoToWeightAndroidViewViewOnClickListener).setValue(handler);
                    // read handler::onEdit
                    handlerOnEditAndroidViewViewOnClickListener = ((mHandlerOnEditAndroidViewViewOnClickListener == null) ? (mHandlerOnEditAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlerOnEditAndroidViewViewOnClickListener).setValue(handler);
                    // read handler::goToBloodPressure
                    handlerGoToBloodPressureAndroidViewViewOnClickListener = ((mHandlerGoToBloodPressureAndroidViewViewOnClickListener == null) ? (mHandlerGoToBloodPressureAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mHandlerGoToBloodPressureAndroidViewViewOnClickListener).setValue(handler);
                    // read handler::goToBloodSugar
                    handlerGoToBloodSugarAndroidViewViewOnClickListener = ((mHandlerGoToBloodSugarAndroidViewViewOnClickListener == null) ? (mHandlerGoToBloodSugarAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mHandlerGoToBloodSugarAndroidViewViewOnClickListener).setValue(handler);
                    // read handler::onNextPage
                    handlerOnNextPageAndroidViewViewOnClickListener = ((mHandlerOnNextPageAndroidViewViewOnClickListener == null) ? (mHandlerOnNextPageAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mHandlerOnNextPageAndroidViewViewOnClickListener).setValue(handler);
                }
        }
        // Applies the locals built above: imageView gets onEdit, buttons 3 to 6 get the four goTo
        // actions, and images 7 and 8 get previous and next page. When the handler is null the
        // locals are still null, so each view's listener is cleared.
        if ((dirtyFlags & 0x6L) != 0) {

            this.imageView.setOnClickListener(handlerOnEditAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(handlerGoToStepsAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(handlerGoToWeightAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(handlerGoToBloodSugarAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(handlerGoToBloodPressureAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(handlerOnPrevPageAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(handlerOnNextPageAndroidViewViewOnClickListener);
        }
        // Runs on every pass, whatever the flags, so the toolbar's pending bindings are always
        // flushed after this layout's.
        executeBindingsOn(toolbars);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler this listener forwards clicks to; the instance is kept in a field of the
         * outer class and reused across passes, so only this value changes.
         */
        private com.dalvovia.azcare4me.view.tracker.TrackerInterface value;
        /**
         * Returns null for a null handler, so the caller attaches no listener, and otherwise
         * returns this, so the call can be chained straight into the assignment.
         */
        public OnClickListenerImpl setValue(com.dalvovia.azcare4me.view.tracker.TrackerInterface value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to goToSteps. This listener is only attached after setValue
            // returned it, which happens only with a non-null value.
            this.value.goToSteps(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, with clicks forwarded to onPrevPage.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalvovia.azcare4me.view.tracker.TrackerInterface value;
        public OnClickListenerImpl1 setValue(com.dalvovia.azcare4me.view.tracker.TrackerInterface value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPrevPage(arg0); 
        }
    }
    /**
     * Same pattern, with clicks forwarded to goToWeight.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dalvovia.azcare4me.view.tracker.TrackerInterface value;
        public OnClickListenerImpl2 setValue(com.dalvovia.azcare4me.view.tracker.TrackerInterface value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goToWeight(arg0); 
        }
    }
    /**
     * Same pattern, with clicks forwarded to onEdit; the binding attaches it to imageView.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.dalvovia.azcare4me.view.tracker.TrackerInterface value;
        public OnClickListenerImpl3 setValue(com.dalvovia.azcare4me.view.tracker.TrackerInterface value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEdit(arg0); 
        }
    }
    /**
     * Same pattern, with clicks forwarded to goToBloodPressure.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.dalvovia.azcare4me.view.tracker.TrackerInterface value;
        public OnClickListenerImpl4 setValue(com.dalvovia.azcare4me.view.tracker.TrackerInterface value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goToBloodPressure(arg0); 
        }
    }
    /**
     * Same pattern, with clicks forwarded to goToBloodSugar.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.dalvovia.azcare4me.view.tracker.TrackerInterface value;
        public OnClickListenerImpl5 setValue(com.dalvovia.azcare4me.view.tracker.TrackerInterface value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goToBloodSugar(arg0); 
        }
    }
    /**
     * Same pattern, with clicks forwarded to onNextPage.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.dalvovia.azcare4me.view.tracker.TrackerInterface value;
        public OnClickListenerImpl6 setValue(com.dalvovia.azcare4me.view.tracker.TrackerInterface value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Called only while attached, and it is only attached when setValue received a
            // non-null handler.
            this.value.onNextPage(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbars
        flag 1 (0x2L): handler
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
