/*
 * Decides where the app goes after the splash screen by chaining asynchronous steps that report
 * back through EventBus subscribers on this activity. onCreate picks the push platform and app
 * store label and starts fetching the FCM token. Then run, posted 800 ms after onStart, checks for
 * root and either opens login or queues an auto-login job. The auto-login result then leads to one
 * of four places: an update dialog, a terms-and-conditions fetch, the change-password screen, or a
 * nationality dialog whose list and submit jobs feed back into further subscribers before the
 * dashboard opens.
 */
package com.dalvovia.azcare4me.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.entity.NationalityDetails;
import com.dalvovia.azcare4me.entity.SignUp.ScanQrEvent;
import com.dalvovia.azcare4me.event.LoginEvent;
import com.dalvovia.azcare4me.event.NationalityEvent;
import com.dalvovia.azcare4me.network.AutoLoginNetwork;
import com.dalvovia.azcare4me.network.GetNationalityListNetwork;
import com.dalvovia.azcare4me.network.GetTermsConditionsContentByAutoLoginNetwork;
import com.dalvovia.azcare4me.network.PostNationalNetwork;
import com.dalvovia.azcare4me.rootControl;
import com.dalvovia.azcare4me.util.DialogUtil;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.util.Util;
import com.dalvovia.azcare4me.view.login.LoginActivity;
import com.scottyab.rootbeer.RootBeer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Runnable so the activity itself can be posted to handler as the delayed launch step,
 * and removed from it by reference in onStop.
 */
public class SplashScreenActivity extends BaseActivity implements Runnable {
    /**
     * Created during field initialisation on the thread that builds the activity, so run executes
     * on that thread's looper.
     */
    public Handler handler = new Handler();
    /**
     * Filled in asynchronously by runFCM's completion listener, so it stays null if that task
     * fails; run waits for the task to finish, and every toLogin call forwards whatever value it
     * holds at that moment.
     */
    private String notificationToken;
    private boolean tokenRequestPending, launchWaitingForToken;
    private final String TAG = "TestCall";
    private ImageView imgeTest;
    private boolean hasInstalledGooglePlayStore, hasInstalledHuaweiAppGallery;
    /**
     * Static, so the values set in onCreate are shared by every instance and read later in the
     * update dialogs, and mobile also selects the store link.
     */
    public static String appStore,mobile;
    /**
     * Copied from the auto-login event so the later terms-and-conditions event, which carries no
     * such flag, can still choose the change-password route.
     */
    private boolean isChangePassword;

    /**
     * Gates auto-login behind a connectivity check and an optional remote-config version check;
     * every path either queues AutoLoginNetwork type 1, shows a dialog, or leaves the activity.
     */
    private void callNetwork(String token, String fcmToken) {
        // Offline means no auto-login: the offline dialog is shown and toLogin immediately starts
        // LoginActivity and finishes this one.
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg));
            toLogin(fcmToken);
        } else {

            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            // When the remote flag is off, no version comparison happens and auto-login is queued
            // straight away.
            if(firebaseRemoteConfig.getBoolean("update_required")) {
                String currentVersion = firebaseRemoteConfig.getString("force_update_current_version_code");
                String androidVersion = getAppVersion(this);
                final String updateUrl = firebaseRemoteConfig.getString("force_update_playstore_url");
                Boolean updateForcefully = firebaseRemoteConfig.getBoolean("force_update_required");
                // Numeric comparison of the dotted parts of the cleaned versionName; an installed
                // version equal to or newer than the remote one skips the update prompt.
                if(isVersionAtLeast(androidVersion, currentVersion)) {
                    MyApplication.addJobInBackground(new AutoLoginNetwork(1, token, fcmToken));
                } else {
                    // Forced update: the dialog cannot be cancelled and both buttons finish the
                    // activity, so auto-login never runs on this path.
                    if (updateForcefully) {
                        new AlertDialog.Builder(this)
                                .setTitle("New version available")
                                .setMessage("Please update i-Switch+ to new version on "+appStore+" to continue.")
                                .setCancelable(false)
                                .setPositiveButton("Update",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                redirectStore(updateUrl); finish();
                                            }
                                        }).setNegativeButton("Exit",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                }).create().show();
                    } else {
                        // Optional update: "Later" continues with auto-login exactly as if the
                        // versions had matched.
                        new AlertDialog.Builder(this)
                                .setTitle("New version available")
                                .setMessage("There is an update for i-Switch+ on "+appStore+".")
                                .setCancelable(false)
                                .setPositiveButton("Update",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                redirectStore(updateUrl); finish();
                                            }
                                        }).setNegativeButton("Later",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        MyApplication.addJobInBackground(new AutoLoginNetwork(1, token, fcmToken));
                                    }
                                }).create().show();
                    }
                }

            } else {
                MyApplication.addJobInBackground(new AutoLoginNetwork(1, token, fcmToken));
            }
        }
    }

    /**
     * Requests the nationality list; the answer arrives in the NationalityEvent.OnGetList
     * subscriber, which fills the dialog's spinner.
     */
    private void callNetworkNationality() {
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg));
        } else {
            MyApplication.addJobInBackground(new GetNationalityListNetwork());
        }
    }

    /**
     * Submits the chosen nationality code and NRIC; success or failure comes back as
     * NationalityEvent.OnPostNationalityUpdate or OnPostNationalityUpdateFailed.
     */
    private void callNetworkNationalityUpdate(String nationality, String nric) {
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg));
        } else {
            MyApplication.addJobInBackground(new PostNationalNetwork(nationality, nric));
        }
    }

    private boolean isVersionAtLeast(String installed, String required) {
        try {
            String[] a = installed.trim().split("\\.");
            String[] b = required.trim().split("\\.");
            for (int i = 0; i < Math.max(a.length, b.length); i++) {
                int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
                int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
                if (x != y) return x > y;
            }
            return true;
        } catch (NumberFormatException e) {
            return TextUtils.equals(required, installed);
        }
    }

    private void resumeDelayedLaunch() {
        tokenRequestPending = false;
        if (launchWaitingForToken) {
            launchWaitingForToken = false;
            run();
        }
    }

    private void redirectStore(String updateUrl) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
        // NEW_TASK lets the store open in its own task, because callers finish this activity right
        // after the call.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Returns versionName with every letter and hyphen removed, or an empty string if the package
     * lookup fails.
     */
    private String getAppVersion(Context context) {

        String result = "";

        try {
            result = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;

            // Example: "2.3.1-beta" has the letters and the hyphen stripped and becomes "2.3.1",
            // which is then compared with the remote version string.
            result = result.replaceAll("[a-zA-Z]|-", "");
        } catch (PackageManager.NameNotFoundException e) {
            // version stays empty when the package cannot be found
        }

        return result;
    }

    /**
     * Google Play wins when both stores are present; with neither installed the code falls back to
     * the same Google values and still requests an FCM token.
     */
    private void huaweiAppGalleryGooglePlayStoreChecking() {
        hasInstalledGooglePlayStore = isPackageInstalled("com.android.vending", getPackageManager());
        hasInstalledHuaweiAppGallery = isPackageInstalled("com.huawei.hwid", getPackageManager());


        if(hasInstalledGooglePlayStore){
            //Google Service
            mobile = "Android";
            appStore = "Google Play Store";
            runFCM();
        } else if (hasInstalledHuaweiAppGallery){
            mobile = "Huawei";
            appStore = "Huawei AppGallery";
            runHCM();
        } else {
            mobile = "Android";
            appStore = "Google Play Store";
            runFCM();

        }
        // Stores the chosen platform label through UserUtil as well as in the static field.
        UserUtil.setMobile(this,mobile);
    }

    /**
     * Requests the Firebase instance id asynchronously; on failure the exception is read and
     * dropped, leaving notificationToken null.
     */
    private void runFCM() {
        tokenRequestPending = true;
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            resumeDelayedLaunch();
                            return;
                        }
                        // Stores the token in the field that toLogin later puts into the
                        // "FCM_TOKEN" extra.
                        setNotificationToken(task.getResult().getToken());
                        getNotificationToken();
                        resumeDelayedLaunch();
                    }
                });
    }

    private void runHCM() {

    }

    /**
     * getPackageInfo throws NameNotFoundException for packages that are absent, and that exception
     * is turned into false.
     */
    private boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        imgeTest = findViewById(R.id.image_test);
        getWindow().setBackgroundDrawableResource(R.drawable.az_home_background);
        // Runs before onStart, so mobile and appStore are already set when run posts its first
        // dialogs.
        huaweiAppGalleryGooglePlayStoreChecking();
        // Registers this activity with the application's controller only when the application
        // context is a MyApplication.
        if (getApplicationContext() instanceof MyApplication) {
            (((MyApplication) getApplicationContext())).getActivityController().setCurrentFragmentActivity(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final LoginEvent.OnAutoLogin event) {
        // Saved before branching so the terms-and-conditions subscriber can read it later.
        isChangePassword = event.isChangePass();
        // Type 1 is a normal result. Type 2 offers an optional update, type 3 demands one, and any
        // other type falls back to login.
        if (event.getType() == 1) {
            // Pending terms acceptance comes first: the content fetch reports back through
            // ScanQrEvent.OnAutoLoginGetTermsConditionsContent and that handler decides the next
            // screen.
            if (event.isTncAccept()) {
                MyApplication.addJobInBackground(new GetTermsConditionsContentByAutoLoginNetwork(UserUtil.getToken(this), ""));
            } else {
                if (event.isChangePass()) {
                    ChangePasswordActivity.start(this, 0);
                    finish();

                } else {

                    // When isRequireToUpdateNationality is true the nationality dialog is built
                    // and shown, and the list request follows; when it is false the dashboard opens
                    // directly.
                    if (event.isRequireToUpdateNationality()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        View nationalityDialogView = getLayoutInflater().inflate(R.layout.dialog_nationality, null);
                        builder.setView(nationalityDialogView);
                        builder.setCancelable(false);
                        nationalitySpinner = nationalityDialogView.findViewById(R.id.dialog_nationality_nationality);
                        nricInput = nationalityDialogView.findViewById(R.id.dialog_nationality_nric);
                        Button ok = nationalityDialogView.findViewById(R.id.dialog_nationality_ok);
                        // The dialog has no cancel path, so it stays open until onDialogOkClick's
                        // submission succeeds and the post-update subscriber dismisses it.
                        ok.setOnClickListener(this::onDialogOkClick);
                        nationalityDialog = builder.create();
                        nationalityDialog.show();
                        // Called after the dialog exists so nationalitySpinner is non-null when
                        // the list event arrives.
                        callNetworkNationality();
                    } else {
                        toDashboard();
                    }
                }
            }

        } else if (event.getType() == 2) {
            // Optional update: "No, thanks" resumes the type 1 routing except that it skips the
            // nationality dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("New version available");
            String message = "";
            message = "Please update i-Switch+ to new version on "+appStore+" to continue.";
            builder.setMessage(message);
            builder.setCancelable(false)
                    .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            if (event.isTncAccept()) {
                                MyApplication.addJobInBackground(
                                        new GetTermsConditionsContentByAutoLoginNetwork(UserUtil.getToken(SplashScreenActivity.this), ""));
                            } else {
                                if (event.isChangePass()) {
                                    ChangePasswordActivity.start(SplashScreenActivity.this, 0);
                                    finish();
                                } else {
                                    toDashboard();
                                }
                            }


                        }
                    })
                    .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            // The store link is picked from the static mobile field set in
                            // huaweiAppGalleryGooglePlayStoreChecking.
                            String url = mobile.equals("Huawei") ? "https://appgallery.huawei.com/app/C102407133?locale=en_GB&source=appshare&subsource=C102407133" : "https://play.google.com/store/apps/details?id=com.dalvovia.switchplus";
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            finish();
                        }
                    });
            builder.create().show();
        } else if (event.getType() == 3) {
            // Mandatory update: there is only the Update button and the dialog cannot be
            // cancelled, so the user can only leave for the store.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("New version available");
            String message = "";
            message = "Please update i-Switch+ to new version on "+appStore+" to continue.";
            builder.setMessage(message);
            builder.setCancelable(false)
                    .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            String url = mobile.equals("Huawei") ? "https://appgallery.huawei.com/app/C102407133?locale=en_GB&source=appshare&subsource=C102407133" : "https://play.google.com/store/apps/details?id=com.dalvovia.switchplus";
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            finish();
                        }
                    });
            builder.create().show();
        } else {
            // Any unrecognised event type falls back to login with the current FCM token.
            toLogin(notificationToken);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The 800 ms delay keeps the splash visible; each onStart posts one new launch attempt.
        handler.postDelayed(this, 800);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Removing the pending callback stops the launch flow from running after the activity is
        // no longer visible.
        handler.removeCallbacks(this);
        launchWaitingForToken = false;
    }

    @Override
    public void run() {
        if (tokenRequestPending) {
            launchWaitingForToken = true;
            return;
        }
        RootBeer rootBeer = new RootBeer(this);
        // A rooted device stops the launch here; rootControl shows its alert and no login or
        // auto-login is attempted.
        if (rootBeer.isRooted()) {
            rootControl.showAlertDialogAndExitApp("Root Device Detected");
        } else {
            // The launch Intent's extras are passed as the bundle argument, but launchFlowNormally
            // does not read it.
            launchFlowNormally(getIntent().getExtras());
        }
    }

    private void launchFlowNormally(@Nullable Bundle savedInstanceState) {

        // An empty stored token means there is no saved session, so login opens without any
        // network call.
        if (UserUtil.getToken(getApplicationContext()).equals("")) {
            toLogin(notificationToken);
        } else {
            callNetwork(UserUtil.getToken(getApplicationContext()), notificationToken);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent.OnAutoLoginFailed event) {
        // A failed auto-login always lands on the login screen.
        toLogin(notificationToken);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnAutoLoginGetTermsConditionsContent event) {
        // Type 1 carries the terms documents to show; any other type only shows a toast and leaves
        // the activity where it is.
        if (event.getType() == 1) {
            if (event.getData() != null) {
                // Walks the list from the end. Only the last entry decides the follow-up screen,
                // and the earlier ones just open extra terms screens when flagged. Example with 3
                // items: i=2 opens TnCWebViewActivity with (true, false), or else change-password
                // or main; then i=1 and i=0 open their own screens with (false, true) when
                // isShowTnC is set.
                for (int i = (event.getData().size() - 1); i >= 0; i--) {
                    if (i == (event.getData().size() - 1)) {
                        if (event.getData().get(i).isShowTnC) {
                            TnCWebViewActivity.start(this, "AutoLogin", "", event.getData().get(i), isChangePassword, true, false);
                        } else {
                            if (isChangePassword) {
                                ChangePasswordActivity.start(this, 0);
                                finish();
                            } else {
                                MainActivity.start(getApplicationContext());
                                finish();
                            }

                        }

                    } else {
                        if (event.getData().get(i).isShowTnC) {
                            TnCWebViewActivity.start(this, "AutoLogin", "", event.getData().get(i), isChangePassword, false, true);
                        }
                    }
                }
                // Finishes after the loop whatever was started, so the splash is not left under
                // the new screens.
                finish();

            } else {
                // A null list leaves the user on the splash with only a toast.
                Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Error!", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnAutoLoginGetTermsConditionsContentFailed event) {
        // A failed terms fetch falls back to login.
        Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
        toLogin(notificationToken);
    }

    /**
     * Passes the token as "FCM_TOKEN" and replaces the splash, so Back does not return here; the
     * fade overrides the default transition.
     */
    private void toLogin(String notificationToken) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("FCM_TOKEN", notificationToken);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Opens MainActivity with no extras and finishes the splash, using the same fade transition.
     */
    private void toDashboard() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private String getNotificationToken() {
        return notificationToken;
    }

    /**
     * Returns the value it stores so the caller can use it in a single expression.
     */
    private String setNotificationToken(String notificationToken) {

        this.notificationToken = notificationToken;
        return notificationToken;
    }

    //    update nationality
    public Spinner nationalitySpinner;
    /**
     * Bound to views inside the nationality dialog when it is built in the auto-login handler;
     * null before then.
     */
    public EditText nricInput;
    /**
     * Kept so the post-update subscriber can dismiss the dialog once the submission succeeds.
     */
    public AlertDialog nationalityDialog;

    /**
     * Runs on a background thread (ASYNC), so the adapter is built here but attached to the
     * spinner through runOnUiThread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventMainThread(final NationalityEvent.OnGetList event) {
        if (event.getType() == 1) {
            // A list that arrives while no dialog exists is ignored.
            if (nationalitySpinner != null) {
                final ArrayAdapter<NationalityDetails> adapter = new ArrayAdapter<NationalityDetails>(getApplicationContext(),
                        android.R.layout.simple_spinner_item, event.getList().getNationalityList());
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SplashScreenActivity.this.nationalitySpinner.setAdapter(adapter);
                    }
                });

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final NationalityEvent.OnGetListFailed event) {
        Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
    }

    private void onDialogOkClick(View view) {
        // Nothing is sent until the list has loaded and an entry other than position 0 is
        // selected; the NRIC is trimmed before submission.
        if (nationalitySpinner.getAdapter() != null && nationalitySpinner.getSelectedItemPosition() != 0) {
            callNetworkNationalityUpdate(((NationalityDetails) nationalitySpinner.getSelectedItem()).getNationalityCode(),
                    nricInput.getText().toString().trim());

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NationalityEvent.OnPostNationalityUpdate event) {
        if (event.getType() == 1) {
            // Dismisses the dialog only when it is showing, then goes to the dashboard;
            // non-success types leave the dialog open.
            if (nationalityDialog.isShowing()) {
                nationalityDialog.dismiss();
            }
            toDashboard();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NationalityEvent.OnPostNationalityUpdateFailed event) {
        Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * Created with this activity during field initialisation and used by run to show the
     * root-detection alert and exit.
     */
    public rootControl rootControl = new rootControl(this);

}
