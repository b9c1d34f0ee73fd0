/*
 * Declares the typed view holder for the food snap layout. The constructor stores an add button,
 * two LinearLayouts, a progress bar and a RecyclerView as final fields. The static factories
 * inflate fragment_food_snap or bind an existing tree and return the concrete subclass. Factories
 * without a component argument forward to the deprecated ones using DataBindingUtil's default
 * component.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;

public abstract class FragmentFoodSnapBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final LinearLayout indicatorBtn;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rv;

  public FragmentFoodSnapBinding(Object _bindingComponent, View _root,
      Button btnAdd, LinearLayout indicatorBtn, LinearLayout layoutItem, ProgressBar progress,
      RecyclerView rv) {
    // The 0 tells ViewDataBinding there are no observable fields to watch.
    super(_bindingComponent, _root, 0);
    this.btnAdd = btnAdd;
    this.indicatorBtn = indicatorBtn;
    this.layoutItem = layoutItem;
    this.progress = progress;
    this.rv = rv;
  }

  @NonNull
  public static FragmentFoodSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFoodSnapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFoodSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches inflateInternal with R.layout.fragment_food_snap.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_food_snap, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFoodSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no layout parameters come from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_food_snap, null, false, component);
  }

  public static FragmentFoodSnapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFoodSnapBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing fragment_food_snap view tree and casts the result to this type.
    return (FragmentFoodSnapBinding)bind(component, view, R.layout.fragment_food_snap);
  }
}
