/*
 * Shows the terms-and-conditions page in a WebView and turns the user's agreement into the next
 * screen. onCreate reads the change-password and loading flags from the launch intent, sets up the
 * WebView, loads the URL from NetworkURL, and wires the agree button to a MessageController
 * request. The server's answer comes back on the main thread as a
 * LoginEvent.OnAcceptTermsConditions. Success continues to ChangePasswordActivity or MainActivity,
 * depending on the flag, and any other result clears the stored secure preferences and returns to
 * login. The WebView callbacks and onDestroy share one progress dialog.
 */
package com.dalvovia.azcare4me.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.controller.MessageController;
import com.dalvovia.azcare4me.databinding.ActivityAcceptTermsConditionsBinding;
import com.dalvovia.azcare4me.event.LoginEvent;
import com.dalvovia.azcare4me.network.NetworkURL;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;
import com.dalvovia.azcare4me.view.login.LoginActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DisclaimerWebViewActivity extends BaseActivity {

    /**
     * Created on the first page start, and only when showLoading is true. It is dismissed but
     * never set back to null, so later page starts in the same activity never create another
     * dialog.
     */
    public ProgressDialog progressDialog;

    private ActivityAcceptTermsConditionsBinding binding;
    /**
     * Defaults to false and is replaced by LOADING_EXTRA when present. The three-argument start
     * overload always sends true.
     */
    public boolean showLoading = false;

    private static final String TNC_EXTRA = "tnc";
    private static final String TITLE_EXTRA = "title";
    private static final String LINK_EXTRA = "link";
    private static final String CHANGE_PASSWORD_EXTRA = "change_password";
    private static final String LOADING_EXTRA = "loading";

    /**
     * Picks where a successful acceptance goes: ChangePasswordActivity when true, MainActivity
     * when false.
     */
    private boolean isChangePassword = false;


    /**
     * Binds the layout's toolbar as the action bar and hides the up arrow, so this screen's
     * toolbar shows no back affordance.
     */
    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);
        // Get the support action bar
        if (getSupportActionBar() != null) {
            // The title is a fixed string, whatever title the caller put in the intent.
            binding.toolbars.title.setText("Terms and Conditions");
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
    }


    /**
     * Delegates with loading set to true, so these callers always get a progress dialog while the
     * page loads.
     */
    public static void start(Context context, String title, boolean ischangepass) {
        start(context, title, ischangepass, true);
    }


    /**
     * Asks for confirmation before signing out. "No" only closes the dialog.
     */
    @Override
    public void logout(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(getString(R.string.sign_out))
                .setMessage(getString(R.string.are_you_sure_want_to_signout))
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears the stored secure preferences first, so the login screen starts
                        // without saved credentials.
                        UserUtil.removeSecurePreference(context);
                        // Closes this activity and the ones below it with the same affinity. The
                        // login screen is started afterwards, so it is not closed along with them.
                        DisclaimerWebViewActivity.this.finishAffinity();
                        LoginActivity.start(context);
                    }
                })
                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_accept_terms_conditions);
        setToolbar();

        // Each flag is read only when its key exists, so a missing key keeps the default of false.
        if (getIntent().getExtras().containsKey(CHANGE_PASSWORD_EXTRA)) {
            isChangePassword = getIntent().getExtras().getBoolean(CHANGE_PASSWORD_EXTRA);
        }
        if (getIntent().getExtras().containsKey(LOADING_EXTRA)) {
            showLoading = getIntent().getExtras().getBoolean(LOADING_EXTRA);
        }

        binding.webView.setBackgroundColor(binding.webView.getContext().getResources().getColor(R.color.white));
        // Overview mode plus a wide viewport scales the page to the screen width, and built-in
        // zoom lets the user pinch to read small text.
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Creates the dialog only when loading was requested and none exists yet, so a
                // redirect cannot stack a second dialog.
                if (showLoading && progressDialog == null) {
                    progressDialog = ProgressDialog.show(view.getContext(), "", getString(R.string.loading), true, true);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps every followed link inside this WebView. Returning true tells the WebView
                // that navigation is already handled, so it does not open another app.
                view.loadUrl(url);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Covers the normal end of a load. shouldOverrideUrlLoading also dismisses the
                // dialog when a link is followed.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });


        binding.webView.loadUrl(NetworkURL.getTermsConditionsUrl());

        // Sends request code 65542 with no arguments. Nothing changes locally; the result arrives
        // through the event handlers below.
        binding.agreeBtn.setOnClickListener(v -> MessageController.init().initNetwork(65542, null));
    }

    /**
     * Packs the title, change-password and loading flags into the intent that onCreate reads back.
     */
    public static void start(Context context, String title, boolean ischangepass, boolean loading) {
        Intent intent = new Intent(context, DisclaimerWebViewActivity.class);
        intent.putExtra(TITLE_EXTRA, title);
        intent.putExtra(CHANGE_PASSWORD_EXTRA, ischangepass);
        intent.putExtra(LOADING_EXTRA, loading);
        context.startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clear items from the menu so we can change based on the current event
        menu.clear();

        // Inflate the menu
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        // Each ViewUtils call passes visibility false for one settings item and returns the menu
        // used by the next call. The consent item is hidden directly at the end.
        Menu subMenu = menu.findItem(R.id.action_setting).getSubMenu();
        Menu subMenu1 = ViewUtils.showItemAndGetSubMenu(subMenu, R.id.action_language_screen, false, menu, R.id.action_setting);
        subMenu = ViewUtils.showItemAndGetSubMenu(subMenu1, R.id.action_help, false, menu, R.id.action_setting);
        subMenu1 = ViewUtils.showItemAndGetSubMenu(subMenu, R.id.action_change_password, false, menu, R.id.action_setting);
        subMenu = ViewUtils.showItemAndGetSubMenu(subMenu1, R.id.action_change_tracker, false, menu, R.id.action_setting);
        subMenu.findItem(R.id.action_consent).setVisible(false);

        return true;
    }

    /**
     * Dismisses a still-visible dialog so it does not outlive its window once the activity is
     * gone.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Reset the progress dialog if it is visible
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    /**
     * Handles {@link LoginEvent.OnAcceptTermsConditions}
     *
     * @param event to be handled
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final LoginEvent.OnAcceptTermsConditions event) {

        // Type 1 is the accepted path. Every other type is treated like a sign-out.
        if (event.getType() == 1) {
            if (isChangePassword) {
                // Finishing before the next screen starts keeps this page out of the back stack.
                DisclaimerWebViewActivity.this.finish();
                ChangePasswordActivity.start(DisclaimerWebViewActivity.this, 0);
            } else {
                DisclaimerWebViewActivity.this.finish();
                // Starts MainActivity with the application context rather than the activity.
                MainActivity.start(getApplicationContext());
            }
        } else {
            // Same steps as a confirmed logout, without asking: clear preferences, close the
            // activities below, then open login.
            UserUtil.removeSecurePreference(this);
            DisclaimerWebViewActivity.this.finishAffinity();
            LoginActivity.start(DisclaimerWebViewActivity.this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home returns RESULT_OK to the caller. Logout shows the confirmation dialog. Everything
        // else goes to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                setResult(Activity.RESULT_OK);
                finish();
                return true;

            case R.id.action_logout:
                DisclaimerWebViewActivity.this.logout(DisclaimerWebViewActivity.this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is shown and hides the tips item and the whole settings entry.
        MenuItem item = menu.findItem(R.id.action_tips2);
        item.setVisible(false);
        item = menu.findItem(R.id.action_setting);
        item.setVisible(false);
        return true;
    }


    /**
     * Handles {@link LoginEvent.OnOnAcceptTermsConditionsFailed}
     *
     * @param event to be handled
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final LoginEvent.OnOnAcceptTermsConditionsFailed event) {}
}
