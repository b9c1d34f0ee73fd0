/*
 * Binds the views of a blood pressure entry dialog's layout to fields of the given fragment, and
 * later clears them. The constructor looks up each view by id in the source view, checks it
 * against the expected widget type, and writes it straight into the fragment's field. unbind
 * reverses this by nulling every field and dropping the fragment reference. The constructor has to
 * run on the UI thread before the fragment reads any of these fields, and unbind can succeed only
 * once per binding.
 */
package com.dalvovia.azcare4me.view.tracker.bloodPressure;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvovia.azcare4me.R;

public class SetBloodPressureDialogFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind knows which fragment to clear; it is set to null on unbind, which is what marks
   * this binding as used up.
   */
  private SetBloodPressureDialogFragment target;

  @UiThread
  public SetBloodPressureDialogFragment_ViewBinding(SetBloodPressureDialogFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is of another
    // type; the quoted field name only goes into that error message.
    target.exitBtn = Utils.findRequiredViewAsType(source, R.id.exitBtn, "field 'exitBtn'", ImageView.class);
    target.device = Utils.findRequiredViewAsType(source, R.id.device, "field 'device'", TextView.class);
    target.layoutDevice = Utils.findRequiredViewAsType(source, R.id.layout_device, "field 'layoutDevice'", LinearLayout.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.layoutDate = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'layoutDate'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
    target.systolicEt = Utils.findRequiredViewAsType(source, R.id.systolicEt, "field 'systolicEt'", EditText.class);
    target.layoutSystolic = Utils.findRequiredViewAsType(source, R.id.layout_systolic, "field 'layoutSystolic'", LinearLayout.class);
    target.diastolicEt = Utils.findRequiredViewAsType(source, R.id.diastolicEt, "field 'diastolicEt'", EditText.class);
    target.layoutDiastolic = Utils.findRequiredViewAsType(source, R.id.layout_diastolic, "field 'layoutDiastolic'", LinearLayout.class);
    target.mealBefore = Utils.findRequiredViewAsType(source, R.id.mealBefore, "field 'mealBefore'", RadioButton.class);
    target.mealAfter = Utils.findRequiredViewAsType(source, R.id.mealAfter, "field 'mealAfter'", RadioButton.class);
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", RadioGroup.class);
    target.layoutBeforeAfter = Utils.findRequiredViewAsType(source, R.id.layout_before_after, "field 'layoutBeforeAfter'", LinearLayout.class);
    target.setBtn = Utils.findRequiredViewAsType(source, R.id.setBtn, "field 'setBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetBloodPressureDialogFragment target = this.target;
    // A second unbind fails loudly here instead of quietly nulling fields that may already belong
    // to a newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the binding stops holding the fragment even though the
    // fields are cleared below through the local copy.
    this.target = null;

    // After these assignments the fragment must not touch any of these views until it is bound
    // again, or it will hit null.
    target.exitBtn = null;
    target.device = null;
    target.layoutDevice = null;
    target.date = null;
    target.layoutDate = null;
    target.time = null;
    target.layoutTime = null;
    target.systolicEt = null;
    target.layoutSystolic = null;
    target.diastolicEt = null;
    target.layoutDiastolic = null;
    target.mealBefore = null;
    target.mealAfter = null;
    target.toggle = null;
    target.layoutBeforeAfter = null;
    target.setBtn = null;
  }
}
