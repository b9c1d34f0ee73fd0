/*
 * Holds typed references to the views of the fragment_redemption layout, so callers reach the
 * spinner, history list, progress bar, texts and images without looking each up by id. An instance
 * comes either from one of the inflate overloads, which build the layout, or from bind, which
 * wraps a view that was already inflated. Every path ends in a ViewDataBinding library call keyed
 * by R.layout.fragment_redemption, and the result is cast to this type. The public fields are
 * final and set once by the constructor, which a subclass calls after it has found the views.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;

/**
 * Abstract: a subclass finds the views and passes them in, while this type only stores them and
 * offers the static factory methods.
 */
public abstract class FragmentRedemptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnArrow;

  @NonNull
  public final ImageView btnSort;

  @NonNull
  public final Spinner dropdownProgramName;

  @NonNull
  public final TextView fragmentRedemptionQuantity;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ConstraintLayout layoutProfile;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvRedemptionHistory;

  @NonNull
  public final TextView textEnrolmentDate;

  @NonNull
  public final TextView textRebate;

  @NonNull
  public final TextView textRebateTitle;

  @NonNull
  public final TextView titleSelectProgram;

  public FragmentRedemptionBinding(Object _bindingComponent, View _root,
      ImageView btnArrow, ImageView btnSort, Spinner dropdownProgramName,
      TextView fragmentRedemptionQuantity, ImageView imageLogo, LinearLayout layout,
      ConstraintLayout layoutProfile, ProgressBar progress, RecyclerView rvRedemptionHistory,
      TextView textEnrolmentDate, TextView textRebate, TextView textRebateTitle,
      TextView titleSelectProgram) {
    // The 0 tells the base class there are no observable local fields to track, so no change
    // listeners are set up for this binding.
    super(_bindingComponent, _root, 0);
    this.btnArrow = btnArrow;
    this.btnSort = btnSort;
    this.dropdownProgramName = dropdownProgramName;
    this.fragmentRedemptionQuantity = fragmentRedemptionQuantity;
    this.imageLogo = imageLogo;
    this.layout = layout;
    this.layoutProfile = layoutProfile;
    this.progress = progress;
    this.rvRedemptionHistory = rvRedemptionHistory;
    this.textEnrolmentDate = textEnrolmentDate;
    this.textRebate = textRebate;
    this.textRebateTitle = textRebateTitle;
    this.titleSelectProgram = titleSelectProgram;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated layout is added to
   * root; with false, a non-null root only supplies layout parameters.
   */
  @NonNull
  public static FragmentRedemptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload, which does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above, but with no parent, so the root view gets no layout parameters
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedemptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object dataBindingComponent) {
    return (FragmentRedemptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_redemption, root, attachToRoot, dataBindingComponent);
  }

  /**
   * Passes a null parent and false, so the inflated root is detached and must be added to a
   * container by the caller.
   */
  @Deprecated
  @NonNull
  public static FragmentRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    return (FragmentRedemptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_redemption, null, false, dataBindingComponent);
  }

  /**
   * Wraps a view already inflated from fragment_redemption. The cast assumes the view came from
   * that layout.
   */
  public static FragmentRedemptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedemptionBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
    return (FragmentRedemptionBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.fragment_redemption);
  }
}
