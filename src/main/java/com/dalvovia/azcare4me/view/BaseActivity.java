package com.dalvovia.azcare4me.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.entity.AccountDeletion;
import com.dalvovia.azcare4me.entity.MyException;
import com.dalvovia.azcare4me.event.ExceptionEvent;
import com.dalvovia.azcare4me.event.ProfileEvent;
import com.dalvovia.azcare4me.network.GetAccountDeletionNetwork;
import com.dalvovia.azcare4me.network.GetAccountDeletionYesNetwork;
import com.dalvovia.azcare4me.network.GetLogOutNetwork;
import com.dalvovia.azcare4me.util.DialogUtil;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.util.Util;
import com.dalvovia.azcare4me.view.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Superclass of the app's screens. It registers every screen with the default EventBus from
 * onCreate (so the replies of jobs queued in onCreate are not missed) and again in onStart, and
 * unregisters it in onStop and onDestroy, so only started screens get events; no subclass
 * registers itself. It shows the server's error messages (ExceptionEvent), signs out through the
 * server, and runs the account deletion request with its confirmation.
 */
public class BaseActivity extends AppCompatActivity {

    private Dialog accountDeletionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        register();
    }

    @Override
    protected void onStart() {
        super.onStart();
        register();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregister();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregister();
    }

    private void register() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unregister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The Activity behind a context, unwrapping ContextWrappers; null when there is none.
     */
    public static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /******************** Sign out *******************/

    /**
     * Asks for confirmation, then asks the server to end the session; ProfileEvent.OnLogOut then
     * clears the stored session and opens the sign-in screen.
     */
    public void logout(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(getString(R.string.sign_out))
                .setMessage(getString(R.string.are_you_sure_want_to_signout))
                .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                    if (!Util.hasInternet(context)) {
                        DialogUtil.showOffline(context, getString(R.string.no_internet_connection),
                                getString(R.string.no_internet_connection_msg));
                    } else {
                        MyApplication.addJobInBackground(new GetLogOutNetwork());
                    }
                })
                .setNegativeButton(getString(R.string.no), (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnLogOut event) {
        UserUtil.removeSecurePreference(this);
        finishAffinity();
        LoginActivity.start(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnLogOutFailed event) {
        Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
    }

    /******************** Server errors *******************/

    /**
     * Shows the message of a server error (a MyException); other failures are left to the
     * screens' own failure events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExceptionEvent event) {
        Exception exception = event.getException();
        if (exception instanceof MyException && !TextUtils.isEmpty(exception.getMessage()) && !isFinishing()) {
            DialogUtil.showDialog(this, "", exception.getMessage(), false, true);
        }
    }

    /******************** Scanner popup *******************/

    /**
     * A message with one OK button, for the QR scanning screens.
     */
    public void scannerPopup(String message) {
        Dialog dialog = DialogUtil.showDialogCustom(this, "", message);
        dialog.findViewById(R.id.dialog_message_btn1).setVisibility(View.GONE);
        Button ok = dialog.findViewById(R.id.dialog_message_btn2);
        ok.setText(getString(R.string.ok));
        ok.setOnClickListener(new MultiClickListener(this, dialog, 0));
        dialog.show();
    }

    public static void dismissScannerPopup(BaseActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
    }

    /******************** Account deletion *******************/

    /**
     * Asks the server to start deleting the account; its confirmation message arrives as
     * ProfileEvent.OnAccountDeletion.
     */
    public void deleteAccount() {
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg));
        } else {
            MyApplication.addJobInBackground(new GetAccountDeletionNetwork());
        }
    }

    /**
     * Shows the server's confirmation message: Yes confirms the deletion, No closes the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnAccountDeletion event) {
        AccountDeletion deletion = event.getOnLogOut();
        accountDeletionDialog = DialogUtil.showDialogCustom(this, "",
                deletion != null ? deletion.getConfimationMessage() : "");
        Button no = accountDeletionDialog.findViewById(R.id.dialog_message_btn1);
        no.setText(getString(R.string.no));
        no.setOnClickListener(new BaseActivityClickListener(this, 1));
        Button yes = accountDeletionDialog.findViewById(R.id.dialog_message_btn2);
        yes.setText(getString(R.string.yes));
        yes.setOnClickListener(new BaseActivityClickListener(this, 0));
        accountDeletionDialog.show();
    }

    public static void confirmAccountDeletion(BaseActivity activity, View view) {
        activity.closeAccountDeletionDialog();
        if (!Util.hasInternet(activity)) {
            DialogUtil.showOffline(activity, activity.getString(R.string.no_internet_connection),
                    activity.getString(R.string.no_internet_connection_msg));
        } else {
            MyApplication.addJobInBackground(new GetAccountDeletionYesNetwork());
        }
    }

    public static void dismissAccountDeletionDialog(BaseActivity activity, View view) {
        activity.closeAccountDeletionDialog();
    }

    private void closeAccountDeletionDialog() {
        if (accountDeletionDialog != null && accountDeletionDialog.isShowing()) {
            accountDeletionDialog.dismiss();
        }
        accountDeletionDialog = null;
    }

    /**
     * Shows the server's reply to the confirmed deletion request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnAccountDeletionYes event) {
        DialogUtil.showDialog(this, "", event.getOnLogOut(), false, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnAccountDeletionFailed event) {
        Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnAccountDeletionYesFailed event) {
        Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
    }
}
