package com.dalvovia.azcare4me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.BR;
import com.dalvovia.azcare4me.R;

/**
 * Binds the weight screen. Nine click targets forward to the TrackerInterface handler, and the
 * included toolbar sits inside the tagged LinearLayout at slot 1.
 */
public class ActivityWeightBindingImpl extends ActivityWeightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_light"},
            new int[] {11},
            new int[] {R.layout.toolbar_light});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stepPieChart, 12);
        sViewsWithIds.put(R.id.currentWeightTv, 13);
        sViewsWithIds.put(R.id.weightGoalText, 14);
        sViewsWithIds.put(R.id.dateRange, 15);
        sViewsWithIds.put(R.id.viewpager, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    @NonNull
    private final android.widget.ImageView mboundView10;
    // listeners
    private OnClickListenerImpl mHandlerOnEditAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerOnSetAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerOnUpdateDataAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlerGoToStepsAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHandlerGoToWeightAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mHandlerGoToBloodSugarAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mHandlerGoToBloodPressureAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mHandlerOnPrevPageAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mHandlerOnNextPageAndroidViewViewOnClickListener;

    public ActivityWeightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityWeightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (com.github.mikephil.charting.charts.PieChart) bindings[12]
            , (com.dalvovia.azcare4me.databinding.ToolbarLightBinding) bindings[11]
            , (androidx.viewpager.widget.ViewPager) bindings[16]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        setContainedBinding(this.toolbars);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.handler == variableId) {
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbars.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbars((com.dalvovia.azcare4me.databinding.ToolbarLightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbars(com.dalvovia.azcare4me.databinding.ToolbarLightBinding Toolbars, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        com.dalvovia.azcare4me.view.tracker.TrackerInterface handler = mHandler;
        android.view.View.OnClickListener handlerOnEditAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerOnSetAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerOnUpdateDataAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerGoToStepsAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerGoToWeightAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerGoToBloodSugarAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerGoToBloodPressureAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerOnPrevPageAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerOnNextPageAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {

                if (handler != null) {
                    // read handler::onEdit
                    handlerOnEditAndroidViewViewOnClickListener = (((mHandlerOnEditAndroidViewViewOnClickListener == null) ? (mHandlerOnEditAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnEditAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::onSet
                    handlerOnSetAndroidViewViewOnClickListener = (((mHandlerOnSetAndroidViewViewOnClickListener == null) ? (mHandlerOnSetAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerOnSetAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::onUpdateData
                    handlerOnUpdateDataAndroidViewViewOnClickListener = (((mHandlerOnUpdateDataAndroidViewViewOnClickListener == null) ? (mHandlerOnUpdateDataAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerOnUpdateDataAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::goToSteps
                    handlerGoToStepsAndroidViewViewOnClickListener = (((mHandlerGoToStepsAndroidViewViewOnClickListener == null) ? (mHandlerGoToStepsAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlerGoToStepsAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::goToWeight
                    handlerGoToWeightAndroidViewViewOnClickListener = (((mHandlerGoToWeightAndroidViewViewOnClickListener == null) ? (mHandlerGoToWeightAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mHandlerGoToWeightAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::goToBloodSugar
                    handlerGoToBloodSugarAndroidViewViewOnClickListener = (((mHandlerGoToBloodSugarAndroidViewViewOnClickListener == null) ? (mHandlerGoToBloodSugarAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mHandlerGoToBloodSugarAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::goToBloodPressure
                    handlerGoToBloodPressureAndroidViewViewOnClickListener = (((mHandlerGoToBloodPressureAndroidViewViewOnClickListener == null) ? (mHandlerGoToBloodPressureAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mHandlerGoToBloodPressureAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::onPrevPage
                    handlerOnPrevPageAndroidViewViewOnClickListener = (((mHandlerOnPrevPageAndroidViewViewOnClickListener == null) ? (mHandlerOnPrevPageAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mHandlerOnPrevPageAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::onNextPage
                    handlerOnNextPageAndroidViewViewOnClickListener = (((mHandlerOnNextPageAndroidViewViewOnClickListener == null) ? (mHandlerOnNextPageAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mHandlerOnNextPageAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.mboundView2.setOnClickListener(handlerOnEditAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(handlerOnSetAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(handlerOnUpdateDataAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(handlerGoToStepsAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(handlerGoToWeightAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(handlerGoToBloodSugarAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(handlerGoToBloodPressureAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(handlerOnPrevPageAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(handlerOnNextPageAndroidViewViewOnClickListener);
        }
        executeBindingsOn(toolbars);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalvovia.azcare4me.view.tracker.TrackerInterface value;
        public OnClickListenerImpl setValue(com.dalvovia.azcare4me.view.tracker.TrackerInterface value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEdit(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalvovia.azcare4me.view.tracker.TrackerInterface value;
        public OnClickListenerImpl1 setValue(com.dalvovia.azcare4me.view.tracker.TrackerInterface value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSet(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dalvovia.azcare4me.view.tracker.TrackerInterface value;
        public OnClickListenerImpl2 setValue(com.dalvovia.azcare4me.view.tracker.TrackerInterface value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUpdateData(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.dalvovia.azcare4me.view.tracker.TrackerInterface value;
        public OnClickListenerImpl3 setValue(com.dalvovia.azcare4me.view.tracker.TrackerInterface value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goToSteps(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.dalvovia.azcare4me.view.tracker.TrackerInterface value;
        public OnClickListenerImpl4 setValue(com.dalvovia.azcare4me.view.tracker.TrackerInterface value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goToWeight(arg0); 
        }
    }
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
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.dalvovia.azcare4me.view.tracker.TrackerInterface value;
        public OnClickListenerImpl6 setValue(com.dalvovia.azcare4me.view.tracker.TrackerInterface value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goToBloodPressure(arg0); 
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.dalvovia.azcare4me.view.tracker.TrackerInterface value;
        public OnClickListenerImpl7 setValue(com.dalvovia.azcare4me.view.tracker.TrackerInterface value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPrevPage(arg0); 
        }
    }
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.dalvovia.azcare4me.view.tracker.TrackerInterface value;
        public OnClickListenerImpl8 setValue(com.dalvovia.azcare4me.view.tracker.TrackerInterface value) {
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
        flag 2 (0x3L): null
    flag mapping end*/
    //end
}
