/*
 * Gives typed access to three views of the list_item_changeprovider layout, a LinearLayout root, a
 * name TextView and a RadioButton, and provides static bind and inflate factories for it. The
 * forms without a component use DataBindingUtil's default component and delegate to the deprecated
 * forms, which pass the layout id and cast the result.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class ListItemChangeproviderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView trackerName;

  @NonNull
  public final RadioButton trackerSelect;

  /**
   * Fields are assigned in parameter order layout, trackerName, trackerSelect; callers must pass
   * views in that order, not in layout id order.
   */
  public ListItemChangeproviderBinding(Object _bindingComponent, View _root,
      LinearLayout layout, TextView trackerName, RadioButton trackerSelect) {
    super(_bindingComponent, _root, 0);
    this.layout = layout;
    this.trackerName = trackerName;
    this.trackerSelect = trackerSelect;
  }

  public static ListItemChangeproviderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the binding built for this layout id being a subclass of this type.
   */
  @Deprecated
  public static ListItemChangeproviderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemChangeproviderBinding)bind(component, view, R.layout.list_item_changeprovider);
  }

  @NonNull
  public static ListItemChangeproviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is non-null and attachToRoot is false, root only contributes layout parameters.
   */
  @Deprecated
  @NonNull
  public static ListItemChangeproviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemChangeproviderBinding)inflateInternal(inflater, R.layout.list_item_changeprovider, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemChangeproviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null root and no attaching: the returned view stands alone until a caller adds it.
   */
  @Deprecated
  @NonNull
  public static ListItemChangeproviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListItemChangeproviderBinding)inflateInternal(inflater, R.layout.list_item_changeprovider, null, false, component);
  }
}
