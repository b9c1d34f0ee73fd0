/*
 * Pairs an AddWeightDialogFragment with its inflated layout: the constructor looks up the three
 * views by id and stores them in the fragment's fields, and unbind clears them again.
 */
package com.dalvovia.azcare4me.view.tracker.weight;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvovia.azcare4me.R;

public class AddWeightDialogFragment_ViewBinding implements Unbinder {
  private AddWeightDialogFragment target;

  @UiThread
  public AddWeightDialogFragment_ViewBinding(AddWeightDialogFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.exitBtn = Utils.findRequiredViewAsType(source, R.id.exitBtn, "field 'exitBtn'", ImageView.class);
    target.currentWeightTv = Utils.findRequiredViewAsType(source, R.id.currentWeightTv, "field 'currentWeightTv'", EditText.class);
    target.setBtn = Utils.findRequiredViewAsType(source, R.id.setBtn, "field 'setBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWeightDialogFragment target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exitBtn = null;
    target.currentWeightTv = null;
    target.setBtn = null;
  }
}
