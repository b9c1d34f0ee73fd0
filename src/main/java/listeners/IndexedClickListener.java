/*
 * One click listener serves several controls on the PRN details screen: the action code fixed at
 * construction picks which static PRNDetailsActivity handler receives the activity and the clicked
 * view.
 */
package listeners;

import android.view.View;

import com.dalvovia.azcare4me.view.iremind.prorenata.PRNDetailsActivity;

public final class IndexedClickListener implements View.OnClickListener {
    public final int actionCode;
    public final PRNDetailsActivity activity;

    public IndexedClickListener(PRNDetailsActivity activity, int actionCode) {
        this.actionCode = actionCode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 4 map to back, date picker, quantity dialog, time picker and close; any other
        // value, including a negative one, saves the intake.
        switch (this.actionCode) {
            case 0:
                PRNDetailsActivity.onBackClick(this.activity, view);
                return;
            case 1:
                PRNDetailsActivity.openDatePicker(this.activity, view);
                return;
            case 2:
                PRNDetailsActivity.openQuantityDialog(this.activity, view);
                return;
            case 3:
                PRNDetailsActivity.openTimePicker(this.activity, view);
                return;
            case 4:
                PRNDetailsActivity.onCloseClick(this.activity, view);
                return;
            default:
                PRNDetailsActivity.saveIntake(this.activity, view);
                return;
        }
    }
}
