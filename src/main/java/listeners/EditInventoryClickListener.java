/*
 * Routes a dialog button press to one of two static inventory handlers, chosen by the action code
 * fixed at construction. The handler receives the activity, the payload, the dialog and the
 * pressed button.
 */
package listeners;

import android.content.DialogInterface;

import com.dalvovia.azcare4me.event.PRNEvent;
import com.dalvovia.azcare4me.event.ReminderEvent;
import com.dalvovia.azcare4me.view.BaseActivity;
import com.dalvovia.azcare4me.view.iremind.prorenata.PRNDetailsActivity;
import com.dalvovia.azcare4me.view.iremind.today.TodayActivity;

public final class EditInventoryClickListener implements DialogInterface.OnClickListener {
    public final int actionCode;

    public final BaseActivity activity;
    public final Object payload;

    public EditInventoryClickListener(BaseActivity activity, Object payload, int actionCode) {
        this.actionCode = actionCode;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Code 0 goes to the PRN details handler and every other code goes to the today screen.
        // The activity and payload are cast for the chosen branch, so a mismatched pair throws
        // ClassCastException.
        switch (this.actionCode) {
            case 0:
                PRNDetailsActivity.showAddInventoryDialog((PRNDetailsActivity) this.activity, (PRNEvent.OnUpdatePRNIntake) this.payload, dialogInterface, which);
                return;
            default:
                TodayActivity.onEditInventoryClick((TodayActivity) this.activity, (ReminderEvent.OnUpdateMedicineIntake) this.payload, dialogInterface, which);
                return;
        }
    }
}
