/*
 * Declares the typed view fields for the activity_change_provider layout, including a
 * RecyclerView, a plain View and the included toolbar binding. It also provides the static inflate
 * and bind entry points for that layout. The overloads without a component pass DataBindingUtil's
 * default component on to the deprecated ones, which call into ViewDataBinding with the layout id.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityChangeProviderBinding extends ViewDataBinding {

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecyclerView changeProviderRv;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textView;

  /**
   * The binding of the included toolbar layout, not a view; toolbar views are reached through it.
   */
  @NonNull
  public final ToolbarLightBinding toolbars;

  /**
   * A plain View field, typed no more narrowly than View, so callers can use only the View API on
   * it without a cast.
   */
  @NonNull
  public final View view;

  public ActivityChangeProviderBinding(Object _bindingComponent, View _root,
      Button btnSave, RecyclerView changeProviderRv, ConstraintLayout layout,
      ConstraintLayout layout2, ProgressBar progress, TextView textView,
      ToolbarLightBinding toolbars, View view) {
    // The 1 is the count of observed local fields, which covers the contained toolbar binding.
    super(_bindingComponent, _root, 1);
    this.btnSave = btnSave;
    this.changeProviderRv = changeProviderRv;
    this.layout = layout;
    this.layout2 = layout2;
    this.progress = progress;
    this.textView = textView;
    this.toolbars = toolbars;
    this.view = view;
  }

  @NonNull
  public static ActivityChangeProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangeProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged; with attachToRoot false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result type is inferred from this method's return, so the layout id and the binding type
    // must stay paired.
    return ViewDataBinding.inflateInternal(inflater, com.dalvovia.azcare4me.R.layout.activity_change_provider, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChangeProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller adds the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.inflateInternal(inflater, com.dalvovia.azcare4me.R.layout.activity_change_provider, null, false, component);
  }

  public static ActivityChangeProviderBinding bind(@NonNull View view) {
    // For a view already inflated from activity_change_provider; it attaches a binding to that
    // view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeProviderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is activity_change_provider; a view from another layout
    // would not yield this binding type.
    return (ActivityChangeProviderBinding) ViewDataBinding.bind(component, view, com.dalvovia.azcare4me.R.layout.activity_change_provider);
  }
}
