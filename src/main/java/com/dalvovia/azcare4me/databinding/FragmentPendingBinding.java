/*
 * Holds the pending screen's five views as public final fields and offers static ways to inflate
 * fragment_pending or wrap a view that already shows it. The four-argument inflate and the
 * two-argument bind do the work through ViewDataBinding. The shorter overloads only add
 * DataBindingUtil.getDefaultComponent(), and those taking an explicit component are deprecated.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;

public abstract class FragmentPendingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final ConstraintLayout layoutPending;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textNoData;

  /**
   * Each view arrives already cast by the implementing class; this constructor only stores them
   * after the base class is set up with zero observable fields.
   */
  public FragmentPendingBinding(Object _bindingComponent, View _root, LinearLayout layoutNoData,
      ConstraintLayout layoutPending, ProgressBar progress, RecyclerView recyclerview,
      TextView textNoData) {
    super(_bindingComponent, _root, 0);
    this.layoutNoData = layoutNoData;
    this.layoutPending = layoutPending;
    this.progress = progress;
    this.recyclerview = recyclerview;
    this.textNoData = textNoData;
  }

  @NonNull
  public static FragmentPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no container's layout params apply, and the root stays detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pending, null, false, component);
  }

  @NonNull
  public static FragmentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; with a null root it cannot be.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pending, root, attachToRoot, component);
  }

  public static FragmentPendingBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPendingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPendingBinding)bind(component, view, R.layout.fragment_pending);
  }
}
