/*
 * Holds typed references to the five views of the fragment_module layout: a back button, its
 * enclosing button layout, an icon, a progress bar and a RecyclerView named rv. It offers static
 * factories that inflate the layout or attach to an already inflated tree. Each factory ends in
 * ViewDataBinding's bind or inflateInternal with R.layout.fragment_module and casts the result to
 * this type. The non-deprecated overloads only add DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;

public abstract class FragmentModuleBinding extends ViewDataBinding {
  @NonNull
  public final Button backBtn;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rv;

  public FragmentModuleBinding(Object _bindingComponent, View _root,
      Button backBtn, LinearLayout buttonLayout, ImageView icon, ProgressBar progress,
      RecyclerView rv) {
    // The 0 means no local fields are observed, so no change callbacks reach this binding.
    super(_bindingComponent, _root, 0);
    this.backBtn = backBtn;
    this.buttonLayout = buttonLayout;
    this.icon = icon;
    this.progress = progress;
    this.rv = rv;
  }

  @NonNull
  public static FragmentModuleBinding bind(@NonNull View view) {
    // The view must have been inflated from fragment_module for the cast in the deprecated
    // overload to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; attachToRoot decides whether the new tree is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and attachToRoot false, so the caller must attach the returned
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentModuleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentModuleBinding)bind(component, view, R.layout.fragment_module);
  }

  @Deprecated
  @NonNull
  public static FragmentModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentModuleBinding)inflateInternal(inflater, R.layout.fragment_module, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params declared on the root are not resolved against a container.
    return (FragmentModuleBinding)inflateInternal(inflater, R.layout.fragment_module, null, false, component);
  }
}
