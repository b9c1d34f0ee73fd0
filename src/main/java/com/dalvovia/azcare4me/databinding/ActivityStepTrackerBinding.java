/*
 * Declares typed view handles for the step tracker layout and one bindable TrackerInterface
 * handler, and leaves setHandler to a subclass that applies it to the views. The static bind and
 * inflate overloads all lead to ViewDataBinding.bind or inflateInternal with
 * R.layout.activity_step_tracker and cast the result. When the caller gives no component, they use
 * the default one. The constructor only stores views that a subclass has already located.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.PieChart;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.tracker.TrackerInterface;

public abstract class ActivityStepTrackerBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout activityMain;
    @NonNull
    public final TextView currentStepTv;
    @NonNull
    public final TextView dateRange;
    @NonNull
    public final PieChart stepPieChart;
    @NonNull
    public final LinearLayout stepVal;
    @NonNull
    public final ToolbarLightBinding toolbars;
    @NonNull
    public final TextView totalAvg;
    @NonNull
    public final TextView totalStepTv;
    @NonNull
    public final TextView totalStreak;
    @NonNull
    public final ViewPager viewpager;
    /**
     * Kept here for getHandler; in the shown subclass only setHandler also sets the dirty bit and
     * requests a rebind, so assigning this field directly changes no listeners.
     */
    @Bindable
    public TrackerInterface handler;

    public ActivityStepTrackerBinding(Object localFieldId, View root, RelativeLayout activityMain, TextView currentStepTv, TextView dateRange, PieChart stepPieChart, LinearLayout stepVal, ToolbarLightBinding toolbars, TextView totalAvg, TextView totalStepTv, TextView totalStreak, ViewPager viewpager) {
        // The 1 tells the base class how many local fields it observes; the included toolbar is
        // the only one.
        super(localFieldId, root, 1);
        this.activityMain = activityMain;
        this.currentStepTv = currentStepTv;
        this.dateRange = dateRange;
        this.stepPieChart = stepPieChart;
        this.stepVal = stepVal;
        this.toolbars = toolbars;
        this.totalAvg = totalAvg;
        this.totalStepTv = totalStepTv;
        this.totalStreak = totalStreak;
        this.viewpager = viewpager;
    }

    @Nullable
    public TrackerInterface getHandler() {
        return handler;
    }

    public abstract void setHandler(@Nullable TrackerInterface handler);

    /**
     * Attaches to a view tree that is already inflated, and that tree must come from
     * activity_step_tracker.
     */
    public static ActivityStepTrackerBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStepTrackerBinding bind(@NonNull View root, @Nullable Object localFieldId) {
        // The cast holds because the layout id decides which binding class ViewDataBinding creates
        // for the tree.
        return (ActivityStepTrackerBinding) ViewDataBinding.bind(localFieldId, root, R.layout.activity_step_tracker);
    }

    @NonNull
    public static ActivityStepTrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStepTrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object localFieldId) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return (ActivityStepTrackerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_step_tracker, root, attachToRoot, localFieldId);
    }

    @NonNull
    public static ActivityStepTrackerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStepTrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object localFieldId) {
        // A null parent with attachToRoot false gives a detached tree that the caller must place
        // itself.
        return inflate(inflater, null, false, localFieldId);
    }
}
