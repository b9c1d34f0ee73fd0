/*
 * Drives the sign-in screen. It rejects rooted devices, picks a store and a push-token source,
 * tries auto-login with a saved token, and sends manual logins through MessageController. Results
 * arrive at the @Subscribe handlers, which route on each event's type code and flags to terms
 * screens, password change, a nationality dialog, update prompts or the main screen. The Login
 * object, the push token, the change-password flag and the nationality dialog views are kept in
 * fields because later handlers reuse them. The static mobile and appStore values set during
 * onCreate feed the update dialogs' text and store links.
 */
package com.dalvovia.azcare4me.view.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.controller.MessageController;
import com.dalvovia.azcare4me.databinding.ActivityLoginBinding;
import com.dalvovia.azcare4me.entity.Login;
import com.dalvovia.azcare4me.entity.NationalityDetails;
import com.dalvovia.azcare4me.entity.SignUp.ScanQrEvent;
import com.dalvovia.azcare4me.event.LoginEvent;
import com.dalvovia.azcare4me.event.NationalityEvent;
import com.dalvovia.azcare4me.network.AutoLoginNetwork;
import com.dalvovia.azcare4me.network.GetMemberNetwork;
import com.dalvovia.azcare4me.network.GetNationalityListNetwork;
import com.dalvovia.azcare4me.network.GetTermsConditionsContentByAutoLoginNetwork;
import com.dalvovia.azcare4me.network.GetTermsConditionsContentByLoginNetwork;
import com.dalvovia.azcare4me.network.NetworkURL;
import com.dalvovia.azcare4me.network.PostNationalNetwork;
import com.dalvovia.azcare4me.rootControl;
import com.dalvovia.azcare4me.util.AnimationUtils;
import com.dalvovia.azcare4me.util.ContextWrapper;
import com.dalvovia.azcare4me.util.DialogUtil;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.util.Util;
import com.dalvovia.azcare4me.view.BaseActivity;
import com.dalvovia.azcare4me.view.ChangePasswordActivity;
import com.dalvovia.azcare4me.view.ForgotPasswordActivity;
import com.dalvovia.azcare4me.view.MainActivity;
import com.dalvovia.azcare4me.view.TnCWebViewActivity;
import com.dalvovia.azcare4me.view.contactus.actv_contactus;
import com.dalvovia.azcare4me.view.signup.ScanQrActivity;
import com.scottyab.rootbeer.RootBeer;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {
    private final String TAG = "TestCall";

    public ActivityLoginBinding binding;
    /**
     * Last login request built from the form, set only by a login click; the OnGetHostId handlers
     * resend this object.
     */
    private Login login;
    private String version;

    private String token;
    /**
     * Push token sent with logins and auto-login. It starts as the FCM_TOKEN intent extra and is
     * replaced once the Firebase instance ID fetch succeeds.
     */
    private String newToken;

    /**** APP STORE *****/
    public static String appStore;

    /**
     * Set together with appStore in huaweiAppGalleryGooglePlayStoreChecking. The update buttons
     * compare it with "Huawei" to pick the store link, so it stays null until the non-rooted
     * branch of onCreate has run.
     */
    public static String mobile;

    /**** If android huawei device not have app gallery or google play store *****/
    private boolean hasInstalledGooglePlayStore;
    private boolean hasInstalledHuaweiAppGallery;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with the locale from LangUtils before onCreate runs, so resources
        // load in the saved language.
        super.attachBaseContext(ContextWrapper.wrap(newBase, new Locale(LangUtils.getLang(newBase))));
    }

    /**
     * Change-password flag from the latest login or auto-login event; the terms-content handlers
     * read it to choose the screen that follows the terms.
     */
    private boolean isChangePassword;

    // Nationality
    public Spinner nationalitySpinner;
    /**
     * Views of the nationality dialog. They stay null until a login or auto-login event asks for a
     * nationality update and the dialog is inflated.
     */
    public EditText nricInput;
    public ProgressBar nationalityProgress;
    public AlertDialog nationalityDialog;


    /**
     * Static entry point that forwards to the private instance handler; the other static open and
     * click methods below follow the same pattern.
     */
    public static void updateNationalityClick(LoginActivity V, View view) {
        V.updateNationalityClick(view);
    }

    private void updateNationalityClick(View view) {
        // The spinner has no adapter until the nationality list arrives, so a tap before then
        // sends nothing.
        if (nationalitySpinner.getAdapter() != null) {
            // Sends the selected item's nationality code and the NRIC text with surrounding spaces
            // trimmed.
            callNetworkNationalityUpdate(((NationalityDetails) nationalitySpinner.getSelectedItem()).getNationalityCode(), nricInput.getText().toString().trim());
        }
    }

    public static void openContactUs(LoginActivity V, View view) {
        V.openContactUs(view);
    }

    private void openContactUs(View V) {
        Intent intent = new Intent(this, actv_contactus.class);
        startActivity(intent);
    }

    public static void openSignUp(LoginActivity V, View view) {
        V.openSignUp(view);
    }

    private void openSignUp(View V) {
        ScanQrActivity.start(this, "SignUp", Boolean.FALSE);
    }

    public static void openLoginUnlock(LoginActivity V, View view) {
        V.openLoginUnlock(view);
    }

    private void openLoginUnlock(View V) {
        Intent intent = new Intent(LoginActivity.this, LoginUnlock.class);
        startActivity(intent);
    }

    public static void confirmNationalityClick(LoginActivity V, View view) {
        V.confirmNationalityClick(view);
    }

    /**
     * Same body as updateNationalityClick: once the list has loaded, it posts the selected
     * nationality and the trimmed NRIC.
     */
    private void confirmNationalityClick(View view) {
        if (nationalitySpinner.getAdapter() != null) {
            callNetworkNationalityUpdate(((NationalityDetails) nationalitySpinner.getSelectedItem()).getNationalityCode(), nricInput.getText().toString().trim());
        }
    }


    public static void openForgotPassword(LoginActivity V, View view) {
        V.openForgotPassword(view);
    }

    private void openForgotPassword(View V) {
        ForgotPasswordActivity.start(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        // A rooted device gets rootControl's exit dialog and onCreate returns at once. No token
        // fetch, auto-login, listener setup or version label happens, and the controller
        // registration after the branch is skipped too.
        RootBeer rootBeer = new RootBeer(this);
        rootControl rootControl = new rootControl(this);

        if (rootBeer.isRooted()) {
            rootControl.showAlertDialogAndExitApp("Root Device Detected");
            return;
        } else {
            // Read before the store check, because runFCM may finish later and overwrite it with a
            // fresh token.
            newToken = getIntent().getStringExtra("FCM_TOKEN");

            // Sets mobile and appStore. On the Play Store path it also starts the asynchronous
            // token fetch that leads to the auto-login check.
            huaweiAppGalleryGooglePlayStoreChecking();

            // Registers this activity with the application's activity controller; the same call
            // repeats after the branch.
            if(getApplicationContext() instanceof MyApplication){
                ((MyApplication) getApplicationContext()).getActivityController().setCurrentFragmentActivity(this);
            }

            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                version = String.valueOf(packageInfo.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // Prefills the username with the saved user ID when one exists.
            if (!TextUtils.isEmpty(UserUtil.getUserId(this))) {
                binding.inputUsername.setText(UserUtil.getUserId(this));
            }

            // Each LoginActivityClickListener gets this activity and a distinct number; the two
            // nationality dialogs use 4 and 5.
            binding.textSignUp.setOnClickListener(new LoginActivityClickListener(this, 0));
            binding.textForgot.setOnClickListener(new LoginActivityClickListener(this, 1));
            binding.activityLoginContactusBg.setOnClickListener(new LoginActivityClickListener(this, 2));
            binding.activityLoginUnlock.setOnClickListener(new LoginActivityClickListener(this, 3));


            binding.btnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Connectivity is checked before field validation, so an offline user sees the
                    // offline dialog even when the fields are empty.
                    if (Util.hasInternet(LoginActivity.this) == false) {
                        DialogUtil.showOffline(LoginActivity.this,
                                LoginActivity.this.getString(R.string.no_internet_connection),
                                LoginActivity.this.getString(R.string.no_internet_connection_msg));
                        return;
                    }

                    if (TextUtils.isEmpty(binding.inputUsername.getText().toString()) || TextUtils.isEmpty(binding.inputPassword.getText().toString())) {
                        Toast.makeText(LoginActivity.this, LoginActivity.this.getString(R.string.field_requried), Toast.LENGTH_SHORT).show();
                    } else {
                        if (Util.hasInternet(LoginActivity.this) == false) {
                            DialogUtil.showOffline(LoginActivity.this,
                                    LoginActivity.this.getString(R.string.no_internet_connection),
                                    LoginActivity.this.getString(R.string.no_internet_connection_msg));
                        } else {
                            // The Login is stored through setLogin before sending, because the
                            // OnGetHostId handlers resend this same object. The token slot holds
                            // newToken as it is at click time, which is still the intent extra if
                            // the Firebase fetch has not completed.
                            setLogin(LoginActivity.this, new Login(binding.inputUsername.getText().toString(), binding.inputPassword.getText().toString(),
                                    MyMobileInfo.getOS(), String.valueOf(Util.getWidth(LoginActivity.this)), String.valueOf(Util.getHeight(LoginActivity.this)),
                                    String.valueOf(MyMobileInfo.getVersionSDK()), MyMobileInfo.getModel(), LangUtils.getLang(LoginActivity.this),
                                    getNewToken(LoginActivity.this), String.valueOf(80), null));

                            // Passes false when the request starts; the LoginEvent handlers below
                            // call it again with true when a result arrives.
                            AnimationUtils.showView(binding.container, binding.progressBar, false, true);

                            // Request code 65537 is the same one the OnGetHostId handlers use when
                            // they resend the stored Login.
                            MessageController.init().initNetwork(65537, LoginActivity.this.getLogin(LoginActivity.this));
                        }
                    }
                }
            });

            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                String versionName = pInfo.versionName;

                // Adds a label to the version text according to which fixed host string
                // NetworkURL.SWITCHPLUS_HOST equals. If it matches none, the version text is not
                // set here.
                if (NetworkURL.SWITCHPLUS_HOST.equals("http://192.168.3.134:83/iSwitchPlusAPI")) {
                    binding.textVersion.setText("Ver : " + versionName + " (BETA)");
                } else if (NetworkURL.SWITCHPLUS_HOST.equals("https://integration.vendor.example/iSwitchPlusAPI_Sandbox")) {
                        binding.textVersion.setText("Ver : " + versionName + " (SANDBOX)");
                } else if (NetworkURL.SWITCHPLUS_HOST.equals("https://pcbapi.client.example/iSwitchPlusAPI_Sandbox")) {
                            binding.textVersion.setText("Ver : " + versionName + " (SANDBOX PCB API)");
                } else if (NetworkURL.SWITCHPLUS_HOST.equals("https://pcbapi.client.example/iSwitchPlusAPI")
                        || NetworkURL.SWITCHPLUS_HOST.equals("https://pcbapi.client.example/iSwitchPlusAPI")) {
                                binding.textVersion.setText("Ver : " + versionName);
                }

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        if( getApplicationContext() instanceof MyApplication){
            ((MyApplication) getApplicationContext()).getActivityController().setCurrentFragmentActivity(this);
        }
    }

    /**** HMS & Google Play Store Checking ****/
    private void huaweiAppGalleryGooglePlayStoreChecking() {
        // Play Store presence wins over AppGallery presence. With neither installed the Play Store
        // values are used, so only a device that has AppGallery without the Play Store gets mobile
        // "Huawei".
        hasInstalledGooglePlayStore = isPackageInstalled("com.android.vending", this.getPackageManager());
        hasInstalledHuaweiAppGallery = isPackageInstalled("com.huawei.hwid", this.getPackageManager());

        if (hasInstalledGooglePlayStore) {
            mobile = "Android";
            appStore = "Google Play Store";
            runFCM();
        } else if (hasInstalledHuaweiAppGallery) {
            mobile = "Huawei";
            appStore = "Huawei AppGallery";
            runHCM();
        } else {
            mobile = "Android";
            appStore = "Google Play Store";
            runFCM();
        }

        UserUtil.setMobile(this, mobile);
    }


    /**
     * Returns true when PackageManager can look the package up; a NameNotFoundException counts as
     * not installed.
     */
    private boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void runFCM() {
        // The fetch is asynchronous: onCreate carries on, and the listener runs later.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(
                new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // On failure nothing else happens: newToken keeps the intent extra and no
                        // auto-login is attempted.
                        if (!task.isSuccessful()) {
                            return;
                        }
                        // The token is stored before the auto-login check because CheckAutoLogin
                        // passes the newToken field on to callNetwork.
                        setNewToken(LoginActivity.this, task.getResult().getToken());
                        checkAutoLoginStatic(LoginActivity.this);
                        getNewToken(LoginActivity.this);
                    }
                });
    }


    private void runHCM() {
        // HMS token retrieval is not implemented.
    }


    private void CheckAutoLogin() {
        // Auto-login is tried only when a saved user token exists; with an empty one the user
        // stays on the form.
        if (!UserUtil.getToken(getApplicationContext()).equals("")) {
            callNetwork(UserUtil.getToken(getApplicationContext()), newToken);
        }
    }

    public static void checkAutoLoginStatic(LoginActivity loginActivity) {
        loginActivity.CheckAutoLogin();
    }

    /**
     * Chooses between prompting for an update and starting auto-login. If update_required is
     * false, or the remote version equals getAppVersion, it queues AutoLoginNetwork type 1 right
     * away; otherwise it shows one of two dialogs.
     */
    private void callNetwork(String token, String newToken) {
        if (Util.hasInternet(LoginActivity.this) == false) {
            DialogUtil.showOffline(LoginActivity.this,
                    getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg));
        } else {
            // Uses the values the Remote Config instance currently holds; nothing here fetches or
            // activates new ones.
            final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            boolean update_required = mFirebaseRemoteConfig.getBoolean("update_required");
            if(update_required) {
                String current_version = mFirebaseRemoteConfig.getString("force_update_current_version_code");
                String appVer = getAppVersion(LoginActivity.this);
                String App_URL = mFirebaseRemoteConfig.getString("force_update_playstore_url");
                Boolean force_update_required = mFirebaseRemoteConfig.getBoolean("force_update_required");
                // Plain string equality, not version ordering. Remote "1.4.3" against installed
                // "1.4.2" prompts, and so would any other mismatch, including an installed version
                // that is newer.
                if(!TextUtils.equals(current_version, appVer)) {
                    // Forced variant: it cannot be cancelled, Update opens the configured store
                    // URL, and Exit uses ExitDialogListener, so this dialog never starts
                    // auto-login.
                    if(force_update_required){
                        new android.app.AlertDialog.Builder(this)
                                .setTitle("New version available")
                                .setMessage("Please update AZCare4me to new version on " + appStore + " to continue.")
                                .setCancelable(false)
                                .setPositiveButton("Update",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                redirectStoreFrom(LoginActivity.this, App_URL);
                                            }
                                        })
                                .setNegativeButton("Exit", new ExitDialogListener()).create().show();
                    }else {
                        // Optional variant: Later hands the same two tokens to
                        // LaterDialogListener, which queues the auto-login that would otherwise
                        // run directly.
                        new android.app.AlertDialog.Builder(this)
                                .setTitle("New version available")
                                .setMessage("There is an update for AZCare4me on " + appStore + ".")
                                .setCancelable(false)
                                .setPositiveButton("Update",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                redirectStoreFrom(LoginActivity.this, App_URL);
                                            }
                                        })
                                .setNegativeButton("Later", new LaterDialogListener(token, newToken)).create().show();
                    }

                }
                else{
                    MyApplication.addJobInBackground(new AutoLoginNetwork(1, token, newToken));
                }
            }
            else{
                MyApplication.addJobInBackground(new AutoLoginNetwork(1, token, newToken));
            }
        }
    }

    /**
     * Returns versionName with every letter and hyphen removed, so "1.4.2-beta" becomes "1.4.2"
     * and "2.0b" becomes "2.0". It returns an empty string when the package lookup fails.
     */
    private String getAppVersion(Context context) {
        String result = "";
        try {
            result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            result = result.replaceAll("[a-zA-Z]|-", "");
        } catch (PackageManager.NameNotFoundException e) {

        }
        return result;
    }

    public static void redirectStoreFrom(LoginActivity SB, String App_URL) {
        SB.redirectStore(App_URL);
    }

    private void redirectStore(String App_URL) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(App_URL));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        // makeRestartActivityTask returns an Intent with the clear-task flags, and that Intent
        // is the one launched.
        starter = Intent.makeRestartActivityTask(starter.getComponent());
        context.startActivity(starter);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent.OnLogin event) {
        // Passes true, undoing the false set when the login request began.
        AnimationUtils.showView(binding.container, binding.progressBar, true, true);

        // Type 1 routes on flags in a fixed priority, and only the first flag that is set acts:
        // terms fetch, then password change, locked account, nationality update, and finally the
        // main screen.
        if (event.getType() == 1) {
            // Saved for the terms-content handler, which decides from it whether password change
            // follows the terms.
            isChangePassword = event.isChangePass();

            if (event.isTncAccept()) {
                MyApplication.addJobInBackground(new GetTermsConditionsContentByLoginNetwork(UserUtil.getToken(LoginActivity.this), ""));
            } else if (isChangePassword) {

                // Passes the typed password with mode 0; the auto-login path has no password and
                // uses the one-argument form.
                ChangePasswordActivity.start(this, 0, binding.inputPassword.getText().toString());

                // Finishing removes the login screen, so Back from the next screen does not return
                // to the form.
                finish();
            } else if (event.isLockedAccount()) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Notification");
                builder.setMessage(event.getMessageLocked());

                builder.setCancelable(true)
                        .setPositiveButton("OK", new DismissDialogListener())
                        .show();

                // Reveals the unlock entry that onCreate wired to a LoginActivityClickListener
                // with number 3.
                binding.activityLoginUnlock.setVisibility(View.VISIBLE);
            } else if (event.isRequireToUpdateNationality()) {
                // Builds a non-cancelable dialog from dialog_nationality. Its spinner, NRIC field
                // and progress bar go into fields because the list, update and failure handlers
                // reach them only through those fields.
                AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(this);

                View view = getLayoutInflater().inflate(R.layout.dialog_nationality, null);

                alertdialogbuilder.setView(view);

                alertdialogbuilder.setCancelable(false);

                nationalitySpinner = view.findViewById(R.id.dialog_nationality_nationality);
                nricInput = view.findViewById(R.id.dialog_nationality_nric);
                nationalityProgress = view.findViewById(R.id.dialog_nationality_loading);

                Button ok = view.findViewById(R.id.dialog_nationality_ok);
                // Number 5 here; the auto-login path wires the same button with number 4.
                ok.setOnClickListener(new LoginActivityClickListener(this, 5));

                nationalityDialog = alertdialogbuilder.create();
                nationalityDialog.show();

                // Requests the list only after the dialog exists, because callNetworkNationality
                // shows the dialog's progress bar.
                callNetworkNationality();
            } else {
                // Queues the member fetch with the saved token, then opens the main screen and
                // finishes.
                MyApplication.addJobInBackground(new GetMemberNetwork(UserUtil.getToken(getApplicationContext())));
                MainActivity.start(this);
                finish();
            }
        } else if (event.getType() == 2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("New version available");
            builder.setMessage("Please update AZCare4me to new version on " + appStore + " to continue.");
            builder.setCancelable(false)
                    .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (event.isTncAccept()) {
                                MyApplication.addJobInBackground(new GetTermsConditionsContentByLoginNetwork(UserUtil.getToken(LoginActivity.this), ""));
                            } else if (event.isChangePass()) {
                                ChangePasswordActivity.start(LoginActivity.this, 0, binding.inputPassword.getText().toString());
                                finish();
                            } else {
                                MainActivity.start(LoginActivity.this);
                                finish();
                            }
                        }
                    })
                    .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // The store link depends on mobile as set during onCreate; the
                            // activity finishes after opening it.
                            String App_URL = mobile.equals("Huawei")? "https://appgallery.huawei.com/app/YOUR_APP_ID?locale=en_GB&source=appshare&subsource=YOUR_APP_ID": "https://play.google.com/store/apps/details?id=com.dalvovia.azcare4me";
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(App_URL));
                            LoginActivity.this.startActivity(intent);
                            finish();
                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();
        } else if (event.getType() == 3) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("New version available");
            builder.setMessage("Please update AZCare4me to new version on " + appStore + " to continue.");
            builder.setCancelable(false)
                    .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            String App_URL = mobile.equals("Huawei")? "https://appgallery.huawei.com/app/YOUR_APP_ID?locale=en_GB&source=appshare&subsource=YOUR_APP_ID": "https://play.google.com/store/apps/details?id=com.dalvovia.azcare4me";
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(App_URL));
                            LoginActivity.this.startActivity(intent);
                            finish();
                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();

        } else {
            // Any other type only shows a toast; the form is already restored by the call at the
            // top.
            Toast.makeText(LoginActivity.this, "Failed", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent.OnFail event) {
        // Restores the form before the toast so the user can try again.
        AnimationUtils.showView(binding.container, binding.progressBar, true, true);

        Toast.makeText(LoginActivity.this, "Login failed", Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent.OnGetHostId event) {
        // Restored first for every type; type 1 then switches it back to progress and resends the
        // stored login.
        AnimationUtils.showView(binding.container, binding.progressBar, true, true);
        if (event.getType() == 1) {

            AnimationUtils.showView(binding.container, binding.progressBar, false, true);
            // Resends the login field, which only a login click sets, with the same request code.
            MessageController.init().initNetwork(65537, login);
        } else if (event.getType() == 2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Update Available");
            builder.setMessage("An update for AZCare4me is available on " + appStore + ".");
            builder.setCancelable(false)
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            AnimationUtils.showView(binding.container, binding.progressBar, false, true);

                            MessageController.init().initNetwork(65537, LoginActivity.this.getLogin(LoginActivity.this));
                        }
                    })
                    .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // This link is the same for every mobile value, and unlike the
                            // LoginEvent.OnLogin update buttons it does not finish the activity.
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.dalvovia.azcare4me"));
                            LoginActivity.this.startActivity(intent);
                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();
        } else if (event.getType() == 3) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Update Available");
            builder.setMessage("An update for AZCare4me is available on " + appStore + ".");
            builder.setCancelable(false)
                    .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.dalvovia.azcare4me"));
                            LoginActivity.this.startActivity(intent);
                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnLoginGetTermsConditionsContent event) {
        // Type 1 with data walks the list from the last item to the first. The last item decides
        // where to go when it needs no terms screen; each earlier item opens a terms screen only
        // when its isShowTnC is set.
        if (event.getType() == 1) {
            // A non-null but empty list skips the loop, so nothing is started and the activity
            // still finishes after the delay.
            if (event.getData() != null) {
                // For three items, index 2 is handled first with the flags true and false, then
                // indexes 1 and 0 with false and true.
                for (int i = event.getData().size() - 1; i >= 0; i--) {
                    if (i == event.getData().size() - 1) {
                        if (event.getData().get(i).isShowTnC) {
                            TnCWebViewActivity.start(LoginActivity.this, "Login", "", event.getData().get(i), isChangePassword, true, false);
                        } else if (isChangePassword) {
                            ChangePasswordActivity.start(LoginActivity.this, 0, binding.inputPassword.getText().toString());
                        } else {
                            MainActivity.start(LoginActivity.this);
                        }
                    } else {
                        if (event.getData().get(i).isShowTnC) {
                            TnCWebViewActivity.start(LoginActivity.this, "Login", "", event.getData().get(i), isChangePassword, false, true);
                        }
                    }
                }
                // The one-second delay lets the terms screens start before this one finishes.
                // Earlier items with isShowTnC false are simply skipped.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            } else {
                Toast.makeText(this, this.getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Error!", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnLoginGetTermsConditionsContentFailed event) {
        // Failure only shows a toast; the activity stays on the form.
        Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent.OnAutoLogin event) {
        // Set before the type check, for every type, so the auto-login terms handler sees this
        // event's value.
        isChangePassword = event.isChangePass();
        // Same flag priority as the manual login handler minus the locked-account check. The
        // password-change screen starts without a password, and the dashboard path does not queue
        // the member fetch.
        if (event.getType() == 1) {
            if (event.isTncAccept()) {
                MyApplication.addJobInBackground(new GetTermsConditionsContentByAutoLoginNetwork(UserUtil.getToken(LoginActivity.this), ""));
            } else if (event.isChangePass()) {
                ChangePasswordActivity.start(this, 0);
                finish();
            } else if (event.isRequireToUpdateNationality()) {
                AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(this);

                View view = getLayoutInflater().inflate(R.layout.dialog_nationality, null);

                alertdialogbuilder.setView(view);

                alertdialogbuilder.setCancelable(false);

                nationalitySpinner = view.findViewById(R.id.dialog_nationality_nationality);
                nricInput = view.findViewById(R.id.dialog_nationality_nric);
                nationalityProgress = view.findViewById(R.id.dialog_nationality_loading);

                Button ok = view.findViewById(R.id.dialog_nationality_ok);
                // Number 4 for the OK button of the auto-login nationality dialog.
                ok.setOnClickListener(new LoginActivityClickListener(this, 4));

                nationalityDialog = alertdialogbuilder.create();
                nationalityDialog.show();

                callNetworkNationality();
            } else {
                toDashboard();
            }
        } else if (event.getType() == 2) {
            // Uses the framework android.app.AlertDialog, where the manual login handler uses the
            // AppCompat one; the button routing is otherwise the same.
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setTitle("New version available");
            builder.setMessage("Please update AZCare4me to new version on " + appStore + " to continue.");
            builder.setCancelable(false)
                    .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (event.isTncAccept()) {
                                MyApplication.addJobInBackground(new GetTermsConditionsContentByAutoLoginNetwork(UserUtil.getToken(LoginActivity.this), ""));
                            } else if (event.isChangePass()) {
                                ChangePasswordActivity.start(LoginActivity.this, 0);
                                finish();
                            } else {
                                // Leaves through toDashboard, with its fade transition.
                                dashboardFrom(LoginActivity.this);
                            }
                        }
                    })
                    .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            String App_URL = mobile.equals("Huawei")? "https://appgallery.huawei.com/app/YOUR_APP_ID?locale=en_GB&source=appshare&subsource=YOUR_APP_ID": "https://play.google.com/store/apps/details?id=com.dalvovia.azcare4me";
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(App_URL));
                            LoginActivity.this.startActivity(intent);
                            finish();
                        }
                    });

            android.app.AlertDialog alert = builder.create();
            alert.show();
        } else if (event.getType() == 3) {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setTitle("New version available");
            builder.setMessage("Please update AZCare4me to new version on " + appStore + " to continue.");
            builder.setCancelable(false)
                    .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            String App_URL = mobile.equals("Huawei")? "https://appgallery.huawei.com/app/YOUR_APP_ID?locale=en_GB&source=appshare&subsource=YOUR_APP_ID": "https://play.google.com/store/apps/details?id=com.dalvovia.azcare4me";
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(App_URL));
                            LoginActivity.this.startActivity(intent);
                            finish();
                        }
                    });

            android.app.AlertDialog alert = builder.create();
            alert.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent.OnAutoLoginFailed event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnAutoLoginGetTermsConditionsContent event) {
        // Same reverse walk as the login variant, but it finishes at once rather than after a
        // delay, and it starts the main screen from the application context.
        if (event.getType() == 1) {
            if (event.getData() != null) {
                for (int i = event.getData().size() - 1; i >= 0; i--) {
                    if (i == event.getData().size() - 1) {
                        if (event.getData().get(i).isShowTnC) {
                            TnCWebViewActivity.start(LoginActivity.this, "AutoLogin", "", event.getData().get(i), isChangePassword, true, false);
                        } else {
                            if (isChangePassword) {
                                ChangePasswordActivity.start(LoginActivity.this, 0);
                                finish();
                            } else {
                                MainActivity.start(getApplicationContext());
                                finish();
                            }
                        }
                    } else {
                        if (event.getData().get(i).isShowTnC) {
                            TnCWebViewActivity.start(LoginActivity.this, "AutoLogin", "", event.getData().get(i), isChangePassword, false, true);
                        }
                    }
                }
                // An empty list reaches this finish without starting any screen.
                finish();
            } else {
                Toast.makeText(this, this.getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Error!", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnAutoLoginGetTermsConditionsContentFailed event) {
        Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
    }

    /**
     * ASYNC mode delivers this off the main thread despite the method name, so the adapter is
     * built here and attached to the spinner through runOnUiThread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventMainThread(NationalityEvent.OnGetList event) {
        // Only type 1 is handled; if no nationality dialog has been inflated yet, the spinner
        // field is null and the list is dropped.
        if (event.getType() == 1) {
            // Success
            if (nationalitySpinner == null) {
                //do nothing
            } else {
                // ArrayAdapter labels each row with the item's toString.
                ArrayAdapter<NationalityDetails> adapter = new ArrayAdapter<NationalityDetails>(getApplicationContext(), android.R.layout.simple_spinner_item, event.getList().getNationalityList());

                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        nationalityProgress.setVisibility(View.GONE);

                        nationalitySpinner.setAdapter(adapter);
                    }
                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NationalityEvent.OnGetListFailed event) {
        // On the main thread runOnUiThread runs the action at once, so this only hides the
        // progress bar.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nationalityProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Delivered on the main thread, where the dialog is dismissed and navigation happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NationalityEvent.OnPostNationalityUpdate event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nationalityProgress.setVisibility(View.GONE);
            }
        });

        // Only type 1 closes the dialog and opens the dashboard; other types just hide the
        // progress bar and leave the dialog up for another try.
        if (event.getType() == 1) {
            if (nationalityDialog.isShowing()) {
                nationalityDialog.dismiss();
            }

            toDashboard();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NationalityEvent.OnPostNationalityUpdateFailed event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nationalityProgress.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Static accessor that the login button and the update dialog's cancel button use to read the
     * login field.
     */
    public static Login getLogin(LoginActivity V) {
        return V.login;
    }

    /**
     * Returns its argument so the call can be used inline.
     */
    public static Login setLogin(LoginActivity V, Login login) {
        V.login = login;

        return login;
    }

    public static String getNewToken(LoginActivity V) {
        return V.newToken;
    }

    public static String setNewToken(LoginActivity V, String newToken) {
        V.newToken = newToken;

        return newToken;
    }

    /**
     * When offline it shows the offline dialog and leaves the progress bar untouched. Online, it
     * shows the bar, and the list handlers hide it again.
     */
    private void callNetworkNationality() {
        if (Util.hasInternet(LoginActivity.this) == false) {
            DialogUtil.showOffline(LoginActivity.this,
                    getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg));
        } else {
            nationalityProgress.setVisibility(View.VISIBLE);

            MyApplication.addJobInBackground(new GetNationalityListNetwork());
        }
    }

    /**
     * Same offline guard; the nationality update handlers hide the progress bar again.
     */
    private void callNetworkNationalityUpdate(String nationalityCode, String nric) {
        if (Util.hasInternet(LoginActivity.this) == false) {
            DialogUtil.showOffline(LoginActivity.this,
                    getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg));
        } else {
            nationalityProgress.setVisibility(View.VISIBLE);

            MyApplication.addJobInBackground(new PostNationalNetwork(nationalityCode, nric));
        }
    }

    private void toDashboard() {
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        finish();
        // Called after finish so the departure uses a fade instead of the default transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Static route to toDashboard for the No, thanks listener in the auto-login update dialog.
     */
    public static void dashboardFrom(LoginActivity SB) {
        SB.toDashboard();
    }
}
