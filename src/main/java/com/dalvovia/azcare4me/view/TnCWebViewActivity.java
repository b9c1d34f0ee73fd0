/*
 * Shows a terms-and-conditions page in a WebView and records the user's acceptance before moving
 * on in a sign-up, login or program flow. start packs the flow type, QR code, content,
 * change-password flag, last-page flag and loading flag into intent extras, and onCreate reads
 * them back into fields. For sign-up, the agree button finishes or navigates directly; for other
 * types it queues an acceptance job. The event-bus handlers then pick the next screen from the
 * flow type and last-page flag, or log out on a non-success result. progressDialog is shared by
 * the page client, the event handlers and onDestroy.
 */
package com.dalvovia.azcare4me.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.ActivityTermsConditionsBinding;
import com.dalvovia.azcare4me.entity.SignUp.ScanQrEvent;
import com.dalvovia.azcare4me.entity.TermsConditionsContent;
import com.dalvovia.azcare4me.event.LoginEvent;
import com.dalvovia.azcare4me.network.GetAcceptProgramTermsConditions;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;
import com.dalvovia.azcare4me.view.login.LoginActivity;
import com.dalvovia.azcare4me.view.program.AddProgramDetailsActivity;
import com.dalvovia.azcare4me.view.signup.PatientDetailsActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TnCWebViewActivity extends BaseActivity{
    /**
     * Keys for the intent extras. start and onCreate spell out the same strings as literals, so
     * renaming a key means changing those literals too.
     */
    private static final String TYPE = "type";
    private static final String TNC_CONTENT = "tnc_content";
    private static final String QR_CODE = "qr_code";
    private static final String IS_LAST_TNC = "is_last_tnc";
    private static final String LOADING_EXTRA = "loading";
    private static final String TITLE_EXTRA = "title";
    private static final String CHANGE_PASSWORD_EXTRA = "change_password";
    private static final String LINK_EXTRA = "link";
    /**
     * Read from the loading extra; when it is false, page loads never show the progress dialog.
     */
    public boolean loading = false;
    private ActivityTermsConditionsBinding binding;
    /**
     * Created in onPageStarted and dismissed on page finish, on link override, by the
     * patient-details events and in onDestroy. It is not reset to null after dismissal, so
     * onPageStarted also checks isShowing.
     */
    public ProgressDialog progressDialog;
    private boolean isChangePassword = false;
    /**
     * Marks the last page in a chain of terms; when it is false, acceptance just closes this
     * screen instead of opening the next step.
     */
    private boolean isLastTnc = false;
    /**
     * Flow name compared against SignUp, AutoLogin, Login and Program. It must be non-null by the
     * time the agree button or an event handler runs, since equals and switch are called on it.
     */
    private String type;
    private String qrCode = null;
    /**
     * Supplies the page URL, the checkbox text and programId. onCreate dereferences it, so the
     * tnc_content extra is required.
     */
    private TermsConditionsContent termsConditionsContent;
    /**
     * Sets a fixed white title on the bound toolbar and hides the home/up control, so the screen
     * offers no up navigation.
     */
    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            binding.toolbars.title.setText("Terms and Conditions");
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }

    }
    /**
     * Every flag is written even when false, so onCreate's containsKey checks succeed for intents
     * built here. The content travels as a Serializable extra.
     */
    public static void start(final Context context, final String type, final String qrCode, final TermsConditionsContent content, final boolean isChangePassword, final boolean isLastTnc, final boolean loading) {
        final Intent intent = new Intent(context, TnCWebViewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("qr_code", qrCode);
        intent.putExtra("tnc_content", content);
        intent.putExtra("change_password", isChangePassword);
        intent.putExtra("is_last_tnc", isLastTnc);
        intent.putExtra("loading", loading);
        context.startActivity(intent);
    }

    @Override
    public void logout(final Context context) {
        (new AlertDialog.Builder(context)).setTitle(this.getString(R.string.sign_out)).setMessage(this.getString(R.string.are_you_sure_want_to_signout)).setPositiveButton(this.getString(R.string.yes), new DialogInterface.OnClickListener() {
        @Override
            public void onClick(final DialogInterface dialog, final int which) {
                UserUtil.removeSecurePreference(context);
                TnCWebViewActivity.this.finishAffinity();
                LoginActivity.start(context);
            }
        }).setNegativeButton(this.getString(R.string.no), new DialogInterface.OnClickListener() {
        @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_conditions);
        this.setToolbar();
        // getExtras() is dereferenced without a null check, so the activity must be launched with
        // extras, as start provides.
        if (this.getIntent().getExtras().containsKey("type")) {
            type = this.getIntent().getExtras().getString("type");
        }

        if (this.getIntent().getExtras().containsKey("qr_code")) {
            qrCode = this.getIntent().getExtras().getString("qr_code");
        }

        if (this.getIntent().getExtras().containsKey("tnc_content")) {
            termsConditionsContent = (TermsConditionsContent)this.getIntent().getSerializableExtra("tnc_content");
        }

        if (this.getIntent().getExtras().containsKey("change_password")) {
            isChangePassword = this.getIntent().getExtras().getBoolean("change_password");
        }

        if (this.getIntent().getExtras().containsKey("is_last_tnc")) {
            isLastTnc = this.getIntent().getExtras().getBoolean("is_last_tnc");
        }

        if (this.getIntent().getExtras().containsKey("loading")) {
            loading = this.getIntent().getExtras().getBoolean("loading");
        }

        // A white background with overview mode and wide viewport scales the page to the screen
        // width; built-in zoom lets the user enlarge it.
        binding.webView.setBackgroundColor(binding.webView.getContext().getResources().getColor(R.color.white));
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.setWebViewClient(new WebViewClient() {
        @Override
            public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
                // Shows a cancelable, indeterminate dialog only when loading is on and no dialog
                // is visible, so several page starts in a row do not stack dialogs.
                if (loading && (progressDialog == null || !progressDialog.isShowing())) {
                    progressDialog = ProgressDialog.show(view.getContext(), "", getString(R.string.loading), true, true);
                }

            }

        @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // Every link is loaded inside this WebView, and returning true tells the WebView
                // the load was handled here. The dialog is dismissed, and onPageStarted for the
                // new URL may show it again.
                view.loadUrl(url);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                return true;
            }

        @Override
            public void onPageFinished(final WebView view, final String url) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

            }
        });
        binding.webView.loadUrl(termsConditionsContent.tcHtmlUrl);
        binding.checkBoxAcknowledge.setText(termsConditionsContent.tcChkboxContent);
        // The checkbox only dims or restores the agree button through its alpha. The button stays
        // clickable, so its handler checks the box again.
        binding.checkBoxAcknowledge.setOnCheckedChangeListener((checkBox, isChecked) -> {
            if(isChecked){
                buttonEnable();
            }else {
                buttonDisable();
            }
        });
        binding.agreeBtn.setOnClickListener(new View.OnClickListener() {
        @Override
            public void onClick(final View view) {
                if (binding.checkBoxAcknowledge.isChecked()) {
                    // SignUp is resolved locally: a last page finishes and opens
                    // PatientDetailsActivity with the content and an empty string, and any other
                    // page just finishes. Every other type queues GetAcceptProgramTermsConditions
                    // with 1 and the programId, and no navigation happens here.
                    if (type.equals("SignUp")) {
                        if (isLastTnc) {
                            finish();
                            PatientDetailsActivity.start(TnCWebViewActivity.this, termsConditionsContent, "");
                        } else {
                            finish();
                        }
                    } else {
                        MyApplication.addJobInBackground(new GetAcceptProgramTermsConditions(1, termsConditionsContent.programId));
                    }
                } else {
                    Toast.makeText(TnCWebViewActivity.this, "Please acknowledge & accept the terms and conditions!", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            menu.clear();
            this.getMenuInflater().inflate(R.menu.menu_setting, menu);
            // Hide the settings submenu entries that this screen does not offer
            ViewUtils.showItemAndGetSubMenu(ViewUtils.showItemAndGetSubMenu(ViewUtils.showItemAndGetSubMenu(ViewUtils.showItemAndGetSubMenu(menu.findItem(R.id.action_setting).getSubMenu(), R.id.action_language_screen, false, menu, R.id.action_setting), R.id.action_help, false, menu, R.id.action_setting), R.id.action_change_password, false, menu, R.id.action_setting), R.id.action_change_tracker, false, menu, R.id.action_setting).findItem(R.id.action_consent).setVisible(false);
            return true;
        }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }

    /**
     * Handles the acceptance result on the main thread. Type 1 on a non-last page just closes the
     * screen, and on the last page the flow type picks the next screen. Any other type clears the
     * secure preferences, finishes the task's activities and returns to login, the same steps as a
     * confirmed logout.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEventMainThread(LoginEvent.OnAcceptTermsConditions event) {
        if (event.getType() == 1) {
            if (isLastTnc) {
                // The string is mapped to a small code first and then switched on. An unmatched
                // type keeps -1, matches no case and leaves the screen open. Example: type "Login"
                // with isChangePassword true gives 2, so ChangePasswordActivity starts with 0 and
                // this screen finishes.
                byte target = -1;
                switch(type) {
                case "SignUp":
                    target = 0;
                    break;
                case "AutoLogin":
                    target = 1;
                    break;
                case "Login":
                    target = 2;
                    break;
                case "Program":
                    target = 3;
                    break;
                }

                switch(target) {
                case 0:
                    PatientDetailsActivity.start(this, termsConditionsContent, "");
                    this.finish();
                    break;
                case 1:
                case 2:
                    if (isChangePassword) {
                        ChangePasswordActivity.start(this,0);
                        this.finish();
                    } else {
                        MainActivity.start(this.getApplicationContext());
                        this.finish();
                    }
                    break;
                case 3:
                    AddProgramDetailsActivity.start(this, termsConditionsContent);
                    this.finish();
                    break;
                }
            } else {
                this.finish();
            }
        } else {
            UserUtil.removeSecurePreference(this);
            this.finishAffinity();
            LoginActivity.start(this);
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEventMainThread(LoginEvent.OnOnAcceptTermsConditionsFailed event) {
    }

    @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            // Home sets RESULT_OK for a caller waiting on a result and then closes the screen;
            // logout goes through the confirmation dialog.
            switch(item.getItemId()) {
            case android.R.id.home:
                this.setResult(RESULT_OK);
                this.finish();
                return true;
            case R.id.action_logout:
                this.logout(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
            }
        }

        @Override
        public boolean onPrepareOptionsMenu(Menu menu) {
            // Runs before every display of the menu. It hides the tips entry and the whole
            // settings entry, on top of the submenu items trimmed in onCreateOptionsMenu.
            menu.findItem(R.id.action_tips2).setVisible(false);
            menu.findItem(R.id.action_setting).setVisible(false);
            return true;
        }

    /**
     * The empty body swallows the back key, so the screen can be left only by accepting, by
     * logging out or through the event handlers.
     */
    @Override
        public void onBackPressed() {
        }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEventMainThread(ScanQrEvent.OnGetPatientDetails event) {
        // The dialog is dismissed first, whatever the result. A type-1 event with data shows a
        // toast and finishes, then opens PatientDetailsActivity for SignUp or
        // AddProgramDetailsActivity for Program; other types only close. Null data or another
        // event type shows a toast and keeps the screen open.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (event.getType() == 1) {
            if (event.getData() != null) {
                Toast.makeText(this, "Scan successful", Toast.LENGTH_LONG).show();
                this.finish();
                if (type.equals("SignUp")) {
                    PatientDetailsActivity.start(this, termsConditionsContent, "");
                    finish();
                } else if (type.equals("Program")) {
                    AddProgramDetailsActivity.start(this, termsConditionsContent);
                }
            } else {
                Toast.makeText(this, this.getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Error!", Toast.LENGTH_SHORT).show();
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEventMainThread(ScanQrEvent.OnGetPatientDetailsFailed event) {
        // A failed lookup ends the same way as a non-1 result: the dialog is dismissed and a
        // generic error toast is shown.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        Toast.makeText(this, "Error!", Toast.LENGTH_SHORT).show();
    }
    private void buttonDisable() {

        binding.agreeBtn.setAlpha(0.5f);
    }

    private void buttonEnable() {
        binding.agreeBtn.setAlpha(1.0f);

    }
    /**
     * These static accessors return the private fields as onCreate set them; called before
     * onCreate, they give null or false.
     */
    public static ActivityTermsConditionsBinding getBinding(TnCWebViewActivity activity) {
        return activity.binding;
    }

    public static String getType(TnCWebViewActivity activity) {
        return activity.type;
    }

    public static boolean isLastTnc(TnCWebViewActivity activity) {
        return activity.isLastTnc;
    }

    public static TermsConditionsContent getTermsConditionsContent(TnCWebViewActivity activity) {
        return activity.termsConditionsContent;
    }
}
