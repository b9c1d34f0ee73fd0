/*
 * Holds non-null references to each view of the activity_hba1c layout and to its included light
 * toolbar binding, and provides the static ways to create one. The inflate and bind overloads that
 * take no component fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those overloads hand R.layout.activity_hba1c to the data binding library, which
 * builds the concrete binding and returns it cast to this type.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;

/**
 * The fields are final and set once in the constructor, so they keep pointing at the same views
 * for the whole life of the binding.
 */
public abstract class ActivityHba1cBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddHba1c;

  @NonNull
  public final TextView headingDate;

  @NonNull
  public final TextView headingGlucose;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textNoData;

  @NonNull
  public final ToolbarLightBinding toolbars;

  public ActivityHba1cBinding(Object _bindingComponent, View _root,
      Button btnAddHba1c, TextView headingDate, TextView headingGlucose, LinearLayout linearLayout3,
      ProgressBar progress, RecyclerView recyclerview, TextView textNoData,
      ToolbarLightBinding toolbars) {
    // The 1 is the number of observable local fields this binding tracks; here that is only the
    // included toolbar binding.
    super(_bindingComponent, _root, 1);
    this.btnAddHba1c = btnAddHba1c;
    this.headingDate = headingDate;
    this.headingGlucose = headingGlucose;
    this.linearLayout3 = linearLayout3;
    this.progress = progress;
    this.recyclerview = recyclerview;
    this.textNoData = textNoData;
    this.toolbars = toolbars;
  }

  @NonNull
  public static ActivityHba1cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The result is attached to root only when attachToRoot is true; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHba1cBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHba1cBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHba1cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHba1cBinding>inflateInternal(inflater, R.layout.activity_hba1c, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHba1cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivityHba1cBinding>inflateInternal(inflater, R.layout.activity_hba1c, null, false, component);
  }

  @Deprecated
  public static ActivityHba1cBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that has already been inflated from this layout instead of inflating a new
    // one.
    return (ActivityHba1cBinding)bind(component, view, R.layout.activity_hba1c);
  }
}
