/*
 * Gives typed access to the image and text view of the layout_content_6 layout. The inflate
 * overloads build that layout, optionally under a parent, and the bind overloads wrap an existing
 * tree. Each route casts the result of ViewDataBinding's lookup by layout id, and the overloads
 * without a component argument supply DataBindingUtil's default component.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class LayoutContent6Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView textView10;

  /**
   * The 0 tells the superclass that no observable fields are registered, so these views only
   * change when code sets them directly.
   */
  public LayoutContent6Binding(Object _bindingComponent, View _root,
      ImageView imageView12, TextView textView10) {
    super(_bindingComponent, _root, 0);
    this.imageView12 = imageView12;
    this.textView10 = textView10;
  }

  @NonNull
  public static LayoutContent6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutContent6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the tree with no parent, so the root's layout params from XML are not applied
    // against any container.
    return (LayoutContent6Binding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_content_6, null, false, component);
  }

  @NonNull
  public static LayoutContent6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutContent6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the result is already a child of root; with false, root is used only
    // to resolve layout params.
    return (LayoutContent6Binding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_content_6, root, attachToRoot, component);
  }

  public static LayoutContent6Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutContent6Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or builds the binding for a view inflated from layout_content_6; the layout id selects
    // the concrete class.
    return (LayoutContent6Binding)bind(component, view, R.layout.layout_content_6);
  }
}
