/*
 * Typed holder for the views of the fragment_purchase layout, including a nested
 * ToolbarLightBinding for its included toolbar. It also provides static factories that inflate
 * that layout or attach to a view already inflated from it. Each overload without a component
 * argument supplies DataBindingUtil.getDefaultComponent and calls the deprecated overload that
 * does the work. FragmentPurchaseBindingImpl maps the views and the toolbar binding, then passes
 * them in through the constructor, where each final field is set once.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalvovia.azcare4me.R;

public abstract class FragmentPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnArrow;

  @NonNull
  public final ImageView btnSort;

  @NonNull
  public final Spinner dropdownProgramName;

  @NonNull
  public final FloatingActionButton fragmentPurchaseAdd;

  @NonNull
  public final TextView fragmentPurchaseQuantity;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ConstraintLayout layoutProfile;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvPurchaseHistory;

  @NonNull
  public final TextView textEnrolmentDate;

  @NonNull
  public final TextView textRebate;

  @NonNull
  public final TextView textRebateTitle;

  @NonNull
  public final TextView titleSelectProgram;

  /**
   * This is a nested binding for the included toolbar layout, not a plain view.
   * FragmentPurchaseBindingImpl forwards invalidation, pending checks, the lifecycle owner and
   * rebinds to it.
   */
  @NonNull
  public final ToolbarLightBinding toolbars;

  public FragmentPurchaseBinding(Object _bindingComponent, View _root,
      ImageView btnArrow, ImageView btnSort, Spinner dropdownProgramName,
      FloatingActionButton fragmentPurchaseAdd, TextView fragmentPurchaseQuantity,
      ImageView imageLogo, LinearLayout layout, ConstraintLayout layoutProfile, ProgressBar progress,
      RecyclerView rvPurchaseHistory, TextView textEnrolmentDate, TextView textRebate,
      TextView textRebateTitle, TextView titleSelectProgram, ToolbarLightBinding toolbars) {
    // The 1 reserves one observable local field. FragmentPurchaseBindingImpl handles local field 0
    // as the toolbar binding in onFieldChange.
    super(_bindingComponent, _root, 1);
    this.btnArrow = btnArrow;
    this.btnSort = btnSort;
    this.dropdownProgramName = dropdownProgramName;
    this.fragmentPurchaseAdd = fragmentPurchaseAdd;
    this.fragmentPurchaseQuantity = fragmentPurchaseQuantity;
    this.imageLogo = imageLogo;
    this.layout = layout;
    this.layoutProfile = layoutProfile;
    this.progress = progress;
    this.rvPurchaseHistory = rvPurchaseHistory;
    this.textEnrolmentDate = textEnrolmentDate;
    this.textRebate = textRebate;
    this.textRebateTitle = textRebateTitle;
    this.titleSelectProgram = titleSelectProgram;
    this.toolbars = toolbars;
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false means the returned root is detached and takes no layout
    // params from a parent.
    return ViewDataBinding.<FragmentPurchaseBinding>inflateInternal(inflater, R.layout.fragment_purchase, null, false, component);
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent given, the root's layout params come from it. attachToRoot decides whether the
    // root is also added to that parent.
    return ViewDataBinding.<FragmentPurchaseBinding>inflateInternal(inflater, R.layout.fragment_purchase, root, attachToRoot, component);
  }

  public static FragmentPurchaseBinding bind(@NonNull View view) {
    // Wraps an existing fragment_purchase view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The deprecated overload does the actual binding and casts the result to this type.
    return (FragmentPurchaseBinding)bind(component, view, R.layout.fragment_purchase);
  }
}
