/*
 * Declares the view holder for a list-item layout: a LinearLayout root containing a
 * ConstraintLayout with a logo ImageView and TextViews for title and description. Each static bind
 * and inflate overload resolves the default component where none is given. It calls
 * ViewDataBinding with R.layout.list_covid_19_useful_link and casts the result, and the concrete
 * subclass supplies the five views through the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class ListCovid19UsefulLinkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ConstraintLayout listCovid19UsefulLinkCl;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  public ListCovid19UsefulLinkBinding(Object _bindingComponent, View _root, ImageView imageLogo,
      LinearLayout layout, ConstraintLayout listCovid19UsefulLinkCl, TextView textDesc,
      TextView textTitle) {
    // The 0 means no observable fields, so nothing here listens for property changes.
    super(_bindingComponent, _root, 0);
    this.imageLogo = imageLogo;
    this.layout = layout;
    this.listCovid19UsefulLinkCl = listCovid19UsefulLinkCl;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
  }

  /**
   * Binds a view that is already inflated; the two-argument overload supplies the layout id and
   * does the cast.
   */
  public static ListCovid19UsefulLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListCovid19UsefulLinkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListCovid19UsefulLinkBinding)ViewDataBinding.bind(component, view, R.layout.list_covid_19_useful_link);
  }

  @NonNull
  public static ListCovid19UsefulLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListCovid19UsefulLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Per LayoutInflater rules, root lends layout parameters, and attachToRoot decides whether the
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListCovid19UsefulLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListCovid19UsefulLinkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_covid_19_useful_link, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListCovid19UsefulLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the returned root is detached and the caller must add it
    // somewhere.
    return (ListCovid19UsefulLinkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_covid_19_useful_link, null, false, component);
  }
}
