/*
 * Wraps four views of R.layout.fragment_blood_sugar_graph as final fields: a CombinedChart from
 * the MPAndroidChart library, a ProgressBar and two TextViews. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. Before that, it
 * fills in DataBindingUtil's default component where the caller gave none.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.CombinedChart;
import com.dalvovia.azcare4me.R;

public abstract class FragmentBloodSugarGraphBinding extends ViewDataBinding {
  @NonNull
  public final CombinedChart pointScatterChart;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView xAxisLabel;

  @NonNull
  public final TextView yAxisLabel;

  public FragmentBloodSugarGraphBinding(Object _bindingComponent, View _root,
      CombinedChart pointScatterChart, ProgressBar progress,
      TextView xAxisLabel, TextView yAxisLabel) {
    // Zero observable fields are registered, so setting data on pointScatterChart or the text
    // views never triggers a rebind; these views are updated directly through the fields.
    super(_bindingComponent, _root, 0);
    this.pointScatterChart = pointScatterChart;
    this.progress = progress;
    this.xAxisLabel = xAxisLabel;
    this.yAxisLabel = yAxisLabel;
  }

  @NonNull
  public static FragmentBloodSugarGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBloodSugarGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_blood_sugar_graph, null, false, component);
  }

  @NonNull
  public static FragmentBloodSugarGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBloodSugarGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Uses the same layout id as the two-argument path, so both produce the same view tree; only
    // the parent and attachment differ.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_blood_sugar_graph, parent, attachToParent, component);
  }

  public static FragmentBloodSugarGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBloodSugarGraphBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout; the cast
    // depends on that.
    return (FragmentBloodSugarGraphBinding) ViewDataBinding.bind(component, view, R.layout.fragment_blood_sugar_graph);
  }
}
