/*
 * Holds the ButterKnife binding for MoreInfoDialogFragment: the constructor finds exitBtn by id in
 * the inflated view, and unbind clears it.
 */
package com.dalvovia.azcare4me.view.foodsnap.foodsnapDetail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvovia.azcare4me.R;

public class MoreInfoDialogFragment_ViewBinding implements Unbinder {
  private MoreInfoDialogFragment target;

  @UiThread
  public MoreInfoDialogFragment_ViewBinding(MoreInfoDialogFragment target, View source) {
    this.target = target;

    target.exitBtn = Utils.findRequiredViewAsType(source, R.id.exitBtn, "field 'exitBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreInfoDialogFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exitBtn = null;
  }
}
