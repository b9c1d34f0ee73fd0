/*
 * Gives typed access to the views of the activity_add_chas_card layout, including an included
 * light toolbar that carries its own binding. Every inflate overload resolves to
 * ViewDataBinding.inflateInternal with that layout resource, and bind attaches to a view already
 * inflated from it. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). ActivityAddChasCardBindingImpl supplies the views through
 * the constructor.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class ActivityAddChasCardBinding extends ViewDataBinding {
  @NonNull
  public final Button addBtn;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Spinner chasType;

  @NonNull
  public final Button chasUploadButton;

  @NonNull
  public final LinearLayout chasValidityLayout;

  @NonNull
  public final TextView fileContent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textChasValidity;

  @NonNull
  public final TextView textProgramName;

  @NonNull
  public final ToolbarLightBinding toolbars;

  /**
   * The parameters follow the alphabetical order of the field names, from addBtn to toolbars.
   * Callers must pass them in that order, not in layout order.
   */
  public ActivityAddChasCardBinding(Object _bindingComponent, View _root,
      Button addBtn, Button cancelBtn, Spinner chasType, Button chasUploadButton,
      LinearLayout chasValidityLayout, TextView fileContent, ProgressBar progress,
      TextView textChasValidity, TextView textProgramName, ToolbarLightBinding toolbars) {
    // The 1 reserves one observed local field slot, which the subclass uses for the toolbar
    // binding as local field 0.
    super(_bindingComponent, _root, 1);
    this.addBtn = addBtn;
    this.cancelBtn = cancelBtn;
    this.chasType = chasType;
    this.chasUploadButton = chasUploadButton;
    this.chasValidityLayout = chasValidityLayout;
    this.fileContent = fileContent;
    this.progress = progress;
    this.textChasValidity = textChasValidity;
    this.textProgramName = textProgramName;
    this.toolbars = toolbars;
  }

  @NonNull
  public static ActivityAddChasCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddChasCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, so the view is inflated detached with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  @NonNull
  public static ActivityAddChasCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddChasCardBinding>inflateInternal(inflater, R.layout.activity_add_chas_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddChasCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with a null parent and is not attached, so the caller must add the
    // returned root to a hierarchy.
    return ViewDataBinding.<ActivityAddChasCardBinding>inflateInternal(inflater, R.layout.activity_add_chas_card, null, false, component);
  }

  public static ActivityAddChasCardBinding bind(@NonNull View view) {
    // Uses the default component and then follows the same path as the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddChasCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from activity_add_chas_card, because the binding is
    // looked up by that layout id.
    return (ActivityAddChasCardBinding)bind(component, view, R.layout.activity_add_chas_card);
  }
}
