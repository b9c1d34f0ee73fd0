/*
 * Wires a blood-pressure tracker screen's views to a TrackerInterface handler so that seven
 * clickable views call the handler's navigation and edit methods. The constructor maps the
 * inflated view tree into a 20-slot array, hands the slots to the superclass, then forces a full
 * bind. Setters and change callbacks record work as bits in mDirtyFlags, and executeBindings later
 * consumes those bits on the binding thread. Listener objects are created once and reused, with
 * only their handler swapped. The included toolbar binding is invalidated, checked and executed
 * together with this one.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBloodPressureBindingImpl extends ActivityBloodPressureBinding {

    /**
     * Layout include table: slot 1 holds a container whose included toolbar_light layout gets its
     * own binding object in slot 9.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 20 matches the length of the bindings array that mapBindings fills, so slot indices
        // 0 through 19 are valid.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_light"},
            new int[] {9},
            new int[] {com.dalvovia.azcare4me.R.layout.toolbar_light});
        // Views that have ids but no bound expressions are located by id and placed in slots 10
        // through 19; for example, R.id.viewpager lands in slot 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.title, 10);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.main_layout, 11);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.stepPieChart, 12);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.currentBloodTv, 13);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.btn_ixdadex_sync, 14);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.refreshView, 15);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.navigation_layout, 16);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.date_layout, 17);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.dateRange, 18);
        sViewsWithIds.put(com.dalvovia.azcare4me.R.id.viewpager, 19);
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
    private final android.widget.ImageView mboundView8;
    // listeners
    private OnClickListenerImpl mHandlerGoToStepsAndroidViewViewOnClickListener;
    /**
     * Listener caches kept across rebinds so that a new handler reuses the same listener objects
     * instead of allocating seven new ones each time.
     */
    private OnClickListenerImpl1 mHandlerOnPrevPageAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerGoToWeightAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlerOnEditAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHandlerGoToBloodPressureAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mHandlerGoToBloodSugarAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mHandlerOnNextPageAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root once and returns an Object[20]; the private constructor below then
     * reads views out of it by slot number.
     */
    public ActivityBloodPressureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order here must match the superclass constructor's parameter order; slots 1, 3 to 6 and
     * 8 are kept as private fields because only this class binds them.
     */
    private ActivityBloodPressureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (com.github.mikephil.charting.charts.PieChart) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (com.dalvovia.azcare4me.databinding.ToolbarLightBinding) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[19]
            );
        // Clears the tags that mapBindings used to find these bound views, so they don't keep
        // binding markers after setup.
        this.activityMain.setTag(null);
        this.imageView.setTag(null);
        this.imageView2.setTag(null);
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
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        // Registers the toolbar binding so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.toolbars);
        setRootTag(root);
        // Ensures the first executeBindings wires every listener; the all-ones initial value of
        // mDirtyFlags is replaced here by 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are written by setters and read by executeBindings, possibly on different threads,
        // so every access locks on this.
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because the 0x4 bit alone already
                // satisfies the 0x6 mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The included toolbar keeps its own flags, so a full invalidation has to be forwarded to
        // it.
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
        // Pending work in the included toolbar counts as pending here too, because executeBindings
        // runs it via executeBindingsOn.
        if (toolbars.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout declares, so any other id is reported back as not
        // set.
        if (1 == variableId) {
            setHandler((com.dalvovia.azcare4me.view.tracker.TrackerInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.dalvovia.azcare4me.view.tracker.TrackerInterface Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 marks the handler as changed; it falls inside the 0x6 mask, so the next bind
            // re-reads the handler.
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 is the same id that setVariable accepts for the handler.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbars.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the toolbar registered by setContainedBinding; any other id is
            // ignored and reports no change.
            case 0 :
                return onChangeToolbars((com.dalvovia.azcare4me.databinding.ToolbarLightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbars(ToolbarLightBinding Toolbars, int fieldId) {
        // Field id 0 means the whole toolbar object changed rather than one of its properties.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies outside the 0x6 mask, so a toolbar change alone rewires no
                    // listeners, yet it still makes hasPendingBindings true.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means that changes made during this bind set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvovia.azcare4me.view.tracker.TrackerInterface handler = mHandler;
        OnClickListenerImpl mHandlerGoToStepsAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 mHandlerOnPrevPageAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 mHandlerGoToWeightAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 mHandlerOnNextPageAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 mHandlerOnEditAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 mHandlerGoToBloodPressureAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 mHandlerGoToBloodSugarAndroidViewViewOnClickListener = null;

        // Mask 0x6 covers the handler bit 0x2 and the full-invalidate bit 0x4: after construction,
        // 0x4 & 0x6 = 4 passes, while a toolbar-only change gives 0x1 & 0x6 = 0 and skips this
        // block.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null handler every local listener stays null, and the block below then
                // clears the click listeners on all seven views.
                if (handler != null) {
                    // read handler::goToSteps
                    mHandlerGoToStepsAndroidViewViewOnClickListener = (((this.mHandlerGoToStepsAndroidViewViewOnClickListener == null) ? (this.mHandlerGoToStepsAndroidViewViewOnClickListener = new OnClickListenerImpl()) : this.mHandlerGoToStepsAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::onPrevPage
                    mHandlerOnPrevPageAndroidViewViewOnClickListener = (((this.mHandlerOnPrevPageAndroidViewViewOnClickListener == null) ? (this.mHandlerOnPrevPageAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : this.mHandlerOnPrevPageAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::goToWeight
                    mHandlerGoToWeightAndroidViewViewOnClickListener = (((this.mHandlerGoToWeightAndroidViewViewOnClickListener == null) ? (this.mHandlerGoToWeightAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : this.mHandlerGoToWeightAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::onNextPage
                    mHandlerOnNextPageAndroidViewViewOnClickListener = (((this.mHandlerOnNextPageAndroidViewViewOnClickListener == null) ? (this.mHandlerOnNextPageAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : this.mHandlerOnNextPageAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::onEdit
                    mHandlerOnEditAndroidViewViewOnClickListener = (((this.mHandlerOnEditAndroidViewViewOnClickListener == null) ? (this.mHandlerOnEditAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : this.mHandlerOnEditAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::goToBloodPressure
                    mHandlerGoToBloodPressureAndroidViewViewOnClickListener = (((this.mHandlerGoToBloodPressureAndroidViewViewOnClickListener == null) ? (this.mHandlerGoToBloodPressureAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : this.mHandlerGoToBloodPressureAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::goToBloodSugar
                    mHandlerGoToBloodSugarAndroidViewViewOnClickListener = (((this.mHandlerGoToBloodSugarAndroidViewViewOnClickListener == null) ? (this.mHandlerGoToBloodSugarAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : this.mHandlerGoToBloodSugarAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // Mapping used below: imageView calls onEdit, imageView2 calls onPrevPage, mboundView3
        // calls goToSteps, mboundView4 calls goToWeight, mboundView5 calls goToBloodSugar,
        // mboundView6 calls goToBloodPressure and mboundView8 calls onNextPage.
        if ((dirtyFlags & 0x6L) != 0) {

            this.imageView.setOnClickListener(mHandlerOnEditAndroidViewViewOnClickListener);
            this.imageView2.setOnClickListener(mHandlerOnPrevPageAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(mHandlerGoToStepsAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(mHandlerGoToWeightAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(mHandlerGoToBloodSugarAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(mHandlerGoToBloodPressureAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(mHandlerOnNextPageAndroidViewViewOnClickListener);
        }
        // Runs the toolbar's own pending bindings on every pass, whether or not this binding's
        // bits were set.
        executeBindingsOn(toolbars);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalvovia.azcare4me.view.tracker.TrackerInterface value;
        /**
         * Returns null for a null handler, so the caller installs no listener rather than one that
         * would dereference null in onClick.
         */
        public OnClickListenerImpl setValue(com.dalvovia.azcare4me.view.tracker.TrackerInterface value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This point is only reached through an instance that setValue returned, which is one
            // holding a non-null handler at install time.
            this.value.goToSteps(arg0); 
        }
    }
    /**
     * Same reuse pattern as OnClickListenerImpl, routing clicks to the handler's onPrevPage.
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
     * Same pattern, routing clicks to goToWeight.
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
     * Same pattern, routing clicks to onEdit.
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
     * Same pattern, routing clicks to goToBloodPressure.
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
     * Same pattern, routing clicks to goToBloodSugar.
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
     * Same pattern, routing clicks to onNextPage.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.dalvovia.azcare4me.view.tracker.TrackerInterface value;
        public OnClickListenerImpl6 setValue(com.dalvovia.azcare4me.view.tracker.TrackerInterface value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNextPage(arg0); 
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
