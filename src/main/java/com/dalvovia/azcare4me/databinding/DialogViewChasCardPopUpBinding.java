/*
 * Typed holder for the three views of the dialog_view_chas_card_pop_up layout: an image, its
 * RelativeLayout root and a progress bar. The static inflate and bind factories build an instance
 * either by inflating that layout or by wrapping an existing view. The non-deprecated overloads
 * only add DataBindingUtil's default component before calling the deprecated ones.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class DialogViewChasCardPopUpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chasCardImage;

  @NonNull
  public final RelativeLayout dialogViewChasCardPopUpLl;

  @NonNull
  public final ProgressBar dialogViewChasCardPopUpPb;

  public DialogViewChasCardPopUpBinding(Object _bindingComponent, View _root,
      ImageView chasCardImage, RelativeLayout dialogViewChasCardPopUpLl,
      ProgressBar dialogViewChasCardPopUpPb) {
    // Zero observable local fields, so nothing is tracked for changes.
    super(_bindingComponent, _root, 0);
    this.chasCardImage = chasCardImage;
    this.dialogViewChasCardPopUpLl = dialogViewChasCardPopUpLl;
    this.dialogViewChasCardPopUpPb = dialogViewChasCardPopUpPb;
  }

  /**
   * Inflates with the default component; root supplies layout parameters and receives the tree
   * only when attachToRoot is true.
   */
  @NonNull
  public static DialogViewChasCardPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogViewChasCardPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogViewChasCardPopUpBinding>inflateInternal(inflater, R.layout.dialog_view_chas_card_pop_up, root, attachToRoot, component);
  }

  @NonNull
  public static DialogViewChasCardPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent, so the caller must place the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogViewChasCardPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogViewChasCardPopUpBinding>inflateInternal(inflater, R.layout.dialog_view_chas_card_pop_up, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_view_chas_card_pop_up, using the default component.
   */
  public static DialogViewChasCardPopUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogViewChasCardPopUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogViewChasCardPopUpBinding)bind(component, view, R.layout.dialog_view_chas_card_pop_up);
  }
}
