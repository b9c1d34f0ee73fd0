/*
 * Exposes the food name TextView and the measurement Spinner of the list_item_food layout and
 * supplies bind and inflate factories for it. Calls without a component use DataBindingUtil's
 * default one and forward to the component-taking forms, which name list_item_food and cast the
 * returned binding.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class ListItemFoodBinding extends ViewDataBinding {
  @NonNull
  public final Spinner foodMeasurement;

  @NonNull
  public final TextView foodName;

  /**
   * Parameter order is Spinner then TextView; the subclass supplies them from its bindings array
   * in that order.
   */
  public ListItemFoodBinding(Object _bindingComponent, View _root, Spinner foodMeasurement,
      TextView foodName) {
    super(_bindingComponent, _root, 0);
    this.foodMeasurement = foodMeasurement;
    this.foodName = foodName;
  }

  public static ListItemFoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed along is what chooses the concrete binding to construct for the view.
   */
  @Deprecated
  public static ListItemFoodBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemFoodBinding)bind(component, view, R.layout.list_item_food);
  }

  @NonNull
  public static ListItemFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated view to root; false uses root only for layout parameters.
   */
  @Deprecated
  @NonNull
  public static ListItemFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemFoodBinding)inflateInternal(inflater, R.layout.list_item_food, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListItemFoodBinding)inflateInternal(inflater, R.layout.list_item_food, null, false, component);
  }
}
