/*
 * Holds typed references to the five views of the ienquiry_list_item layout: a details button, the
 * outer layoutIenquiry, a text container and two text views. The inflate overloads create the tree
 * from the layout resource, and bind wraps a view that was already inflated. All paths pass
 * through ViewDataBinding, which returns the concrete instance. Overloads without a component
 * argument fill in DataBindingUtil's default component and forward to the deprecated variants.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class IenquiryListItemBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonDetails;

  @NonNull
  public final ConstraintLayout layoutIenquiry;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextView textClinic;

  @NonNull
  public final TextView textDesc;

  /**
   * Constructor arguments follow field name order rather than view position, so callers must match
   * each view to its parameter by name. The 0 means no observable fields are tracked.
   */
  public IenquiryListItemBinding(Object _bindingComponent, View _root,
      Button buttonDetails, ConstraintLayout layoutIenquiry, LinearLayout layoutText,
      TextView textClinic, TextView textDesc) {
    super(_bindingComponent, _root, 0);
    this.buttonDetails = buttonDetails;
    this.layoutIenquiry = layoutIenquiry;
    this.layoutText = layoutText;
    this.textClinic = textClinic;
    this.textDesc = textDesc;
  }

  @NonNull
  public static IenquiryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IenquiryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the item detached, with a null parent and no attach, so the root's XML layout params
    // are not resolved against a container.
    return (IenquiryListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ienquiry_list_item, null, false, component);
  }

  @NonNull
  public static IenquiryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IenquiryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inside a list adapter, pass the list as root with attachToRoot false, so the params resolve
    // but the list itself adds the view.
    return (IenquiryListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ienquiry_list_item, root, attachToRoot, component);
  }

  public static IenquiryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IenquiryListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view inflated from ienquiry_list_item; the layout id tells the superclass
    // which binding type to create.
    return (IenquiryListItemBinding)bind(component, view, R.layout.ienquiry_list_item);
  }
}
