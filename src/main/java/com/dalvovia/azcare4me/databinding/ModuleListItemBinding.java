/*
 * Typed handle to the views of the module_list_item layout: it keeps one final reference per view
 * and offers static entry points that either inflate the layout or attach to a view that already
 * exists. Each bind or inflate overload without a component argument fetches DataBindingUtil's
 * default component and forwards to the matching deprecated overload. That overload calls into
 * ViewDataBinding with R.layout.module_list_item and casts the result to this type. The view
 * fields are set once in the constructor and never reassigned.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class ModuleListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final TextView moduleDesc;

  @NonNull
  public final ImageView moduleImg;

  @NonNull
  public final FrameLayout moduleImgLayout;

  @NonNull
  public final TextView moduleTitle;

  @NonNull
  public final LinearLayout moduleTitleLayout;

  public ModuleListItemBinding(Object _bindingComponent, View _root, ImageView imagePlay,
      FrameLayout mainLayout, TextView moduleDesc, ImageView moduleImg, FrameLayout moduleImgLayout,
      TextView moduleTitle, LinearLayout moduleTitleLayout) {
    // The 0 tells ViewDataBinding that this binding observes no local fields.
    super(_bindingComponent, _root, 0);
    this.imagePlay = imagePlay;
    this.mainLayout = mainLayout;
    this.moduleDesc = moduleDesc;
    this.moduleImg = moduleImg;
    this.moduleImgLayout = moduleImgLayout;
    this.moduleTitle = moduleTitle;
    this.moduleTitleLayout = moduleTitleLayout;
  }

  public static ModuleListItemBinding bind(@NonNull View view) {
    // Lets callers skip passing a component; the default one is looked up on each call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ModuleListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was already inflated instead of creating a new one; the layout id tells
    // ViewDataBinding which binding class to build.
    return (ModuleListItemBinding)ViewDataBinding.bind(component, view, R.layout.module_list_item);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ModuleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters and the caller adds the view later.
    return (ModuleListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ModuleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns the layout's root view unattached, with no parent to derive
    // layout parameters from.
    return (ModuleListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_list_item, null, false, component);
  }
}
