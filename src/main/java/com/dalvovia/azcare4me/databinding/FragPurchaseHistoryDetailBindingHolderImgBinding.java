/*
 * Gives typed access to the four views of
 * R.layout.frag_purchase_history_detail_binding_holder_img: two ImageViews, a ProgressBar and a
 * Button. Each static inflate or bind call goes to ViewDataBinding, which inflates or scans that
 * layout and returns the concrete subclass. That subclass's constructor passes the views it found
 * to the constructor here, which stores them as final fields. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the longer ones, so every entry point ends
 * in one of two library calls with the same layout id.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class FragPurchaseHistoryDetailBindingHolderImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fragPurchaseHistoryDetailBindingHolderImgImg;

  @NonNull
  public final ProgressBar fragPurchaseHistoryDetailBindingHolderImgPb;

  @NonNull
  public final ImageView fragPurchaseHistoryDetailBindingHolderPdf;

  @NonNull
  public final Button fragPurchaseHistoryDetailBindingHolderView;

  public FragPurchaseHistoryDetailBindingHolderImgBinding(Object _bindingComponent, View _root,
      ImageView fragPurchaseHistoryDetailBindingHolderImgImg,
      ProgressBar fragPurchaseHistoryDetailBindingHolderImgPb,
      ImageView fragPurchaseHistoryDetailBindingHolderPdf, Button fragPurchaseHistoryDetailBindingHolderView) {
    // The zero is the number of observable local fields this binding tracks, so no change
    // listeners are ever registered for it.
    super(_bindingComponent, _root, 0);
    this.fragPurchaseHistoryDetailBindingHolderImgImg = fragPurchaseHistoryDetailBindingHolderImgImg;
    this.fragPurchaseHistoryDetailBindingHolderImgPb = fragPurchaseHistoryDetailBindingHolderImgPb;
    this.fragPurchaseHistoryDetailBindingHolderPdf = fragPurchaseHistoryDetailBindingHolderPdf;
    this.fragPurchaseHistoryDetailBindingHolderView = fragPurchaseHistoryDetailBindingHolderView;
  }

  @NonNull
  public static FragPurchaseHistoryDetailBindingHolderImgBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragPurchaseHistoryDetailBindingHolderImgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToParent false returns a detached root, and LayoutInflater applies
    // no parent layout params to it during inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.frag_purchase_history_detail_binding_holder_img, null, false, component);
  }

  @NonNull
  public static FragPurchaseHistoryDetailBindingHolderImgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragPurchaseHistoryDetailBindingHolderImgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.frag_purchase_history_detail_binding_holder_img, parent, attachToParent, component);
  }

  public static FragPurchaseHistoryDetailBindingHolderImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragPurchaseHistoryDetailBindingHolderImgBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view tree having been inflated from this layout, so that
    // ViewDataBinding.bind produces the matching binding class.
    return (FragPurchaseHistoryDetailBindingHolderImgBinding) ViewDataBinding.bind(component, view, R.layout.frag_purchase_history_detail_binding_holder_img);
  }
}
