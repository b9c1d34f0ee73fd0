/*
 * Declares the typed view fields for the activity_change_password layout and the static entry
 * points that turn that layout into a binding. The inflate and bind overloads without a component
 * pass DataBindingUtil's default component on to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id and return the
 * binding those calls produce. The subclass ActivityChangePasswordBindingImpl fills every field
 * through the constructor.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editCurPass;

  @NonNull
  public final EditText editNewPass;

  @NonNull
  public final EditText editRetypePass;

  @NonNull
  public final ConstraintLayout layoutProfile;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textHintNewPassword;

  @NonNull
  public final TextView titleCurPass;

  @NonNull
  public final TextView titleNewPass;

  @NonNull
  public final TextView titleRetypePass;

  /**
   * Holds the included toolbar's own binding rather than a view, so toolbar views are reached
   * through it.
   */
  @NonNull
  public final ToolbarLightBinding toolbars;

  public ActivityChangePasswordBinding(Object _bindingComponent, View _root,
      Button btnSave, EditText editCurPass, EditText editNewPass, EditText editRetypePass,
      ConstraintLayout layoutProfile, ImageView photo, ProgressBar progress, ScrollView scrollView,
      TextView textHintNewPassword, TextView titleCurPass, TextView titleNewPass,
      TextView titleRetypePass, ToolbarLightBinding toolbars) {
    // The 1 is the number of local fields the base class observes, here only the contained toolbar
    // binding, which the Impl handles as local field 0.
    super(_bindingComponent, _root, 1);
    this.btnSave = btnSave;
    this.editCurPass = editCurPass;
    this.editNewPass = editNewPass;
    this.editRetypePass = editRetypePass;
    this.layoutProfile = layoutProfile;
    this.photo = photo;
    this.progress = progress;
    this.scrollView = scrollView;
    this.textHintNewPassword = textHintNewPassword;
    this.titleCurPass = titleCurPass;
    this.titleNewPass = titleNewPass;
    this.titleRetypePass = titleRetypePass;
    this.toolbars = toolbars;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows LayoutInflater rules: with attachToRoot true the inflated root is added to root, and
   * with false root only supplies layout parameters.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component lets the caller supply a DataBindingComponent; null is allowed and passed
   * through unchanged.
   */
  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.dalvovia.azcare4me.R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, com.dalvovia.azcare4me.R.layout.activity_change_password, null, false, component);
  }

  /**
   * For a view already inflated from this layout; it binds that view instead of inflating a new
   * one.
   */
  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_change_password; a view from another layout
    // would yield a different binding type or none.
    return (ActivityChangePasswordBinding) ViewDataBinding.bind(component, view, com.dalvovia.azcare4me.R.layout.activity_change_password);
  }
}
