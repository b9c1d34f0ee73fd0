/*
 * Declares the typed view holder for the dashboard layout. Each view with an id is exposed as a
 * final field that the constructor sets once, alongside one bindable MainInterface handler that
 * subclasses set. The static inflate and bind factories resolve fragment_dashboard through
 * ViewDataBinding and return this type, while the concrete subclass supplies setHandler and the
 * bind cycle. Factories without a component argument forward to the deprecated overloads with
 * DataBindingUtil's default component.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.main.MainInterface;

public abstract class FragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final TextView buildVer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView fragmentDashboardCovid;

  @NonNull
  public final Button fragmentDashboardCovidLearn;

  @NonNull
  public final LinearLayout fragmentDashboardCovidLl;

  @NonNull
  public final Guideline glh6;

  @NonNull
  public final Guideline glh85;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout headerDetail;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageZuelligLogo;

  @NonNull
  public final TextView lastLogin;

  @NonNull
  public final TextView location;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final TextView userId;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView username;

  /**
   * Null until setHandler is called. Only the subclass assigns it, and getHandler returns it
   * unchanged.
   */
  @Bindable
  public MainInterface mHandler;

  public FragmentDashboardBinding(Object _bindingComponent, View _root,
      TextView buildVer, ConstraintLayout container, ImageView fragmentDashboardCovid,
      Button fragmentDashboardCovidLearn, LinearLayout fragmentDashboardCovidLl, Guideline glh6,
      Guideline glh85, LinearLayout header, LinearLayout headerDetail, ImageView imageBanner,
      ImageView imageView4, ImageView imageZuelligLogo, TextView lastLogin, TextView location,
      ProgressBar progress, RecyclerView rv, TextView textVersion, TextView userId,
      ImageView userImg, TextView username) {
    // The trailing 0 tells ViewDataBinding that no observable local fields are tracked, so
    // field-change callbacks have nothing to report.
    super(_bindingComponent, _root, 0);
    this.buildVer = buildVer;
    this.container = container;
    this.fragmentDashboardCovid = fragmentDashboardCovid;
    this.fragmentDashboardCovidLearn = fragmentDashboardCovidLearn;
    this.fragmentDashboardCovidLl = fragmentDashboardCovidLl;
    this.glh6 = glh6;
    this.glh85 = glh85;
    this.header = header;
    this.headerDetail = headerDetail;
    this.imageBanner = imageBanner;
    this.imageView4 = imageView4;
    this.imageZuelligLogo = imageZuelligLogo;
    this.lastLogin = lastLogin;
    this.location = location;
    this.progress = progress;
    this.rv = rv;
    this.textVersion = textVersion;
    this.userId = userId;
    this.userImg = userImg;
    this.username = username;
  }

  /**
   * Implemented by the concrete binding, which is also where setVariable routes the handler's
   * variable id.
   */
  public abstract void setHandler(@Nullable MainInterface handler);

  @Nullable
  public MainInterface getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Use this form when a parent is known. With attachToRoot false, the parent only supplies
    // layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, both keyed to
    // R.layout.fragment_dashboard. The result type is inferred from this method's return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above but with a null parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  public static FragmentDashboardBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from fragment_dashboard instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type.
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}
