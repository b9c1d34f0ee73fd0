/*
 * Declares the typed views of the activity_login_unlock layout, including a nested toolbar_light
 * binding, and the static entry points that create them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload in the base bind
 * call, passing DataBindingUtil's default component when the caller gives none. The generated
 * subclass fills the fields through the constructor.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.login.OtpEditText;

public abstract class ActivityLoginUnlockBinding extends ViewDataBinding {
  @NonNull
  public final Guideline activityLoginUnlockH2;

  @NonNull
  public final ImageView activityLoginUnlockImg;

  @NonNull
  public final ImageView activityLoginUnlockLock;

  @NonNull
  public final EditText activityLoginUnlockNric;

  @NonNull
  public final TextView activityLoginUnlockNricTv;

  @NonNull
  public final OtpEditText activityLoginUnlockOtp;

  @NonNull
  public final TextView activityLoginUnlockOtpNum;

  @NonNull
  public final Button activityLoginUnlockSendotp;

  @NonNull
  public final TextView activityLoginUnlockTimer;

  @NonNull
  public final Button activityLoginUnlockUnlock;

  @NonNull
  public final ProgressBar progress;

  /**
   * Binding of the included toolbar layout rather than a plain view; the subclass invalidates it
   * and runs its pending work together with this binding.
   */
  @NonNull
  public final ToolbarLightBinding toolbars;

  public ActivityLoginUnlockBinding(Object _bindingComponent, View _root,
      Guideline activityLoginUnlockH2, ImageView activityLoginUnlockImg,
      ImageView activityLoginUnlockLock, EditText activityLoginUnlockNric,
      TextView activityLoginUnlockNricTv, OtpEditText activityLoginUnlockOtp,
      TextView activityLoginUnlockOtpNum, Button activityLoginUnlockSendotp,
      TextView activityLoginUnlockTimer, Button activityLoginUnlockUnlock, ProgressBar progress,
      ToolbarLightBinding toolbars) {
    // The third argument, 1, is the count of local observable fields; the single slot is the
    // toolbar binding, which the subclass's onFieldChange handles as field 0.
    super(_bindingComponent, _root, 1);
    this.activityLoginUnlockH2 = activityLoginUnlockH2;
    this.activityLoginUnlockImg = activityLoginUnlockImg;
    this.activityLoginUnlockLock = activityLoginUnlockLock;
    this.activityLoginUnlockNric = activityLoginUnlockNric;
    this.activityLoginUnlockNricTv = activityLoginUnlockNricTv;
    this.activityLoginUnlockOtp = activityLoginUnlockOtp;
    this.activityLoginUnlockOtpNum = activityLoginUnlockOtpNum;
    this.activityLoginUnlockSendotp = activityLoginUnlockSendotp;
    this.activityLoginUnlockTimer = activityLoginUnlockTimer;
    this.activityLoginUnlockUnlock = activityLoginUnlockUnlock;
    this.progress = progress;
    this.toolbars = toolbars;
  }

  @NonNull
  public static ActivityLoginUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; the four-argument form is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_login_unlock and builds its binding; with attachToRoot false the root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityLoginUnlockBinding>inflateInternal(inflater, R.layout.activity_login_unlock, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityLoginUnlockBinding>inflateInternal(inflater, R.layout.activity_login_unlock, null, false, component);
  }

  public static ActivityLoginUnlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginUnlockBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_login_unlock; the cast relies on the view coming
    // from that layout.
    return (ActivityLoginUnlockBinding)bind(component, view, R.layout.activity_login_unlock);
  }
}
