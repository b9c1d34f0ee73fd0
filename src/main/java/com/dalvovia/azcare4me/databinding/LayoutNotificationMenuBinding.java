/*
 * Declares the typed view holder for the notification-menu layout: a ConstraintLayout container
 * and two ImageViews, one for the notification image and one for an indicator dot. Each static
 * bind and inflate overload fills in the default component where none is given. All of them end in
 * ViewDataBinding.bind or inflateInternal with R.layout.layout_notification_menu, and the concrete
 * binding for that layout supplies the three final fields through the constructor.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class LayoutNotificationMenuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageIndicatorDot;

  @NonNull
  public final ImageView imageNotification;

  public LayoutNotificationMenuBinding(Object _bindingComponent, View _root,
      ConstraintLayout container, ImageView imageIndicatorDot, ImageView imageNotification) {
    // The 0 means the binding tracks no observable fields, so it registers no change listeners.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.imageIndicatorDot = imageIndicatorDot;
    this.imageNotification = imageNotification;
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static LayoutNotificationMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNotificationMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which concrete binding is built for the view; the result is cast to
    // this type.
    return (LayoutNotificationMenuBinding)ViewDataBinding.bind(component, view, R.layout.layout_notification_menu);
  }

  @NonNull
  public static LayoutNotificationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNotificationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Following LayoutInflater rules, root supplies layout parameters, and the view is added to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNotificationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutNotificationMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_notification_menu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutNotificationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent and the caller must
    // add it to a hierarchy itself.
    return (LayoutNotificationMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_notification_menu, null, false, component);
  }
}
