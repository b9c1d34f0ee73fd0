/*
 * Gives typed access to the views of the fragment_upcoming layout: a RecyclerView, a progress bar,
 * and a no-data LinearLayout with its TextView, all under a ConstraintLayout exposed as layout.
 * Callers get an instance from an inflate overload or from bind on an already inflated view. Each
 * path ends in a ViewDataBinding call keyed by R.layout.fragment_upcoming, and the result is cast
 * to this type.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;

public abstract class FragmentUpcomingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textNoData;

  public FragmentUpcomingBinding(Object _bindingComponent, View _root,
      ConstraintLayout layout, LinearLayout layoutNoData, ProgressBar progress,
      RecyclerView recyclerview, TextView textNoData) {
    // With a local field count of 0, the base class registers no listeners for observable values.
    super(_bindingComponent, _root, 0);
    this.layout = layout;
    this.layoutNoData = layoutNoData;
    this.progress = progress;
    this.recyclerview = recyclerview;
    this.textNoData = textNoData;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the inflated layout is added
   * to root or only sized by its parameters.
   */
  @NonNull
  public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root returns without container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    return (FragmentUpcomingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_upcoming, root, attachToRoot, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // Null parent and false, so the caller must attach the returned root itself.
    return (FragmentUpcomingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_upcoming, null, false, dataBindingComponent);
  }

  /**
   * Wraps a view already inflated from fragment_upcoming. The cast fails for views from other
   * layouts.
   */
  public static FragmentUpcomingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpcomingBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
    return (FragmentUpcomingBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.fragment_upcoming);
  }
}
