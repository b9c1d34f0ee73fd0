/*
 * Gives typed access to the views of the fragment_step_graph layout: a CombinedChart from the
 * MPAndroidChart library, a progress bar, and two axis-label texts. Instances come from the
 * inflate overloads or from bind on an already inflated view. Each path ends in a ViewDataBinding
 * call keyed by R.layout.fragment_step_graph. The root view has no public field here and is
 * reached through getRoot.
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

public abstract class FragmentStepGraphBinding extends ViewDataBinding {
  @NonNull
  public final CombinedChart pointScatterChart;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView xAxisLabel;

  @NonNull
  public final TextView yAxisLabel;

  public FragmentStepGraphBinding(Object _bindingComponent, View _root,
      CombinedChart pointScatterChart, ProgressBar progress, TextView xAxisLabel,
      TextView yAxisLabel) {
    // A local field count of 0 means the base class watches no observable values for this layout.
    super(_bindingComponent, _root, 0);
    this.pointScatterChart = pointScatterChart;
    this.progress = progress;
    this.xAxisLabel = xAxisLabel;
    this.yAxisLabel = yAxisLabel;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the new layout is added to
   * root or only takes its layout parameters.
   */
  @NonNull
  public static FragmentStepGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStepGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStepGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // The cast holds because inflateInternal returns the binding registered for
    // R.layout.fragment_step_graph.
    return (FragmentStepGraphBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_step_graph, root, attachToRoot, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentStepGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return (FragmentStepGraphBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_step_graph, null, false, dataBindingComponent);
  }

  /**
   * Wraps a view already inflated from fragment_step_graph. Passing a view from another layout
   * would break the cast.
   */
  public static FragmentStepGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStepGraphBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
    return (FragmentStepGraphBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.fragment_step_graph);
  }
}
