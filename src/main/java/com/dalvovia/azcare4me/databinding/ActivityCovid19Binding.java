/*
 * Abstract binding for the COVID-19 activity layout, holding every view that has an id in a public
 * final field set once by the constructor. The fields form an app bar and toolbar header, a
 * collapsing toolbar with tabs, three parallel card groups, and a scroll view and pager. The card
 * groups are info, health and link, each made of a ConstraintLayout, CardView, LinearLayout,
 * ImageView and title TextView. Static factories inflate or bind activity_covid19 through
 * ViewDataBinding; the non-deprecated ones add DataBindingUtil's default component and delegate to
 * the deprecated overloads.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.covid19.NonSwipeableViewPager;

public abstract class ActivityCovid19Binding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * There are two AppBarLayout fields, idAppbar here and idToolbarContainer below, and the
   * subclass fills them from different slots.
   */
  @NonNull
  public final AppBarLayout idAppbar;

  @NonNull
  public final AppBarLayout idToolbarContainer;

  /**
   * Each of the health, info and link groups has the same five field types, told apart only by the
   * middle word of the name.
   */
  @NonNull
  public final ConstraintLayout layoutCovidHealthCl;

  @NonNull
  public final CardView layoutCovidHealthCv;

  @NonNull
  public final ImageView layoutCovidHealthImg;

  @NonNull
  public final LinearLayout layoutCovidHealthLl;

  @NonNull
  public final TextView layoutCovidHealthTitle;

  @NonNull
  public final ConstraintLayout layoutCovidInfoCl;

  @NonNull
  public final CardView layoutCovidInfoCv;

  @NonNull
  public final ImageView layoutCovidInfoImg;

  @NonNull
  public final LinearLayout layoutCovidInfoLl;

  @NonNull
  public final TextView layoutCovidInfoTitle;

  @NonNull
  public final ConstraintLayout layoutCovidLinkCl;

  @NonNull
  public final CardView layoutCovidLinkCv;

  @NonNull
  public final ImageView layoutCovidLinkImg;

  @NonNull
  public final LinearLayout layoutCovidLinkLl;

  @NonNull
  public final TextView layoutCovidLinkTitle;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as the app's NonSwipeableViewPager, so code using it must import that class rather than
   * a library pager.
   */
  @NonNull
  public final NonSwipeableViewPager viewpager;

  /**
   * Parameters arrive in alphabetical field order, and the subclass must match that order when it
   * passes its slot array.
   */
  public ActivityCovid19Binding(Object _bindingComponent, View _root,
      CollapsingToolbarLayout collapsingToolbar, AppBarLayout idAppbar,
      AppBarLayout idToolbarContainer, ConstraintLayout layoutCovidHealthCl,
      CardView layoutCovidHealthCv, ImageView layoutCovidHealthImg,
      LinearLayout layoutCovidHealthLl, TextView layoutCovidHealthTitle,
      ConstraintLayout layoutCovidInfoCl, CardView layoutCovidInfoCv, ImageView layoutCovidInfoImg,
      LinearLayout layoutCovidInfoLl, TextView layoutCovidInfoTitle,
      ConstraintLayout layoutCovidLinkCl, CardView layoutCovidLinkCv, ImageView layoutCovidLinkImg,
      LinearLayout layoutCovidLinkLl, TextView layoutCovidLinkTitle, CoordinatorLayout mainContent,
      NestedScrollView nestedScrollView, TabLayout tabs, TextView title, Toolbar toolbar,
      NonSwipeableViewPager viewpager) {
    // The 0 means no local fields are observed, so the subclass's onFieldChange has nothing to
    // handle.
    super(_bindingComponent, _root, 0);
    this.collapsingToolbar = collapsingToolbar;
    this.idAppbar = idAppbar;
    this.idToolbarContainer = idToolbarContainer;
    this.layoutCovidHealthCl = layoutCovidHealthCl;
    this.layoutCovidHealthCv = layoutCovidHealthCv;
    this.layoutCovidHealthImg = layoutCovidHealthImg;
    this.layoutCovidHealthLl = layoutCovidHealthLl;
    this.layoutCovidHealthTitle = layoutCovidHealthTitle;
    this.layoutCovidInfoCl = layoutCovidInfoCl;
    this.layoutCovidInfoCv = layoutCovidInfoCv;
    this.layoutCovidInfoImg = layoutCovidInfoImg;
    this.layoutCovidInfoLl = layoutCovidInfoLl;
    this.layoutCovidInfoTitle = layoutCovidInfoTitle;
    this.layoutCovidLinkCl = layoutCovidLinkCl;
    this.layoutCovidLinkCv = layoutCovidLinkCv;
    this.layoutCovidLinkImg = layoutCovidLinkImg;
    this.layoutCovidLinkLl = layoutCovidLinkLl;
    this.layoutCovidLinkTitle = layoutCovidLinkTitle;
    this.mainContent = mainContent;
    this.nestedScrollView = nestedScrollView;
    this.tabs = tabs;
    this.title = title;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityCovid19Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCovid19Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, giving a detached view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCovid19Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_covid19 and returns its binding, cast to this type.
    return (ActivityCovid19Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_covid19, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCovid19Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityCovid19Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_covid19, null, false, component);
  }

  public static ActivityCovid19Binding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated activity_covid19.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCovid19Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCovid19Binding)ViewDataBinding.bind(component, view, R.layout.activity_covid19);
  }
}
