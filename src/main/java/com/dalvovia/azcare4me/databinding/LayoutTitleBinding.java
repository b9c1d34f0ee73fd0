/*
 * Declares the view holder for the title layout: a ConstraintLayout, a plain View with the id
 * line_top, a title TextView and an arrow ImageView. Instances come only from the static bind and
 * inflate overloads. These pass R.layout.layout_title and either the default or a given component
 * to ViewDataBinding, and the concrete subclass supplies the four views.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class LayoutTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView textTitle;

  public LayoutTitleBinding(Object _bindingComponent, View _root, ImageView imageArrow,
      ConstraintLayout layout, View lineTop, TextView textTitle) {
    // Passing 0 means no observable fields are tracked, so no property changes reach this binding.
    super(_bindingComponent, _root, 0);
    this.imageArrow = imageArrow;
    this.layout = layout;
    this.lineTop = lineTop;
    this.textTitle = textTitle;
  }

  /**
   * Binds an existing view rather than inflating one. R.layout.layout_title, passed in the
   * overload below, selects the binding class.
   */
  public static LayoutTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTitleBinding)ViewDataBinding.bind(component, view, R.layout.layout_title);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true the view is added to root; with
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (LayoutTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned root itself.
    return (LayoutTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_title, null, false, component);
  }
}
