/*
 * Holds references to the scatter chart, progress bar and two axis labels of the
 * fragment_weight_graph layout. It provides static ways to inflate that layout or bind to a view
 * already inflated from it. The short bind and inflate overloads supply DataBindingUtil's default
 * component and forward to the deprecated overloads, which hand the layout id to the
 * ViewDataBinding base and cast its result. Subclasses pass the found views in the constructor's
 * alphabetical parameter order.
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

import com.github.mikephil.charting.charts.ScatterChart;
import com.dalvovia.azcare4me.R;

public abstract class FragmentWeightGraphBinding extends ViewDataBinding {
  @NonNull
  public final ScatterChart pointScatterChart;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView xAxisLabel;

  @NonNull
  public final TextView yAxisLabel;

  /**
   * The 0 passed to super means this binding watches no observable fields.
   */
  public FragmentWeightGraphBinding(Object _bindingComponent, View _root,
      ScatterChart pointScatterChart, ProgressBar progress, TextView xAxisLabel,
      TextView yAxisLabel) {
    super(_bindingComponent, _root, 0);
    this.pointScatterChart = pointScatterChart;
    this.progress = progress;
    this.xAxisLabel = xAxisLabel;
    this.yAxisLabel = yAxisLabel;
  }

  public static FragmentWeightGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; root may be null.
   */
  @NonNull
  public static FragmentWeightGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeightGraphBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWeightGraphBinding)bind(component, view, R.layout.fragment_weight_graph);
  }

  @Deprecated
  @NonNull
  public static FragmentWeightGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentWeightGraphBinding)inflateInternal(inflater, R.layout.fragment_weight_graph, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeightGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeightGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the returned
    // root itself.
    return (FragmentWeightGraphBinding)inflateInternal(inflater, R.layout.fragment_weight_graph, null, false, component);
  }
}
