/*
 * Holds typed references to the five views of the fragment_history layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Use
 * inflate(...) to create the view tree and bind(view) when the tree already exists. Every factory
 * ends in ViewDataBinding's bind or inflateInternal with R.layout.fragment_history, and the result
 * is cast to this type. The non-deprecated overloads only add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, so both sets follow
 * the same path.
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

public abstract class FragmentHistoryBinding extends ViewDataBinding {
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

  public FragmentHistoryBinding(Object _bindingComponent, View _root,
      ConstraintLayout layoutHistory, LinearLayout layoutNoData, ProgressBar progress,
      RecyclerView recyclerview, TextView textNoData) {
    // The 0 is the count of local observable fields, so this binding watches nothing and never
    // gets onFieldChange callbacks.
    super(_bindingComponent, _root, 0);
    this.layoutHistory = layoutHistory;
    this.layoutNoData = layoutNoData;
    this.progress = progress;
    this.recyclerview = recyclerview;
    this.textNoData = textNoData;
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View view) {
    // Uses whatever component was registered as the default with DataBindingUtil; the view must
    // come from fragment_history for the cast in the overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used for layout params; attachToRoot decides whether the new tree is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and attachToRoot false, as the overload at the end shows, so the
    // caller must add the returned root to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
  }

  @Deprecated
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentHistoryBinding)inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout params are applied to the inflated root.
    return (FragmentHistoryBinding)inflateInternal(inflater, R.layout.fragment_history, null, false, component);
  }
}
