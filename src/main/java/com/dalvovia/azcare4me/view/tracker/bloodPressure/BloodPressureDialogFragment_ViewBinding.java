/*
 * Connects a BloodPressureDialogFragment to its inflated layout: the constructor finds the exit
 * button and the WebView by id and assigns them to the fragment's fields, and unbind sets those
 * fields back to null.
 */
package com.dalvovia.azcare4me.view.tracker.bloodPressure;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvovia.azcare4me.R;

public class BloodPressureDialogFragment_ViewBinding implements Unbinder {
  private BloodPressureDialogFragment target;

  @UiThread
  public BloodPressureDialogFragment_ViewBinding(BloodPressureDialogFragment target, View source) {
    this.target = target;

    target.exitBtn = Utils.findRequiredViewAsType(source, R.id.exitBtn, "field 'exitBtn'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodPressureDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exitBtn = null;
    target.webView = null;
  }
}
