/*
 * Typed holder for the views of the fragment_program layout, plus static factories that either
 * inflate that layout or attach to a view already inflated from it. Each overload without a
 * component argument supplies DataBindingUtil.getDefaultComponent and delegates to its deprecated
 * twin, which does the work through inflateInternal or bind. FragmentProgramBindingImpl maps the
 * views and passes them in through the constructor, where each final field is set once.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalvovia.azcare4me.R;

public abstract class FragmentProgramBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fabProgram;

  @NonNull
  public final FloatingActionButton fragmentProgramAdd;

  @NonNull
  public final ConstraintLayout layoutHistory;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textNoData;

  @NonNull
  public final TextView titleProgramDetails;

  public FragmentProgramBinding(Object _bindingComponent, View _root,
      ImageView fabProgram, FloatingActionButton fragmentProgramAdd,
      ConstraintLayout layoutHistory, LinearLayout layoutNoData, ProgressBar progress,
      RecyclerView recyclerview, TextView textNoData, TextView titleProgramDetails) {
    // The 0 is the number of observable local fields this binding watches: none.
    super(_bindingComponent, _root, 0);
    this.fabProgram = fabProgram;
    this.fragmentProgramAdd = fragmentProgramAdd;
    this.layoutHistory = layoutHistory;
    this.layoutNoData = layoutNoData;
    this.progress = progress;
    this.recyclerview = recyclerview;
    this.textNoData = textNoData;
    this.titleProgramDetails = titleProgramDetails;
  }

  @NonNull
  public static FragmentProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false means the returned root is detached, so the caller must add
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<FragmentProgramBinding>inflateInternal(inflater, R.layout.fragment_program, null, false, component);
  }

  @NonNull
  public static FragmentProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent given, the root's layout params come from that parent. attachToRoot decides
    // whether the root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProgramBinding>inflateInternal(inflater, R.layout.fragment_program, root, attachToRoot, component);
  }

  /**
   * Wraps an existing fragment_program view instead of inflating a new one.
   */
  public static FragmentProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProgramBinding bind(@NonNull View view, @Nullable Object component) {
    // The deprecated overload does the actual binding and casts the result to this type.
    return (FragmentProgramBinding)bind(component, view, R.layout.fragment_program);
  }
}
