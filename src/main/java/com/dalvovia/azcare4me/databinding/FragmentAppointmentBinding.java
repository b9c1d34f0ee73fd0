/*
 * Holds four views of R.layout.fragment_appointment: a LinearLayout, a ProgressBar, a Material
 * TabLayout and a ViewPager, each stored as a final field by the constructor. The static factories
 * use the default component when none is given and pass the layout id to ViewDataBinding.
 * ViewDataBinding inflates or looks up the view tree and returns the concrete subclass. Nothing in
 * this class connects tabs to viewpager.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalvovia.azcare4me.R;

public abstract class FragmentAppointmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutAppointment;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  public FragmentAppointmentBinding(Object _bindingComponent, View _root,
      LinearLayout layoutAppointment, ProgressBar progress, TabLayout tabs, ViewPager viewpager) {
    super(_bindingComponent, _root, 0);
    this.layoutAppointment = layoutAppointment;
    this.progress = progress;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and is not attached, so it has no parent until one is
    // assigned elsewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_appointment, null, false, component);
  }

  @NonNull
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_appointment, parent, attachToParent, component);
  }

  public static FragmentAppointmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppointmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view tree of this layout; the cast assumes the view came
    // from fragment_appointment.
    return (FragmentAppointmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_appointment);
  }
}
