/*
 * Unlocks an account in two steps. Entering an NRIC queues GetUnlockNetwork. An OnUnlock event
 * with type 1 and a valid patient then stores userId and username, locks the NRIC input, shows the
 * OTP field, resend control and unlock button, and starts a five-minute countdown. Unlock sends
 * the OTP together with those stored values through GetUnlockOTPNetwork. A verified OnUnlockOTP
 * shows a dialog whose OK closes the screen, and each network path has a failure event that hides
 * the progress bar and shows a toast. Clicks reach the private handlers through
 * LoginUnlockClickListener and the static dispatch methods.
 */
package com.dalvovia.azcare4me.view.login;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.ActivityLoginUnlockBinding;
import com.dalvovia.azcare4me.event.UnlockEvent;
import com.dalvovia.azcare4me.network.GetUnlockNetwork;
import com.dalvovia.azcare4me.network.GetUnlockOTPNetwork;
import com.dalvovia.azcare4me.view.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginUnlock extends BaseActivity {
    private ActivityLoginUnlockBinding binding;
    /**
     * Created in onCreate, started on the first successful lookup and on every resend, and
     * cancelled in onDestroy.
     */
    public CountDownTimer resendTimer;
    /**
     * Stays null until a successful OnUnlock; onUnlockClick sends both fields as they are.
     */
    public String userId;
    public String username;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLoginUnlockBinding activityLoginUnlockBinding = (ActivityLoginUnlockBinding)
                DataBindingUtil.setContentView(this, R.layout.activity_login_unlock);
        this.binding = activityLoginUnlockBinding;
        setToolbar();
        // Codes 0, 1 and 2 match the cases in LoginUnlockClickListener.
        this.binding.activityLoginUnlockSendotp.setOnClickListener(new LoginUnlockClickListener(this, 0));
        this.binding.activityLoginUnlockUnlock.setOnClickListener(new LoginUnlockClickListener(this, 1));
        this.binding.activityLoginUnlockTimer.setOnClickListener(new LoginUnlockClickListener(this, 2));
        // 300000 ms is five minutes, ticking every 1000 ms; integer division shows whole seconds,
        // so 299400 ms remaining reads "Resend in 299 seconds".
        this.resendTimer = new CountDownTimer(300000, 1000) {
            @Override
            public final void onTick(long millisUntilFinished) {
                binding.activityLoginUnlockTimer.setText("Resend in " + millisUntilFinished / 1000 + " seconds");
            }

            @Override
            public final void onFinish() {
                // Re-enables the resend control that onTimerClick disabled.
                binding.activityLoginUnlockTimer.setText("Resend");
                binding.activityLoginUnlockTimer.setEnabled(true);
            }
        };
    }

    private void onSendOtpClick(View v) {
        // Trimmed, so a field of only spaces counts as empty.
        String nric = this.binding.activityLoginUnlockNric.getText().toString().trim();
        if (nric.isEmpty()) {
            Toast.makeText(this, "Invalid empty NRIC", Toast.LENGTH_SHORT).show();
        } else {
            this.binding.progress.setVisibility(View.VISIBLE);
            MyApplication.addJobInBackground(new GetUnlockNetwork(nric));
        }
    }

    private void onUnlockClick(View v) {
        String otp = this.binding.activityLoginUnlockOtp.getText().toString().trim();
        if (otp.isEmpty()) {
            Toast.makeText(this, "Invalid OTP", Toast.LENGTH_SHORT).show();
        } else {
            this.binding.progress.setVisibility(View.VISIBLE);
            // userId and username come from the earlier OnUnlock success.
            MyApplication.addJobInBackground(new GetUnlockOTPNetwork(otp, this.userId, this.username));
        }
    }

    /**
     * Disabling the control blocks repeat resends until the countdown's onFinish. No progress bar
     * is shown here, and the NRIC field is already locked, so the same value is sent again.
     */
    private void onTimerClick(View v) {
        this.binding.activityLoginUnlockTimer.setEnabled(false);
        String nric = this.binding.activityLoginUnlockNric.getText().toString().trim();
        MyApplication.addJobInBackground(new GetUnlockNetwork(nric));
        // The countdown starts again from 300 seconds.
        this.resendTimer.start();
    }

    private void setToolbar() {
        setSupportActionBar(this.binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            this.binding.toolbars.title.setText(getResources().getString(R.string.unlock_account));
            this.binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.az_back_24);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnlockEvent.OnUnlock unlockEvent) {
        this.binding.progress.setVisibility(View.GONE);
        // Both flags must equal 1; any other combination shows "Invalid User" and leaves the form
        // unchanged.
        if (unlockEvent.getType() == 1 && unlockEvent.getPatientIsValid() == 1) {
            this.userId = unlockEvent.getUserId();
            this.username = unlockEvent.getUsername();
            unlockEvent.getMessage();
            // Locking the NRIC field and send button keeps later OTP requests tied to this stored
            // user.
            this.binding.activityLoginUnlockNric.setEnabled(false);
            this.binding.activityLoginUnlockSendotp.setEnabled(false);
            this.binding.activityLoginUnlockOtpNum.setText(unlockEvent.getMessage());
            this.binding.activityLoginUnlockOtpNum.setVisibility(View.VISIBLE);
            this.binding.activityLoginUnlockOtp.setVisibility(View.VISIBLE);
            this.binding.activityLoginUnlockTimer.setVisibility(View.VISIBLE);
            this.binding.activityLoginUnlockUnlock.setVisibility(View.VISIBLE);
            this.resendTimer.start();
            return;
        }
        Toast.makeText(this, "Invalid User", Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnlockEvent.OnUnlockFailed unlockEvent) {
        this.binding.progress.setVisibility(View.GONE);
        Toast.makeText(this, "Unlock failed", Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnlockEvent.OnUnlockOTP unlockEvent) {
        this.binding.progress.setVisibility(View.GONE);
        if (unlockEvent.getType() == 1 && unlockEvent.getIsVerifiedOK() == 1) {
            // setCancelable(false) leaves OK as the only way out, and OK also finishes the
            // activity.
            new AlertDialog.Builder(this).setTitle("Notification").setMessage(unlockEvent.getMessage())
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            LoginUnlock.this.finish();
                        }
                    }).setCancelable(false).show();
        } else Toast.makeText(this, "Invalid OTP", Toast.LENGTH_SHORT).show();
    }

    /**
     * An OTP network failure shows the same toast as a rejected OTP.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnlockEvent.OnUnlockOTPFailed unlockEvent) {
        this.binding.progress.setVisibility(View.GONE);
        Toast.makeText(this, "Invalid OTP", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow returns RESULT_OK before closing.
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static entry points that let the listener class reach the private click handlers.
     */
    public static void dispatchTimerClick(LoginUnlock loginUnlock, View view) {
        loginUnlock.onTimerClick(view);
    }

    public static void dispatchSendOtpClick(LoginUnlock loginUnlock, View view) {
        loginUnlock.onSendOtpClick(view);
    }

    public static void dispatchUnlockClick(LoginUnlock loginUnlock, View view) {
        loginUnlock.onUnlockClick(view);
    }

    /**
     * Exposes the private binding to code outside the activity.
     */
    public static ActivityLoginUnlockBinding getBinding(LoginUnlock loginUnlock) {
        return loginUnlock.binding;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from updating the binding after the activity is destroyed.
        this.resendTimer.cancel();
        super.onDestroy();
    }
}
