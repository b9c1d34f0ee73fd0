/*
 * Gives typed access to the views of the activity_accept_terms_conditions layout, including an
 * included light toolbar that carries its own binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout resource, and bind attaches to a view already
 * inflated from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). ActivityAcceptTermsConditionsBindingImpl fills the fields
 * through the constructor.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class ActivityAcceptTermsConditionsBinding extends ViewDataBinding {
  @NonNull
  public final Button agreeBtn;

  @NonNull
  public final ToolbarLightBinding toolbars;

  @NonNull
  public final WebView webView;

  public ActivityAcceptTermsConditionsBinding(Object _bindingComponent, View _root,
      Button agreeBtn, ToolbarLightBinding toolbars, WebView webView) {
    // The 1 reserves one observed local field slot in ViewDataBinding, which the subclass handles
    // as local field id 0 for the toolbar binding.
    super(_bindingComponent, _root, 1);
    this.agreeBtn = agreeBtn;
    this.toolbars = toolbars;
    this.webView = webView;
  }

  @NonNull
  public static ActivityAcceptTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so both entry points
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAcceptTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  @NonNull
  public static ActivityAcceptTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAcceptTermsConditionsBinding>inflateInternal(inflater, R.layout.activity_accept_terms_conditions, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAcceptTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view is inflated with no parent and is not attached, so the caller must add it to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityAcceptTermsConditionsBinding>inflateInternal(inflater, R.layout.activity_accept_terms_conditions, null, false, component);
  }

  public static ActivityAcceptTermsConditionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAcceptTermsConditionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_accept_terms_conditions, since the
    // lookup is keyed by that layout id.
    return (ActivityAcceptTermsConditionsBinding)bind(component, view, R.layout.activity_accept_terms_conditions);
  }
}
