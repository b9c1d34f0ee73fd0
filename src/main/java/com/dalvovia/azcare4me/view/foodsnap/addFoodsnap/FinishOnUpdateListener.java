/*
 * Update-dialog listener that finishes the activity it was given whenever onUpdate fires.
 */
package com.dalvovia.azcare4me.view.foodsnap.addFoodsnap;

import com.dalvovia.azcare4me.view.UpdateDialogListener;

class FinishOnUpdateListener implements UpdateDialogListener {
    /**
     * The activity that onUpdate closes.
     */
    private AddFoodSnapActivity activity;

    public FinishOnUpdateListener(AddFoodSnapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdate() {
        activity.finish();
    }

}
