/*
 * Turns a view click into a tab selection on Covid19Activity, with the tab fixed when the
 * dispatcher is built.
 */
package com.dalvovia.azcare4me.view.covid19;

import android.view.View;

// Routes a click to one of the activity's handlers, chosen by id.
public final class Covid19ClickDispatcher implements View.OnClickListener {
    public final int id;
    public final Covid19Activity activity;

    public Covid19ClickDispatcher(final Covid19Activity activity, final int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Ids 0 and 1 select the tab of the same index; every other id, negative ones included,
        // selects tab 2.
        switch (this.id) {
            case 0: {
                this.activity.selectTab(0);
                return;
            }
            case 1: {
                this.activity.selectTab(1);
                return;
            }
            default: {
                this.activity.selectTab(2);
                return;
            }
        }
    }
}
