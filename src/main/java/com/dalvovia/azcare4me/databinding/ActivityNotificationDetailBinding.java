/*
 * Declares the typed view holder for activity_notification_detail: an ImageView, a
 * ConstraintLayout, two TextViews and the included toolbar's binding, all public final and set
 * once through the constructor. The inflate overloads create a new tree from the layout, and the
 * bind overloads wrap one already inflated. Overloads without a component forward with
 * DataBindingUtil.getDefaultComponent().
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class ActivityNotificationDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageDisplay;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  /**
   * A nested binding rather than a View; it is the one local field this binding observes, which is
   * why super() below is given 1.
   */
  @NonNull
  public final ToolbarLightBinding toolbars;

  /**
   * Called with views ActivityNotificationDetailBindingImpl has already mapped; argument order
   * must match its casts.
   */
  public ActivityNotificationDetailBinding(Object _bindingComponent, View _root,
      ImageView imageDisplay, ConstraintLayout layout, TextView textDesc,
      TextView textTitle, ToolbarLightBinding toolbars) {
    super(_bindingComponent, _root, 1);
    this.imageDisplay = imageDisplay;
    this.layout = layout;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
    this.toolbars = toolbars;
  }

  @NonNull
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and false mean the new tree is neither attached nor given parent layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityNotificationDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_notification_detail, null, false, component);
  }

  @NonNull
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityNotificationDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_notification_detail, root, attachToRoot, component);
  }

  /**
   * Expects the root of an already inflated activity_notification_detail tree.
   */
  public static ActivityNotificationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityNotificationDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_notification_detail);
  }
}
