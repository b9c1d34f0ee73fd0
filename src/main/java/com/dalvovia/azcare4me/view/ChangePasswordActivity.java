/*
 * Lets a member set a new password in one of three modes, taken from the launching intent: a
 * first-time change with a prefilled, locked current password, a user-started change with a back
 * arrow, or a forced change where the current password may be left empty. The static
 * onSaveButtonClick runs checkPassword through onSaveClicked, and only input that passes every
 * check reaches networkPost. networkPost shows a progress dialog and hands both passwords to
 * MessageController. The ProfileEvent handlers close that dialog, then either finish the screen or
 * show an error text.
 */
package com.dalvovia.azcare4me.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.controller.MessageController;
import com.dalvovia.azcare4me.databinding.ActivityChangePasswordBinding;
import com.dalvovia.azcare4me.event.ProfileEvent;
import com.dalvovia.azcare4me.network.GetMemberNetwork;
import com.dalvovia.azcare4me.util.DialogUtil;
import com.dalvovia.azcare4me.util.DispatchingClickListener;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.util.Util;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangePasswordActivity extends BaseActivity {
    /**
     * Values of changeType, read from the CHANGE_TYPE extra that both start overloads write with
     * putExtra.
     */
    public static final int FIRST_TIME_CHANGE_PASSWORD=0;
    public static final int USER_CHANGE_PASSWORD=1;
    public static final int FORCED_CHANGE_PASSWORD=2;
    /**
     * Intent extra keys; TEMP_PASSWORD is read only when changeType is FIRST_TIME_CHANGE_PASSWORD.
     */
    private static final String TEMP_PASSWORD="temp_password";
    private static final String CHANGE_TYPE="change_type";
    private ActivityChangePasswordBinding binding;
    /**
     * Created by networkPost on the first save and reused on later saves; both event handlers
     * dismiss it if it is showing.
     */
    private ProgressDialog mDialog;
    /**
     * Stays USER_CHANGE_PASSWORD when the intent has no CHANGE_TYPE extra; init sets it before the
     * save button gets its listener.
     */
    private int changeType=USER_CHANGE_PASSWORD;

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own toast: current
     * password present (skipped in forced mode), new and retyped both non-empty, equal, at least 8
     * characters, then Util.isValidPassword. Example: new "abc12345" with retype "abc1234" fails
     * the match check before length is looked at.
     */
    private void checkPassword() {

        // In FORCED_CHANGE_PASSWORD mode the current field may be empty, and its text, even if
        // empty, is still sent as the old password.
        if (changeType==FORCED_CHANGE_PASSWORD || !TextUtils.isEmpty(binding.editCurPass.getText().toString())) {

            if (!TextUtils.isEmpty(binding.editNewPass.getText().toString()) && !TextUtils.isEmpty(binding.editRetypePass.getText().toString())) {
                if (!binding.editNewPass.getText().toString().equals(binding.editRetypePass.getText().toString())) {
                    Toast.makeText(this, R.string.password_not_match, Toast.LENGTH_SHORT).show();
                } else if (binding.editNewPass.getText().toString().length()<8
                        || binding.editRetypePass.getText().toString().length()<8) {
                    Toast.makeText(this, R.string.password_more_than_7_chars, Toast.LENGTH_LONG).show();
                } else if (!Util.isValidPassword(binding.editNewPass.getText().toString())){
                    Toast.makeText(this, getString(R.string.password_requirement_text), Toast.LENGTH_LONG).show();
                }else {
                    // New password first and current second, the same order networkPost puts them
                    // in the array.
                    networkPost(binding.editNewPass.getText().toString(), binding.editCurPass.getText().toString());
                }

            } else {
                Toast.makeText(this, R.string.password_cannot_be_empty, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getString(R.string.current_password_cannot_be_empty), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs after setToolbar in onCreate, so it overrides the hidden home arrow for the first-time
     * and user modes; forced mode keeps setToolbar's settings.
     */
    private void init() {
        if(getIntent().hasExtra(CHANGE_TYPE)){
            changeType=getIntent().getIntExtra(CHANGE_TYPE,USER_CHANGE_PASSWORD);
        }
        if(changeType==FIRST_TIME_CHANGE_PASSWORD){
            getSupportActionBar().setHomeAsUpIndicator(null);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);

            // The temporary password fills the current field, which is then made uneditable, so
            // checkPassword's non-empty test passes without typing.
            if(getIntent().hasExtra(TEMP_PASSWORD)){
                binding.editCurPass.setText(getIntent().getStringExtra(TEMP_PASSWORD));
                binding.editCurPass.setFocusable(false);
                binding.editCurPass.setEnabled(false);
                binding.editCurPass.setKeyListener(null);
            }
        }
        if(changeType==USER_CHANGE_PASSWORD){
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.az_back_24);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The listener is given USER_CHANGE_PASSWORD as its second argument in every mode.
        binding.btnSave.setOnClickListener(new DispatchingClickListener(this,USER_CHANGE_PASSWORD));

        // Records the screen view and a SELECT_CONTENT event, with this activity's name as the
        // content type.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "ChangePasswordActivity");
        MyApplication.getFirebaseInstance().setCurrentScreen(this, "ChangePasswordActivity", null);
        MyApplication.getFirebaseInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }

    /**
     * When offline, only a dialog is shown and nothing is sent. Otherwise the progress dialog is
     * created once or reshown, and MessageController gets code 65540 with {newPass, oldPass}. The
     * OnPasswordUpdate and OnPasswordUpdateFailed handlers below close the dialog.
     */
    private void networkPost(String newPass, String oldPass) {
        if(!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
            return;
        }

        if(mDialog==null) {
            // Indeterminate and cancelable, so a back press can dismiss it while the request is
            // still pending.
            mDialog = ProgressDialog.show(this, "", getString(R.string.loading), true, true);
        } else if(!mDialog.isShowing()) {
            mDialog.show();
        }
        MessageController.init().initNetwork(65540,new String[]{newPass,oldPass});

    }

    /**
     * Hides the home arrow by default; init turns it back on for USER_CHANGE_PASSWORD.
     */
    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            binding.toolbars.title.setText("Change Password");
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this,R.color.white));
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
    }


    /**
     * Only the overload that takes tempPassword supplies the value init puts into the
     * current-password field.
     */
    public static void start(Context context,int changeType) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        intent.putExtra(CHANGE_TYPE,changeType);
        context.startActivity(intent);
    }
    public static void start(Context context,int changeType,String tempPassword) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        intent.putExtra(CHANGE_TYPE,changeType);
        intent.putExtra(TEMP_PASSWORD,tempPassword);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set before setToolbar and init, because both read views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        setToolbar();
        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps items from an earlier inflate from being added a second time.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        // Each ViewUtils.showItemAndGetSubMenu call passes false for one entry and feeds its
        // result to the next call, so the innermost call, for the language entry, runs first.
        SubMenu subMenuSetting = menu.findItem(R.id.action_setting).getSubMenu();
        // Hide the setting entries one after another, then hide the consent entry
        ViewUtils.showItemAndGetSubMenu(
                ViewUtils.showItemAndGetSubMenu(
                        ViewUtils.showItemAndGetSubMenu(
                                ViewUtils.showItemAndGetSubMenu(subMenuSetting,R.id.action_language_screen,false,menu,R.id.action_setting),
                                R.id.action_help,false,menu,R.id.action_setting),
                        R.id.action_change_password,false,menu,R.id.action_setting),
                R.id.action_change_tracker,false,menu,R.id.action_setting)
                .findItem(R.id.action_consent).setVisible(false);

        return true;
    }

    /**
     * Closes the dialog first. Type 1 means success: it queues a GetMemberNetwork job with the
     * stored token, finishes, and opens MainActivity in every mode except USER_CHANGE_PASSWORD.
     * Type 0 shows the server text, if any.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnPasswordUpdate event) {
        if(mDialog!=null) {
            if(mDialog.isShowing())
                mDialog.dismiss();
        }

        if (event.getType() == 1) {
            MyApplication.addJobInBackground(new GetMemberNetwork(UserUtil.getToken(getApplicationContext())));
            if(changeType==USER_CHANGE_PASSWORD){
                finish();
            }else if(changeType==FORCED_CHANGE_PASSWORD){
                finish();
                // finish only schedules the close, so this activity can still be used as the
                // context for starting MainActivity.
                MainActivity.start(ChangePasswordActivity.this);
            }else {
                finish();
                MainActivity.start(ChangePasswordActivity.this);
            }

            Toast.makeText(this, getString(R.string.password_saved_successfully), Toast.LENGTH_SHORT).show();
        } else if (event.getType() == 0) {
            if (event.getOnPasswordUpdate() != null) {
                Toast.makeText(this, event.getOnPasswordUpdate(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_logout:
                logout(this);
                return true;
            // The home arrow sets RESULT_OK before finishing; action_logout goes to the inherited
            // logout.
            case android.R.id.home:
                setResult(RESULT_OK);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs each time the menu is about to show, and hides the setting menu itself along with
     * action_tips2.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_tips2).setVisible(false);
        menu.findItem(R.id.action_setting).setVisible(false);
        return true;
    }

    /**
     * Closes the dialog and shows the failure's own message text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnPasswordUpdateFailed event) {
        if(mDialog!=null) {
            if(mDialog.isShowing())
                mDialog.dismiss();
        }
        Toast.makeText(this,event.getErrorMessage(),Toast.LENGTH_SHORT).show();
    }

    /**
     * Static entry that takes the activity as its target and runs its save checks; onSaveClicked
     * does not use the view.
     */
    public static void onSaveButtonClick(ChangePasswordActivity target, View _view) {
        target.onSaveClicked(_view);
    }

    private void onSaveClicked(View view) {
        checkPassword();
    }
}
