/*
 * Gives typed access to the views of the fragment_tracker_step_goal_dialog layout: an exit image,
 * a title, a radio group with the goal7k, goal10k and goal12k buttons, and a set button. Callers
 * obtain it from an inflate overload that builds the layout, or from bind on a view already
 * inflated. Each route ends in a ViewDataBinding call keyed by
 * R.layout.fragment_tracker_step_goal_dialog, and the result is cast to this type. All fields are
 * final and assigned once by the constructor that a subclass calls.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

/**
 * Abstract: the subclass finds each view and supplies it, while this type stores the references
 * and offers the factories.
 */
public abstract class FragmentTrackerStepGoalDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final RadioButton goal10k;

  @NonNull
  public final RadioButton goal12k;

  @NonNull
  public final RadioButton goal7k;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RadioGroup radioGroupStep;

  @NonNull
  public final Button setBtn;

  @NonNull
  public final TextView textTitle;

  public FragmentTrackerStepGoalDialogBinding(Object _bindingComponent, View _root,
      ImageView btnExit, RadioButton goal10k, RadioButton goal12k,
      RadioButton goal7k, LinearLayout linearLayout, RadioGroup radioGroupStep, Button setBtn,
      TextView textTitle) {
    // 0 local fields tells the base class it has no observable values to watch.
    super(_bindingComponent, _root, 0);
    this.btnExit = btnExit;
    this.goal10k = goal10k;
    this.goal12k = goal12k;
    this.goal7k = goal7k;
    this.linearLayout = linearLayout;
    this.radioGroupStep = radioGroupStep;
    this.setBtn = setBtn;
    this.textTitle = textTitle;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only provides layout
   * parameters for the inflated views.
   */
  @NonNull
  public static FragmentTrackerStepGoalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTrackerStepGoalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent supplied, the result comes back detached and without container layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTrackerStepGoalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // The cast holds because inflateInternal returns the binding registered for this layout
    // resource.
    return (FragmentTrackerStepGoalDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tracker_step_goal_dialog, root, attachToRoot, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentTrackerStepGoalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // Null parent and false: the dialog's root is returned unattached.
    return (FragmentTrackerStepGoalDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tracker_step_goal_dialog, null, false, dataBindingComponent);
  }

  /**
   * Wraps an existing view inflated from fragment_tracker_step_goal_dialog. A view from another
   * layout would fail the cast.
   */
  public static FragmentTrackerStepGoalDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrackerStepGoalDialogBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    return (FragmentTrackerStepGoalDialogBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.fragment_tracker_step_goal_dialog);
  }
}
