/*
 * Declares ten click callbacks, each taking the clicked View, that a tracker screen implements to
 * move between readings, pages and edits.
 */
package com.dalvovia.azcare4me.view.tracker;

import android.view.View;

public interface TrackerInterface {
    public void goToBloodSugar(View view);

    public void goToBloodPressure(View view);

    public void goToWeight(View view);

    public void goToSteps(View view);

    public void onBack(View view);

    public void onEdit(View view);

    public void onSet(View view);

    public void onPrevPage(View view);

    public void onNextPage(View view);

    public void onUpdateData(View view);
}
