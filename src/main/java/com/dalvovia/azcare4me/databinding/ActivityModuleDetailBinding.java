/*
 * Declares the typed views of the activity_module_detail layout, including a nested toolbar_light
 * binding and a VideoEnabledWebView, plus a bindable ModuleInterface handler. The static inflate
 * and bind overloads create or attach the binding for that layout, using DataBindingUtil's default
 * component when none is given; the subclass supplies setHandler and fills the view fields.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.healthtips.ModuleInterface;
import com.dalvovia.azcare4me.view.webview.VideoEnabledWebView;

public abstract class ActivityModuleDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView moduleDesc;

  @NonNull
  public final TextView moduleTitle;

  @NonNull
  public final FrameLayout nonVideoLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarLightBinding toolbars;

  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View videoLoading;

  @NonNull
  public final VideoEnabledWebView webView;

  /**
   * Holds the layout's handler variable; setHandler in the subclass assigns it, and it is null
   * until set.
   */
  @Bindable
  public ModuleInterface mHandler;

  public ActivityModuleDetailBinding(Object _bindingComponent, View _root,
      TextView moduleDesc, TextView moduleTitle, FrameLayout nonVideoLayout, ProgressBar progress,
      ScrollView scrollView, ToolbarLightBinding toolbars, RelativeLayout videoLayout,
      View videoLoading, VideoEnabledWebView webView) {
    // One local observable field, used for the toolbar include.
    super(_bindingComponent, _root, 1);
    this.moduleDesc = moduleDesc;
    this.moduleTitle = moduleTitle;
    this.nonVideoLayout = nonVideoLayout;
    this.progress = progress;
    this.scrollView = scrollView;
    this.toolbars = toolbars;
    this.videoLayout = videoLayout;
    this.videoLoading = videoLoading;
    this.webView = webView;
  }

  @Nullable
  public ModuleInterface getHandler() {
    return mHandler;
  }

  /**
   * Implemented by the subclass, whose setVariable also routes variable id 1 here.
   */
  public abstract void setHandler(@Nullable ModuleInterface handler);

  @NonNull
  public static ActivityModuleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModuleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_module_detail and builds its binding; attachToRoot decides whether the
    // view is added to root.
    return ViewDataBinding.<ActivityModuleDetailBinding>inflateInternal(inflater, R.layout.activity_module_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModuleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModuleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view comes back detached.
    return ViewDataBinding.<ActivityModuleDetailBinding>inflateInternal(inflater, R.layout.activity_module_detail, null, false, component);
  }

  public static ActivityModuleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModuleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_module_detail.
    return (ActivityModuleDetailBinding)bind(component, view, R.layout.activity_module_detail);
  }
}
