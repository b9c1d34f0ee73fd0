/*
 * Connects the step tracker screen's click targets to a TrackerInterface handler and keeps its
 * included toolbar binding in step. setHandler and toolbar change reports set bits in mDirtyFlags
 * and schedule a rebind. executeBindings then takes and clears those bits. When the handler or a
 * full invalidation is among them, it wraps the handler in seven reusable listener objects and
 * sets them on the image and button views. Each pass ends by updating the toolbar binding, and the
 * static tables fix which slot of the mapBindings array holds each view.
 */
package com.dalvovia.azcare4me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public class ActivityStepTrackerBindingImpl extends ActivityStepTrackerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eighteen slots: 0 is the root, 1 to 8 are the views kept in mboundView fields, 9 is the
        // included toolbar, and 10 to 17 are the views listed by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The toolbar is included inside the LinearLayout in slot 1, and its binding is placed in
        // slot 9.
        sIncludes.setIncludes(1,
                new String[]{"toolbar_light"},
                new int[]{9},
                new int[]{R.layout.toolbar_light});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stepPieChart, 10);
        sViewsWithIds.put(R.id.stepVal, 11);
        sViewsWithIds.put(R.id.currentStepTv, 12);
        sViewsWithIds.put(R.id.totalStepTv, 13);
        sViewsWithIds.put(R.id.totalAvg, 14);
        sViewsWithIds.put(R.id.totalStreak, 15);
        sViewsWithIds.put(R.id.dateRange, 16);
        sViewsWithIds.put(R.id.viewpager, 17);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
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
    /**
     * There is one listener object per handler action; each is created the first time it is needed
     * and is given the new handler on later passes rather than rebuilt.
     */
    private OnClickListenerImpl mHandlerOnSetAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerOnPrevPageAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerGoToWeightAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlerOnEditAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHandlerGoToBloodPressureAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mHandlerGoToBloodSugarAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mHandlerOnNextPageAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 is the toolbar, 0x2 the handler and 0x4 a full invalidation; starting with every bit
     * set means nothing counts as clean before the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityStepTrackerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them; bit 0x4 falls inside the 0x6
                // mask, so the next pass rewires every listener even when no handler is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the handler variable; any other id returns false so the caller knows nothing was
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
        this.handler = Handler;
        synchronized(this) {
            // Marking bit 0x2 before the rebind request is what makes the next executeBindings
            // enter the listener branch.
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 is the same id that setVariable maps to the handler, so observers of this
        // binding learn of the new value.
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
            case 0 :
                return onChangeToolbars((com.dalvovia.azcare4me.databinding.ToolbarLightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbars(com.dalvovia.azcare4me.databinding.ToolbarLightBinding ToolbarsObj, int fieldId) {
        // Only field id 0 sets bit 0x1, and that bit lies outside the 0x6 mask, so a toolbar
        // change leaves the listeners alone and only reruns the toolbar's binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setHandler call during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler is read once, so every listener built in this pass targets the same object.
        com.dalvovia.azcare4me.view.tracker.TrackerInterface handler = this.handler;
        android.view.View.OnClickListener handlerOnSetAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerOnPrevPageAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerGoToWeightAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerOnNextPageAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerOnEditAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerGoToBloodPressureAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerGoToBloodSugarAndroidViewViewOnClickListener = null;

        // Example: setHandler alone leaves 0x2, and 0x2 & 0x6 is nonzero, so the listeners are
        // rebuilt; a toolbar change alone leaves 0x1, and 0x1 & 0x6 is zero, so this block is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null handler every local stays null, so the block below clears all seven
            // click listeners.
            if (handler != null) {
                // read handler::onSet
                handlerOnSetAndroidViewViewOnClickListener = (((mHandlerOnSetAndroidViewViewOnClickListener == null) ? (mHandlerOnSetAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnSetAndroidViewViewOnClickListener).setValue(handler));
                // read handler::onPrevPage
                handlerOnPrevPageAndroidViewViewOnClickListener = (((mHandlerOnPrevPageAndroidViewViewOnClickListener == null) ? (mHandlerOnPrevPageAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerOnPrevPageAndroidViewViewOnClickListener).setValue(handler));
                // read handler::goToWeight
                handlerGoToWeightAndroidViewViewOnClickListener = (((mHandlerGoToWeightAndroidViewViewOnClickListener == null) ? (mHandlerGoToWeightAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerGoToWeightAndroidViewViewOnClickListener).setValue(handler));
                // read handler::onNextPage
                handlerOnNextPageAndroidViewViewOnClickListener = (((mHandlerOnNextPageAndroidViewViewOnClickListener == null) ? (mHandlerOnNextPageAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mHandlerOnNextPageAndroidViewViewOnClickListener).setValue(handler));
                // read handler::onEdit
                handlerOnEditAndroidViewViewOnClickListener = (((mHandlerOnEditAndroidViewViewOnClickListener == null) ? (mHandlerOnEditAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlerOnEditAndroidViewViewOnClickListener).setValue(handler));
                // read handler::goToBloodPressure
                handlerGoToBloodPressureAndroidViewViewOnClickListener = (((mHandlerGoToBloodPressureAndroidViewViewOnClickListener == null) ? (mHandlerGoToBloodPressureAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mHandlerGoToBloodPressureAndroidViewViewOnClickListener).setValue(handler));
                // read handler::goToBloodSugar
                handlerGoToBloodSugarAndroidViewViewOnClickListener = (((mHandlerGoToBloodSugarAndroidViewViewOnClickListener == null) ? (mHandlerGoToBloodSugarAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mHandlerGoToBloodSugarAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        // Setting null here removes a listener left by an earlier handler, so once the handler is
        // cleared these views no longer forward clicks.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setOnClickListener(handlerOnEditAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(handlerOnSetAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(handlerGoToWeightAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(handlerGoToBloodSugarAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(handlerGoToBloodPressureAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(handlerOnPrevPageAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(handlerOnNextPageAndroidViewViewOnClickListener);
        }
        // This runs on every pass whatever the flags are, so pending toolbar changes are applied
        // after this screen's own listeners.
        executeBindingsOn(toolbars);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * A static nested class holds only the handler and no reference to the enclosing binding.
         */
        private com.dalvovia.azcare4me.view.tracker.TrackerInterface value;
        /**
         * Returns null for a null handler, so the view gets no listener; in this class a listener
         * is only ever set up with a non-null handler.
         */
        public OnClickListenerImpl setValue(com.dalvovia.azcare4me.view.tracker.TrackerInterface value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onSet; this listener is set on mboundView3.
            this.value.onSet(arg0); 
        }
    }
    /**
     * Set on mboundView7 and forwards clicks to onPrevPage.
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
     * Set on the button in mboundView4 and forwards clicks to goToWeight.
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
     * Set on mboundView2 and forwards clicks to onEdit.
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
     * Set on the button in mboundView6 and forwards clicks to goToBloodPressure.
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
     * Set on the button in mboundView5 and forwards clicks to goToBloodSugar.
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
     * Set on mboundView8 and forwards clicks to onNextPage.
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
    /* flag mapping
        flag 0 (0x1L): toolbars
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
    private ActivityStepTrackerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots come from the array that mapBindings filled using the static tables; the cast
        // order follows the base constructor's parameters, not the slot numbers.
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (com.github.mikephil.charting.charts.PieChart) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (com.dalvovia.azcare4me.databinding.ToolbarLightBinding) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            );
        // Registering the toolbar as a contained binding routes its change reports into
        // onFieldChange as local field 0.
        setContainedBinding(this.toolbars);
        // Clearing each tag after mapping drops the marker that mapBindings used to find that
        // view.
        this.activityMain.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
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
        setRootTag(root);
        // This runs last, after every view field is assigned, because it sets the flags and
        // schedules the first pass that touches those views.
        invalidateAll();
    }

}
