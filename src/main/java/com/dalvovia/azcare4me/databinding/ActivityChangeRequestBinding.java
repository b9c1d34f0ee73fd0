/*
 * Abstract binding for the change-request activity layout. It holds each view with an id, plus the
 * included toolbar's own binding, in public final fields set once by the constructor. Its static
 * methods inflate or bind the layout through ViewDataBinding and return an instance of this type.
 * The non-deprecated factories only add DataBindingUtil's default component and delegate to the
 * deprecated overloads.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class ActivityChangeRequestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout layoutProfile;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textClinic;

  @NonNull
  public final TextView textDateTime;

  @NonNull
  public final TextView textProgram;

  @NonNull
  public final TextView textPurpose;

  @NonNull
  public final TextView titleClinic;

  @NonNull
  public final TextView titleDateTime;

  @NonNull
  public final TextView titleProgram;

  @NonNull
  public final TextView titlePurpose;

  /**
   * The toolbar is an included layout, so it is held as its binding rather than as a view, and its
   * views are reached through it.
   */
  @NonNull
  public final ToolbarLightBinding toolbars;

  public ActivityChangeRequestBinding(Object _bindingComponent, View _root,
      Button btnSave, ConstraintLayout layoutProfile, LinearLayout linearLayout2, ImageView photo,
      ProgressBar progress, TextView textClinic, TextView textDateTime, TextView textProgram,
      TextView textPurpose, TextView titleClinic, TextView titleDateTime, TextView titleProgram,
      TextView titlePurpose, ToolbarLightBinding toolbars) {
    // The 1 is the number of observed local fields, here the toolbar binding, which the subclass
    // handles as local field 0.
    super(_bindingComponent, _root, 1);
    this.btnSave = btnSave;
    this.layoutProfile = layoutProfile;
    this.linearLayout2 = linearLayout2;
    this.photo = photo;
    this.progress = progress;
    this.textClinic = textClinic;
    this.textDateTime = textDateTime;
    this.textProgram = textProgram;
    this.textPurpose = textPurpose;
    this.titleClinic = titleClinic;
    this.titleDateTime = titleDateTime;
    this.titleProgram = titleProgram;
    this.titlePurpose = titlePurpose;
    this.toolbars = toolbars;
  }

  @NonNull
  public static ActivityChangeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangeRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the result is a detached view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because activity_change_request is the layout mapped to this binding
    // class.
    return (ActivityChangeRequestBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_request, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChangeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityChangeRequestBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_request, null, false, component);
  }

  public static ActivityChangeRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_change_request.
    return (ActivityChangeRequestBinding)ViewDataBinding.bind(component, view, R.layout.activity_change_request);
  }
}
