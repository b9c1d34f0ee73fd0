/*
 * Holds typed references to the QR scanning layout's views and supplies static factories that
 * inflate or attach activity_scan_qr. The views are a QRCodeReaderView decoder, a progress bar, a
 * description text, a SquareViewUtil view, four Guidelines and the included light toolbar binding.
 * Each factory ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with that layout id
 * and casts the result to this type.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.util.SquareViewUtil;

public abstract class ActivityScanQrBinding extends ViewDataBinding {
  @NonNull
  public final SquareViewUtil activityScanQrCenter;

  @NonNull
  public final TextView activityScanQrDesc;

  /**
   * The Guidelines only position other views; exposing them lets code change their offsets at
   * runtime.
   */
  @NonNull
  public final Guideline glh3;

  @NonNull
  public final Guideline glh7;

  @NonNull
  public final Guideline glv15;

  @NonNull
  public final Guideline glv85;

  @NonNull
  public final ProgressBar progress;

  /**
   * The camera decoder view. This class inflates it but calls nothing on it, so its owner must
   * start and stop the camera preview.
   */
  @NonNull
  public final QRCodeReaderView qrdecoderview;

  @NonNull
  public final ToolbarLightBinding toolbars;

  public ActivityScanQrBinding(Object _bindingComponent, View _root,
      SquareViewUtil activityScanQrCenter, TextView activityScanQrDesc, Guideline glh3,
      Guideline glh7, Guideline glv15, Guideline glv85, ProgressBar progress,
      QRCodeReaderView qrdecoderview, ToolbarLightBinding toolbars) {
    // Reserves one observable local field; the toolbars field is the only nested binding among the
    // fields.
    super(_bindingComponent, _root, 1);
    this.activityScanQrCenter = activityScanQrCenter;
    this.activityScanQrDesc = activityScanQrDesc;
    this.glh3 = glh3;
    this.glh7 = glh7;
    this.glv15 = glv15;
    this.glv85 = glv85;
    this.progress = progress;
    this.qrdecoderview = qrdecoderview;
    this.toolbars = toolbars;
  }

  /**
   * Attaches to an already inflated view of this layout, using DataBindingUtil's default
   * component, which is null when none has been set.
   */
  public static ActivityScanQrBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanQrBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityScanQrBinding)ViewDataBinding.bind(component, view, R.layout.activity_scan_qr);
  }

  @Deprecated
  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return (ActivityScanQrBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan_qr, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view stays detached until
    // the caller adds it.
    return (ActivityScanQrBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan_qr, null, false, component);
  }
}
