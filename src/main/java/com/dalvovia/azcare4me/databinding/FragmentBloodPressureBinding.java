/*
 * Gives typed access to six views of R.layout.fragment_blood_pressure: two FrameLayouts, a
 * LinearLayout, an ImageView, a ProgressBar and a RecyclerView. The root view is not among these
 * fields; the base class holds it as the binding's root. The static inflate overloads delegate to
 * ViewDataBinding.inflateInternal and the bind overloads to ViewDataBinding.bind. Each shorter
 * form first supplies DataBindingUtil.getDefaultComponent().
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;

public abstract class FragmentBloodPressureBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout indicatorBtn;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final ImageView moreInfo;

  @NonNull
  public final FrameLayout noDataLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rv;

  /**
   * The parameters are ordered alphabetically by field name, not by slot number; the subclass
   * passes bindings[2] first. Callers must therefore match arguments by name and type, not by slot
   * position.
   */
  public FragmentBloodPressureBinding(Object _bindingComponent, View _root,
      FrameLayout indicatorBtn, LinearLayout layoutItem, ImageView moreInfo,
      FrameLayout noDataLayout, ProgressBar progress, RecyclerView rv) {
    super(_bindingComponent, _root, 0);
    this.indicatorBtn = indicatorBtn;
    this.layoutItem = layoutItem;
    this.moreInfo = moreInfo;
    this.noDataLayout = noDataLayout;
    this.progress = progress;
    this.rv = rv;
  }

  @NonNull
  public static FragmentBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null for the parent means the root gets no parent layout params during inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_blood_pressure, null, false, component);
  }

  @NonNull
  public static FragmentBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_blood_pressure, parent, attachToParent, component);
  }

  public static FragmentBloodPressureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBloodPressureBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that has already been inflated, for example as part of a parent layout;
    // the cast assumes it is a fragment_blood_pressure tree.
    return (FragmentBloodPressureBinding) ViewDataBinding.bind(component, view, R.layout.fragment_blood_pressure);
  }
}
