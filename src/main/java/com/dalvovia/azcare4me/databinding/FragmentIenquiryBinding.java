/*
 * Holds typed references to the six views of the fragment_ienquiry layout and offers static
 * factories that inflate the layout or attach to an already inflated tree. The fields are filled
 * once in the constructor and never reassigned. Callers reach the views through these fields
 * rather than by id lookup. Each factory ends in ViewDataBinding's bind or inflateInternal with
 * R.layout.fragment_ienquiry, and the result is cast to this type. The non-deprecated overloads
 * only add DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;

public abstract class FragmentIenquiryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textNoData;

  @NonNull
  public final TextView textView3;

  public FragmentIenquiryBinding(Object _bindingComponent, View _root,
      ConstraintLayout layout, LinearLayout layoutNoData, ProgressBar progress,
      RecyclerView recyclerview, TextView textNoData, TextView textView3) {
    // The 0 is the count of observed local fields, so no field changes are dispatched to this
    // binding.
    super(_bindingComponent, _root, 0);
    this.layout = layout;
    this.layoutNoData = layoutNoData;
    this.progress = progress;
    this.recyclerview = recyclerview;
    this.textNoData = textNoData;
    this.textView3 = textView3;
  }

  @NonNull
  public static FragmentIenquiryBinding bind(@NonNull View view) {
    // The view must have been inflated from fragment_ienquiry; the registered default component is
    // passed along.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIenquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; attachToRoot decides whether the new tree is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIenquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and attachToRoot false, so the caller attaches the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIenquiryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding built for R.layout.fragment_ienquiry is cast down to this type.
    return (FragmentIenquiryBinding)bind(component, view, R.layout.fragment_ienquiry);
  }

  @Deprecated
  @NonNull
  public static FragmentIenquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentIenquiryBinding)inflateInternal(inflater, R.layout.fragment_ienquiry, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentIenquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means parent layout params are not applied to the inflated root.
    return (FragmentIenquiryBinding)inflateInternal(inflater, R.layout.fragment_ienquiry, null, false, component);
  }
}
