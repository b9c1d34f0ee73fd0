/*
 * Declares the typed view references for the blood-pressure tracker screen, together with a
 * bindable handler and static factories. The constructor stores views found by a concrete
 * subclass, including the PieChart, the ViewPager and the included toolbar binding. setHandler is
 * left abstract, so the subclass decides how a new handler is recorded, while getHandler returns
 * mHandler. The inflate overloads and bind go through ViewDataBinding with
 * R.layout.activity_blood_pressure, so callers receive this abstract type.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class ActivityBloodPressureBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout activityMain;
    @NonNull
    public final ImageView btnIxdadexSync;
    @NonNull
    public final TextView currentBloodTv;
    @NonNull
    public final LinearLayout dateLayout;
    @NonNull
    public final TextView dateRange;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    public final LinearLayout navigationLayout;
    @NonNull
    public final ImageView refreshView;
    @NonNull
    public final PieChart stepPieChart;
    @NonNull
    public final TextView title;
    @NonNull
    public final ToolbarLightBinding toolbars;
    @NonNull
    public final ViewPager viewpager;
    @Bindable
    public TrackerInterface mHandler;
    public ActivityBloodPressureBinding(Object _bindingComponent, View _root,
        RelativeLayout activityMain, ImageView btnIxdadexSync, TextView currentBloodTv,
        LinearLayout dateLayout, TextView dateRange, ImageView imageView, ImageView imageView2,
        RelativeLayout mainLayout, LinearLayout navigationLayout, ImageView refreshView,
        PieChart stepPieChart, TextView title, ToolbarLightBinding toolbars, ViewPager viewpager) {
        // The 1 is the number of observable local fields, used for the included toolbar binding.
        super(_bindingComponent, _root, 1);
        this.activityMain = activityMain;
        this.btnIxdadexSync = btnIxdadexSync;
        this.currentBloodTv = currentBloodTv;
        this.dateLayout = dateLayout;
        this.dateRange = dateRange;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.mainLayout = mainLayout;
        this.navigationLayout = navigationLayout;
        this.refreshView = refreshView;
        this.stepPieChart = stepPieChart;
        this.title = title;
        this.toolbars = toolbars;
        this.viewpager = viewpager;
    }
    /**
     * Abstract, so the concrete binding chooses how a new handler is recorded. getHandler only
     * returns mHandler, so it reflects the handler only if the subclass assigns that field.
     */
    public abstract void setHandler(@Nullable TrackerInterface handler);
    @Nullable
    public TrackerInterface getHandler() { return mHandler; }
    @NonNull
    public static ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ActivityBloodPressureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_blood_pressure, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates without a parent, so the caller must attach the returned root view itself.
        return (ActivityBloodPressureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_blood_pressure, null, false, bindingComponent);
    }
    public static ActivityBloodPressureBinding bind(@NonNull View view) {
        // Binds an existing view of this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBloodPressureBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ActivityBloodPressureBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_blood_pressure);
    }
}
