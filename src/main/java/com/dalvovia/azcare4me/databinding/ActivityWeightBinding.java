package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Abstract binding for activity_weight: the view references the weight screen reads and the bound
 * handler variable.
 */
public abstract class ActivityWeightBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentWeightTv;

  @NonNull
  public final TextView dateRange;

  @NonNull
  public final PieChart stepPieChart;

  @NonNull
  public final ToolbarLightBinding toolbars;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final TextView weightGoalText;

  @Bindable
  protected TrackerInterface mHandler;

  protected ActivityWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentWeightTv, TextView dateRange, PieChart stepPieChart,
      ToolbarLightBinding toolbars, ViewPager viewpager, TextView weightGoalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentWeightTv = currentWeightTv;
    this.dateRange = dateRange;
    this.stepPieChart = stepPieChart;
    this.toolbars = toolbars;
    this.viewpager = viewpager;
    this.weightGoalText = weightGoalText;
  }

  public abstract void setHandler(@Nullable TrackerInterface handler);

  @Nullable
  public TrackerInterface getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWeightBinding>inflateInternal(inflater, R.layout.activity_weight, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWeightBinding>inflateInternal(inflater, R.layout.activity_weight, null, false, component);
  }

  public static ActivityWeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeightBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWeightBinding)bind(component, view, R.layout.activity_weight);
  }
}
