/*
 * Exposes the light toolbar layout's title text and the Toolbar itself as typed fields, with
 * static factories that inflate R.layout.toolbar_light or attach to a view already inflated from
 * it. Each overload ends in a ViewDataBinding helper whose result is cast to this type, and the
 * overloads without a component fill in the default binding component.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class ToolbarLightBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  public ToolbarLightBinding(Object _bindingComponent, View _root,
      TextView title, Toolbar toolbar) {
    // Passes zero observable fields because the layout binds no data; both views arrive already
    // found.
    super(_bindingComponent, _root, 0);
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the toolbar is returned unattached and the caller must add it to
    // the parent.
    return (ToolbarLightBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_light, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the toolbar has no parent layout parameters until it is added
    // to one.
    return (ToolbarLightBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_light, null, false, component);
  }

  public static ToolbarLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarLightBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from toolbar_light for the cast to hold.
    return (ToolbarLightBinding)ViewDataBinding.bind(component, view, R.layout.toolbar_light);
  }
}
