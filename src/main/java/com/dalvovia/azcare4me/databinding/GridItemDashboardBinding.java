/*
 * Holds references to the views of grid_item_dashboard: a container, four guidelines, an image
 * button, a relative layout, icon, iconTitle, isNotify and textNumber. Static factories inflate
 * that layout or bind an existing view. The short forms fill in DataBindingUtil's default
 * component before the deprecated forms pass the layout id to ViewDataBinding and cast the result.
 * A subclass supplies every view, already found, to the constructor.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class GridItemDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline glv1;

  @NonNull
  public final Guideline glv15;

  @NonNull
  public final Guideline glv85;

  @NonNull
  public final Guideline glv9;

  @NonNull
  public final ImageButton gridItemDashboardClick;

  @NonNull
  public final RelativeLayout gridItemDashboardLl;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView iconTitle;

  @NonNull
  public final ImageView isNotify;

  @NonNull
  public final TextView textNumber;

  /**
   * Eleven views arrive in field-name order, which differs from layout order, so a subclass must
   * map each found view to the matching parameter. The 0 given to super means no observable fields
   * are tracked.
   */
  public GridItemDashboardBinding(Object _bindingComponent, View _root,
      ConstraintLayout container, Guideline glv1, Guideline glv15, Guideline glv85, Guideline glv9,
      ImageButton gridItemDashboardClick, RelativeLayout gridItemDashboardLl, ImageView icon,
      TextView iconTitle, ImageView isNotify, TextView textNumber) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.glv1 = glv1;
    this.glv15 = glv15;
    this.glv85 = glv85;
    this.glv9 = glv9;
    this.gridItemDashboardClick = gridItemDashboardClick;
    this.gridItemDashboardLl = gridItemDashboardLl;
    this.icon = icon;
    this.iconTitle = iconTitle;
    this.isNotify = isNotify;
    this.textNumber = textNumber;
  }

  /**
   * Binds to a view that was inflated from grid_item_dashboard, using the default component.
   */
  public static GridItemDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GridItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridItemDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (GridItemDashboardBinding)bind(component, view, R.layout.grid_item_dashboard);
  }

  @Deprecated
  @NonNull
  public static GridItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation to the base with this layout id and returns the cast binding; root may
    // be null.
    return (GridItemDashboardBinding)inflateInternal(inflater, R.layout.grid_item_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static GridItemDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GridItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as parent and false for attachToRoot, so the returned root is not added
    // anywhere.
    return (GridItemDashboardBinding)inflateInternal(inflater, R.layout.grid_item_dashboard, null, false, component);
  }
}
