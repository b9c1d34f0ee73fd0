/*
 * Exposes the header TextView of the list_header_no_food layout and offers static factories that
 * inflate that layout or attach to an already inflated view. Factories without a component
 * argument forward to their twins with DataBindingUtil's default component, and every result is
 * cast to this type.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class ListHeaderNoFoodBinding extends ViewDataBinding {
  @NonNull
  public final TextView header;

  /**
   * The 0 passed up tells ViewDataBinding there are no observable local fields to track.
   */
  public ListHeaderNoFoodBinding(Object _bindingComponent, View _root, TextView header) {
    super(_bindingComponent, _root, 0);
    this.header = header;
  }

  public static ListHeaderNoFoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed along selects which binding is built for the view, and the cast relies on
   * it being a subclass of this type.
   */
  @Deprecated
  public static ListHeaderNoFoodBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListHeaderNoFoodBinding)bind(component, view, R.layout.list_header_no_food);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ListHeaderNoFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListHeaderNoFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListHeaderNoFoodBinding)inflateInternal(inflater, R.layout.list_header_no_food, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view gets no layout parameters from a container until it is
   * added.
   */
  @NonNull
  public static ListHeaderNoFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListHeaderNoFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListHeaderNoFoodBinding)inflateInternal(inflater, R.layout.list_header_no_food, null, false, component);
  }
}
