/*
 * Exposes three views of R.layout.fragment_acknowledgement as final fields: a ConstraintLayout, a
 * ProgressBar and a RecyclerView. All inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent() first. The
 * library creates the concrete subclass, whose constructor passes the views it found to this one.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;

public abstract class FragmentAcknowledgementBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutHistory;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Fields are assigned once here and never replaced, so callers can keep references to them. The
   * trailing zero passed to super means no observable fields are tracked.
   */
  public FragmentAcknowledgementBinding(Object _bindingComponent, View _root,
      ConstraintLayout layoutHistory, ProgressBar progress,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, 0);
    this.layoutHistory = layoutHistory;
    this.progress = progress;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static FragmentAcknowledgementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAcknowledgementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_acknowledgement, null, false, component);
  }

  @NonNull
  public static FragmentAcknowledgementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAcknowledgementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true and a non-null parent, the root is added to parent; in every case
    // the returned binding wraps the inflated root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_acknowledgement, parent, attachToParent, component);
  }

  public static FragmentAcknowledgementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAcknowledgementBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAcknowledgementBinding) ViewDataBinding.bind(component, view, R.layout.fragment_acknowledgement);
  }
}
