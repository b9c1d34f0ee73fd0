/*
 * Declares the typed view holder for the activity_forgot_password layout. It exposes one final
 * field per view with an id, two Guideline fields, and the binding of the included toolbar_light
 * layout. It declares no binding variables. The static inflate and bind overloads hand the layout
 * id to ViewDataBinding, which builds the concrete subclass and passes the located views into the
 * constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editContactNo;

  @NonNull
  public final Guideline glH225;

  @NonNull
  public final Guideline glH775;

  @NonNull
  public final ConstraintLayout layoutProfile;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textDob;

  @NonNull
  public final TextView textHintPatientName;

  @NonNull
  public final TextView titleContactNo;

  @NonNull
  public final TextView titleNewPass;

  /**
   * The included toolbar's own binding; its inner views are reached through it rather than through
   * fields here.
   */
  @NonNull
  public final ToolbarLightBinding toolbars;

  public ActivityForgotPasswordBinding(Object _bindingComponent, View _root,
      Button btnSave, EditText editContactNo, Guideline glH225,
      Guideline glH775, ConstraintLayout layoutProfile, ImageView photo, ProgressBar progress,
      TextView textDob, TextView textHintPatientName, TextView titleContactNo,
      TextView titleNewPass, ToolbarLightBinding toolbars) {
    // One observed local field, matching the single nested binding held in toolbars.
    super(_bindingComponent, _root, 1);
    this.btnSave = btnSave;
    this.editContactNo = editContactNo;
    this.glH225 = glH225;
    this.glH775 = glH775;
    this.layoutProfile = layoutProfile;
    this.photo = photo;
    this.progress = progress;
    this.textDob = textDob;
    this.textHintPatientName = textHintPatientName;
    this.titleContactNo = titleContactNo;
    this.titleNewPass = titleNewPass;
    this.toolbars = toolbars;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, no attachment, and the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no parent layout parameters apply, so the caller adds the returned root
    // view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same inflation with a parent and attach choice given by the caller, still using the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding found for this layout id to this type.
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
