/*
 * Holds a typed reference to each view that has an id in the program-details layout, plus the
 * binding of its included toolbar_light layout. The inflate overloads build the tree from
 * R.layout.activity_program_details, and bind wraps an existing tree. The shorter overloads add
 * DataBindingUtil's default component and pass the call on to the longer ones. The abstract
 * constructor only stores the views that its subclass looks up and casts.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;

public abstract class ActivityProgramDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityProgramDetailsDrugname;

  @NonNull
  public final TextView activityProgramDetailsHcp;

  @NonNull
  public final ImageView activityProgramDetailsImg;

  @NonNull
  public final TextView activityProgramDetailsName;

  @NonNull
  public final Button activityProgramDetailsReupload;

  @NonNull
  public final TextView activityProgramDetailsTherapeutic;

  @NonNull
  public final Button addCardBtn;

  @NonNull
  public final LinearLayout chasLayout;

  @NonNull
  public final RecyclerView chasRV;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final LinearLayout llPrescription;

  @NonNull
  public final TextView program;

  @NonNull
  public final TextView programLabel;

  @NonNull
  public final ProgressBar progress;

  /**
   * This is a binding object, not a View. Its views are reached through its own fields, and the
   * subclass links it as a contained binding.
   */
  @NonNull
  public final ToolbarLightBinding toolbars;

  /**
   * Arguments are matched by position. Several share the TextView type, so a swapped pair compiles
   * but attaches the wrong views.
   */
  public ActivityProgramDetailsBinding(Object _bindingComponent, View _root,
      TextView activityProgramDetailsDrugname, TextView activityProgramDetailsHcp,
      ImageView activityProgramDetailsImg, TextView activityProgramDetailsName,
      Button activityProgramDetailsReupload, TextView activityProgramDetailsTherapeutic,
      Button addCardBtn, LinearLayout chasLayout, RecyclerView chasRV, TextView date,
      TextView dateLabel, LinearLayout llPrescription, TextView program, TextView programLabel,
      ProgressBar progress, ToolbarLightBinding toolbars) {
    // One observed field is tracked, id 0, which the subclass's onFieldChange maps to the toolbar.
    super(_bindingComponent, _root, 1);
    this.activityProgramDetailsDrugname = activityProgramDetailsDrugname;
    this.activityProgramDetailsHcp = activityProgramDetailsHcp;
    this.activityProgramDetailsImg = activityProgramDetailsImg;
    this.activityProgramDetailsName = activityProgramDetailsName;
    this.activityProgramDetailsReupload = activityProgramDetailsReupload;
    this.activityProgramDetailsTherapeutic = activityProgramDetailsTherapeutic;
    this.addCardBtn = addCardBtn;
    this.chasLayout = chasLayout;
    this.chasRV = chasRV;
    this.date = date;
    this.dateLabel = dateLabel;
    this.llPrescription = llPrescription;
    this.program = program;
    this.programLabel = programLabel;
    this.progress = progress;
    this.toolbars = toolbars;
  }

  /**
   * Passes a null root and false through the two-argument overload, so the tree is not attached to
   * any parent.
   */
  @NonNull
  public static ActivityProgramDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProgramDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the top-level view's layout params. With attachToRoot set to true, the tree is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProgramDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProgramDetailsBinding>inflateInternal(inflater, R.layout.activity_program_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityProgramDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the top-level view's layout params are not resolved against any container.
    return ViewDataBinding.<ActivityProgramDetailsBinding>inflateInternal(inflater, R.layout.activity_program_details, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_program_details tree.
   */
  public static ActivityProgramDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProgramDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup for R.layout.activity_program_details returns this binding type.
    return (ActivityProgramDetailsBinding)bind(component, view, R.layout.activity_program_details);
  }
}
