/*
 * Collects either an email address or a user ID for account recovery, chosen by a boolean extra,
 * and sends it as a background PostForgotNetwork job. onSubmit checks for input and connectivity,
 * queues the job, then calls AnimationUtils.showView with false to switch the container to the
 * progress bar. The outcome arrives later as a ForgotEvent on the main thread. Both handlers call
 * showView with true to undo that switch; a type-1 success then shows a dialog that closes the
 * screen, and any other result shows a toast.
 */
package com.dalvovia.azcare4me.view.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.ActivityForgotBinding;
import com.dalvovia.azcare4me.event.ForgotEvent;
import com.dalvovia.azcare4me.network.PostForgotNetwork;
import com.dalvovia.azcare4me.util.AnimationUtils;
import com.dalvovia.azcare4me.util.DialogUtil;
import com.dalvovia.azcare4me.util.Util;
import com.dalvovia.azcare4me.view.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgotActivity extends BaseActivity {
    /**
     * Intent extra key shared by start and onCreate.
     */
    private static final String IS_FORGOT_ID = "forgot_id";
    /**
     * Only assigned when the extra is present, so it stays false otherwise and the job is sent in
     * user-ID mode.
     */
    private boolean isForgotId;

    /**
     * Builds the intent carrying the mode flag; true makes the screen ask for an email, false for
     * a user ID.
     */
    public static void start(Context context, boolean isForgotId) {
        Intent intent = new Intent(context, ForgotActivity.class);
        intent.putExtra(IS_FORGOT_ID, isForgotId);
        context.startActivity(intent);
    }

    private ActivityForgotBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot);
        setSupportActionBar(binding.toolbar);
        this.getWindow().setBackgroundDrawableResource(R.drawable.az_home_background);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
        }
        // Without the extra, the title and hint keep whatever the layout sets.
        if (getIntent().hasExtra(IS_FORGOT_ID)) {
            isForgotId = getIntent().getBooleanExtra(IS_FORGOT_ID, false);
            binding.forgotTitle.setText(isForgotId ? getString(R.string.please_add_your_email) : getString(R.string.please_add_your_userid));
            binding.forgotText.setHint(isForgotId ? getString(R.string.enter_your_email) : getString(R.string.enter_your_userid));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ForgotEvent.OnForgot onForgot) {
        AnimationUtils.showView(binding.container, binding.progressBar, true, true);
        // Only type 1 counts as success; every other type falls through to the failure toast.
        if (onForgot.getType() == 1) {
            // Closing the dialog any way, by OK or by dismissal, finishes the activity.
            new AlertDialog.Builder(this).setTitle(getString(R.string.successfully_sent)).
                    setMessage(onForgot.getForgot())
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    })
                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();
        } else {
            Toast.makeText(this, getString(R.string.submit_failed), Toast.LENGTH_SHORT).show();
        }
    }

    public void onSubmit(View view) {
        // TextUtils.isEmpty does not trim, so input of only spaces is still submitted.
        if (!TextUtils.isEmpty(binding.forgotText.getText().toString())) {
            if (!Util.hasInternet(this)) {
                DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
            } else {
                MyApplication.addJobInBackground(new PostForgotNetwork(isForgotId, binding.forgotText.getText().toString()));
                // The progress state stays until one of the two ForgotEvent handlers restores the
                // container.
                AnimationUtils.showView(binding.container, binding.progressBar, false, true);
            }
        } else Toast.makeText(this, getString(R.string.field_requried), Toast.LENGTH_SHORT).show();
    }

    /**
     * A failed request only restores the form; no message is shown here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ForgotEvent.OnForgotFailed onForgotFail) {
        AnimationUtils.showView(binding.container, binding.progressBar, true, true);
    }

    public void onBack(View view) {
        onBackPressed();
    }

}
