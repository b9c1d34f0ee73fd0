/*
 * Typed handle to the views of the notification_list_item layout, which include two buttons, two
 * images and two text views. It keeps one final reference per view and offers static entry points
 * that inflate the layout or bind a view that already exists. Overloads without a component
 * argument fetch DataBindingUtil's default component and forward to the deprecated overloads.
 * Those overloads call ViewDataBinding with R.layout.notification_list_item and cast the result to
 * this type.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class NotificationListItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView imageThumbnail;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final ConstraintLayout layoutNotification;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView notificationListItemDate;

  @NonNull
  public final TextView textDescription;

  /**
   * Parameters follow the alphabetical order of the field names. Both buttons share a type, and so
   * do both images, so swapping btnNo and btnYes, or imageLogo and imageThumbnail, would still
   * compile and would silently bind the wrong view.
   */
  public NotificationListItemBinding(Object _bindingComponent, View _root, Button btnNo,
      Button btnYes, ImageView imageLogo, ImageView imageThumbnail, LinearLayout layoutButton,
      ConstraintLayout layoutNotification, LinearLayout linearLayout4,
      TextView notificationListItemDate, TextView textDescription) {
    // Zero local fields are observed, so no change listeners are registered for this binding.
    super(_bindingComponent, _root, 0);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.imageLogo = imageLogo;
    this.imageThumbnail = imageThumbnail;
    this.layoutButton = layoutButton;
    this.layoutNotification = layoutNotification;
    this.linearLayout4 = linearLayout4;
    this.notificationListItemDate = notificationListItemDate;
    this.textDescription = textDescription;
  }

  public static NotificationListItemBinding bind(@NonNull View view) {
    // Fetches the default component on each call and passes it on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static NotificationListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view instead of creating one; the layout id selects the binding
    // class that ViewDataBinding builds.
    return (NotificationListItemBinding)ViewDataBinding.bind(component, view, R.layout.notification_list_item);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only lends layout
    // parameters.
    return (NotificationListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.notification_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns the inflated view on its own, attached to no parent.
    return (NotificationListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.notification_list_item, null, false, component);
  }
}
