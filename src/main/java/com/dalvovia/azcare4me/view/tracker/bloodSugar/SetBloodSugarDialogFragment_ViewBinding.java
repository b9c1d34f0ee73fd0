/*
 * Fills each view field of SetBloodSugarDialogFragment from the inflated layout and clears those
 * fields again later; ButterKnife.bind creates it, and the fragment keeps it as its Unbinder. The
 * constructor looks up every view by id with its expected type. unbind nulls the same fields and
 * drops the target, so a second unbind throws.
 */
package com.dalvovia.azcare4me.view.tracker.bloodSugar;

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

public class SetBloodSugarDialogFragment_ViewBinding implements Unbinder {
    private SetBloodSugarDialogFragment target;

    /**
     * Must run on the UI thread. Each lookup throws if the id is missing from source or its view
     * has another type, and the quoted field name appears in that error message.
     */
    @UiThread
    public SetBloodSugarDialogFragment_ViewBinding(SetBloodSugarDialogFragment target, View source) {
        this.target = target;

        target.exitBtn = Utils.findRequiredViewAsType(source, R.id.exitBtn, "field 'exitBtn'", ImageView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.layoutDate = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'layoutDate'", LinearLayout.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
        target.glucoseEt = Utils.findRequiredViewAsType(source, R.id.glucoseEt, "field 'glucoseEt'", EditText.class);
        target.layoutBloodSugar = Utils.findRequiredViewAsType(source, R.id.layout_blood_sugar, "field 'layoutBloodSugar'", LinearLayout.class);
        target.mealBefore = Utils.findRequiredViewAsType(source, R.id.mealBefore, "field 'mealBefore'", RadioButton.class);
        target.mealAfter = Utils.findRequiredViewAsType(source, R.id.mealAfter, "field 'mealAfter'", RadioButton.class);
        target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", RadioGroup.class);
        target.layoutBeforeAfter = Utils.findRequiredViewAsType(source, R.id.layout_before_after, "field 'layoutBeforeAfter'", LinearLayout.class);
        target.setBtn = Utils.findRequiredViewAsType(source, R.id.setBtn, "field 'setBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetBloodSugarDialogFragment target = this.target;
        // target doubles as the bound flag: it is non-null only between construction and the first
        // unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's references to the destroyed views, so after
        // onDestroyView a field reads as null rather than a stale view.
        target.exitBtn = null;
        target.date = null;
        target.layoutDate = null;
        target.time = null;
        target.layoutTime = null;
        target.glucoseEt = null;
        target.layoutBloodSugar = null;
        target.mealBefore = null;
        target.mealAfter = null;
        target.toggle = null;
        target.layoutBeforeAfter = null;
        target.setBtn = null;
    }
}
