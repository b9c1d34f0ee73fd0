/*
 * Sets and later clears CompletedDialogFragment's exitBtn and subtitle fields: the constructor
 * finds both views in source, and unbind nulls them.
 */
package com.dalvovia.azcare4me.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvovia.azcare4me.R;

public class CompletedDialogFragment_ViewBinding implements Unbinder {
  private CompletedDialogFragment target;

  @UiThread
  public CompletedDialogFragment_ViewBinding(CompletedDialogFragment target, View source) {
    this.target = target;

    // Looks up each id in source and casts it to the given class; the quoted field name identifies
    // the view in the error if it is missing.
    target.exitBtn = Utils.findRequiredViewAsType(source, R.id.exitBtn, "field 'exitBtn'", ImageView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletedDialogFragment target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exitBtn = null;
    target.subtitle = null;
  }
}
