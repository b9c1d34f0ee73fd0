/*
 * Typed holder for the views of the dialog_set_hba1c layout, so callers read each view from a
 * public final field instead of looking it up by id. The static inflate and bind factories all end
 * in ViewDataBinding's inflateInternal or bind with R.layout.dialog_set_hba1c. The shorter
 * overloads only add DataBindingUtil's default binding component. The constructor stores each view
 * reference it is given, in order.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class DialogSetHba1cBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final Button btnSet;

  @NonNull
  public final TextView date;

  @NonNull
  public final EditText editHba1c;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final RelativeLayout layoutDialogHba1c;

  @NonNull
  public final LinearLayout layoutHba1c;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView6;

  public DialogSetHba1cBinding(Object _bindingComponent, View _root,
      ImageView btnExit, Button btnSet, TextView date, EditText editHba1c, LinearLayout layoutDate,
      RelativeLayout layoutDialogHba1c, LinearLayout layoutHba1c, LinearLayout layoutTitle,
      ProgressBar progress, TextView textView2, TextView textView6) {
    // The zero is the count of observable local fields, so this binding registers nothing for
    // change tracking.
    super(_bindingComponent, _root, 0);
    this.btnExit = btnExit;
    this.btnSet = btnSet;
    this.date = date;
    this.editHba1c = editHba1c;
    this.layoutDate = layoutDate;
    this.layoutDialogHba1c = layoutDialogHba1c;
    this.layoutHba1c = layoutHba1c;
    this.layoutTitle = layoutTitle;
    this.progress = progress;
    this.textView2 = textView2;
    this.textView6 = textView6;
  }

  /**
   * Inflates using the default component; with attachToRoot true the new tree is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static DialogSetHba1cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSetHba1cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and view lookup happen inside inflateInternal, which returns the matching subclass
    // instance for this layout id.
    return ViewDataBinding.<DialogSetHba1cBinding>inflateInternal(inflater, R.layout.dialog_set_hba1c, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, by routing through the two-argument overload
   * with the default component.
   */
  @NonNull
  public static DialogSetHba1cBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSetHba1cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachToRoot mean the caller must add the returned root view
    // somewhere itself.
    return ViewDataBinding.<DialogSetHba1cBinding>inflateInternal(inflater, R.layout.dialog_set_hba1c, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated from dialog_set_hba1c, using the default component.
   */
  public static DialogSetHba1cBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetHba1cBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSetHba1cBinding)bind(component, view, R.layout.dialog_set_hba1c);
  }
}
