/*
 * Holds typed references to the blood-sugar screen's views, the included toolbar binding and the
 * bindable handler, and creates instances either by inflating R.layout.activity_blood_sugar or by
 * binding an existing view. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, using the
 * default component when the caller passes none. A concrete subclass supplies setHandler and the
 * actual binding logic.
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

public abstract class ActivityBloodSugarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final LinearLayout afterMealIndi;

  @NonNull
  public final TextView currentBloodTv;

  @NonNull
  public final TextView dateRange;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout indicatorBlue;

  @NonNull
  public final LinearLayout moreInfo;

  @NonNull
  public final ImageView refreshView;

  @NonNull
  public final PieChart stepPieChart;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ToolbarLightBinding toolbars;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Read through getHandler; it is written only by the subclass's setHandler, which is also
   * responsible for scheduling a rebind.
   */
  @Bindable
  public TrackerInterface mHandler;

  public ActivityBloodSugarBinding(Object _bindingComponent, View _root,
      RelativeLayout activityMain, LinearLayout afterMealIndi, TextView currentBloodTv,
      TextView dateRange, ImageView imageView, LinearLayout indicatorBlue, LinearLayout moreInfo,
      ImageView refreshView, PieChart stepPieChart, TextView textView, ToolbarLightBinding toolbars,
      ViewPager viewpager) {
    // The 1 tells ViewDataBinding how many local observable fields to track.
    super(_bindingComponent, _root, 1);
    this.activityMain = activityMain;
    this.afterMealIndi = afterMealIndi;
    this.currentBloodTv = currentBloodTv;
    this.dateRange = dateRange;
    this.imageView = imageView;
    this.indicatorBlue = indicatorBlue;
    this.moreInfo = moreInfo;
    this.refreshView = refreshView;
    this.stepPieChart = stepPieChart;
    this.textView = textView;
    this.toolbars = toolbars;
    this.viewpager = viewpager;
  }

  /**
   * Implementations are expected to store the handler in mHandler and mark the binding dirty.
   */
  public abstract void setHandler(@Nullable TrackerInterface handler);

  @Nullable
  public TrackerInterface getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers that never set one get null here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBloodSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBloodSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_blood_sugar and returns the binding that the library creates for its root.
    return ViewDataBinding.<ActivityBloodSugarBinding>inflateInternal(inflater, R.layout.activity_blood_sugar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBloodSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and without attaching, so the caller must add the returned
    // root itself.
    return ViewDataBinding.<ActivityBloodSugarBinding>inflateInternal(inflater, R.layout.activity_blood_sugar, null, false, component);
  }

  /**
   * Binds to a view that has already been inflated from activity_blood_sugar rather than inflating
   * a new one.
   */
  public static ActivityBloodSugarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBloodSugarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning a binding of this layout's type for
    // R.layout.activity_blood_sugar.
    return (ActivityBloodSugarBinding)bind(component, view, R.layout.activity_blood_sugar);
  }
}
