/*
 * Gives typed access to the single text view of the layout_content_7 layout. The inflate overloads
 * build the layout, detached or under a parent, and the bind overloads wrap an existing view.
 * Every path casts the result of ViewDataBinding's id-based lookup, and overloads without a
 * component argument fill in DataBindingUtil's default component.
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

public abstract class LayoutContent7Binding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * With 0 observable fields, textView is only changed by code that sets it directly.
   */
  public LayoutContent7Binding(Object _bindingComponent, View _root,
      TextView textView) {
    super(_bindingComponent, _root, 0);
    this.textView = textView;
  }

  @NonNull
  public static LayoutContent7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutContent7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's XML layout params are not resolved.
    return (LayoutContent7Binding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_content_7, null, false, component);
  }

  @NonNull
  public static LayoutContent7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutContent7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false; otherwise the tree is added to it.
    return (LayoutContent7Binding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_content_7, root, attachToRoot, component);
  }

  public static LayoutContent7Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutContent7Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from layout_content_7; the layout id tells the superclass which
    // binding class to build.
    return (LayoutContent7Binding)bind(component, view, R.layout.layout_content_7);
  }
}
