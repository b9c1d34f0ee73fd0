/*
 * Declares the typed view holder for the activity_forgot layout, with one final field per view
 * that has an id and no binding variables. Inflation and binding go through ViewDataBinding, which
 * creates the concrete subclass and passes in the views it found. The static overloads differ only
 * in parent handling and in whether the default component is used.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class ActivityForgotBinding extends ViewDataBinding {
  @NonNull
  public final Button backBtn;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final EditText forgotText;

  @NonNull
  public final TextView forgotTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final Toolbar toolbar;

  public ActivityForgotBinding(Object _bindingComponent, View _root,
      Button backBtn, ScrollView container, EditText forgotText, TextView forgotTitle,
      ProgressBar progressBar, Button submitBtn, Toolbar toolbar) {
    // Zero observed local fields, since this layout has no nested binding and no observable
    // variable.
    super(_bindingComponent, _root, 0);
    this.backBtn = backBtn;
    this.container = container;
    this.forgotText = forgotText;
    this.forgotTitle = forgotTitle;
    this.progressBar = progressBar;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the caller must place the returned root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_forgot, null, false, component);
  }

  /**
   * Lets the caller pass a parent for layout parameters and decide whether to attach to it, still
   * with the default component.
   */
  @NonNull
  public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_forgot, root, attachToRoot, component);
  }

  public static ActivityForgotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding returned for this layout id to this type.
    return (ActivityForgotBinding)bind(component, view, R.layout.activity_forgot);
  }
}
