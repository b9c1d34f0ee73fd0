/*
 * Lets the user choose which tracker device supplies their data. onCreate requests the profile
 * data from MessageController with code 65539 and the notification token, and the OnDashboard
 * handler lists the devices and preselects the first one. handleMessage takes codes that overwrite
 * trackerName and trackerPathAPI. Saving posts trackerName with code 65541, and the
 * OnProviderUpdate handler then stores the provider locally and, depending on its name, finishes,
 * signs in through IxsanexManager, or opens a WebViewActivity login page. A RESULT_OK from request
 * 1 finishes this screen with RESULT_OK as well.
 */
package com.dalvovia.azcare4me.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixsanex.sdk.IxsanexManager;
import com.ixsanex.sdk.callback.LoginCallback;
import com.ixsanex.sdk.exception.MissingAttributeException;
import com.ixsanex.sdk.model.ErrorInfo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.controller.MessageController;
import com.dalvovia.azcare4me.databinding.ActivityChangeProviderBinding;
import com.dalvovia.azcare4me.entity.Profile;
import com.dalvovia.azcare4me.event.ProfileEvent;
import com.dalvovia.azcare4me.network.NetworkURL;
import com.dalvovia.azcare4me.util.AnimationUtils;
import com.dalvovia.azcare4me.util.DialogUtil;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.TrackerUtil;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.util.Util;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangeProviderActivity extends BaseActivity implements View.OnClickListener, Handler.Callback {

    /**
     * Message.what codes for handleMessage: the first sets trackerName and shows it in a toast,
     * the second sets trackerPathAPI.
     */
    public static final int Message_getTrackerName = 7340033;
    public static final int Message_getTrackerPathAPI = 7340034;

    private boolean isGarmin;

    private ActivityChangeProviderBinding binding;

    public int checkedProvierId = 0;

    /**
     * Set from the first device when the list loads, and replaced by handleMessage. networkPost
     * sends trackerName, and the success handler builds the login URL from trackerPathAPI.
     */
    private String trackerName;
    private String trackerPathAPI;

    /**
     * Calls AnimationUtils.showView with false on the list and progress views; the OnDashboard
     * handler calls it with true on the same views.
     */
    private void callNetwork() {
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
            return;
        }
        AnimationUtils.showView(binding.changeProviderRv, binding.progress, false, true);
        MessageController.init().initNetwork(65539, UserUtil.getNotificationToken(this));

    }

    /**
     * Sends only the name; trackerPathAPI is kept for the login URL built after success.
     * binding.layout gets the matching true call in both OnProviderUpdate handlers.
     */
    private void networkPost() {
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
            return;
        }
        AnimationUtils.showView(binding.layout, binding.progress, false, true);
        MessageController.init().initNetwork(65541, trackerName);

    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);
        getSupportActionBar().setTitle("");
        binding.toolbars.title.setText(getString(R.string.change_provider));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.az_back_24);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Goes through scanForActivity so the context may wrap the activity, and uses request code 5;
     * the caller gets RESULT_OK whenever this screen sets it before finishing.
     */
    public static void start(Context context, boolean isGarmin) {
        Intent intent = new Intent(context, ChangeProviderActivity.class);
        intent.putExtra("isGarmin", isGarmin);
        scanForActivity(context).startActivityForResult(intent, 5);
    }

    /**
     * A message whose obj is not a String leaves the fields unchanged. Returning false lets the
     * Handler's own handleMessage run as well.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case Message_getTrackerName -> {
                if (message.obj instanceof String) {
                    trackerName = message.obj.toString();
                    Toast.makeText(this, "Selected Tracker: "+trackerName, Toast.LENGTH_SHORT).show();
                }
            }
            case Message_getTrackerPathAPI -> {
                if (message.obj instanceof String) {
                    trackerPathAPI = message.obj.toString();
                }
            }
        }
        return false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_provider);
        // binding must be set first, because the request toggles its list and progress views.
        callNetwork();


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.changeProviderRv.setLayoutManager(layoutManager);

        setToolbar();

        // Saving works only once trackerName is non-null, which happens after the list loads or a
        // name arrives through handleMessage.
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getTrackerName(ChangeProviderActivity.this) != null) {
                    submitTracker(ChangeProviderActivity.this);
                } else {
                    Toast.makeText(ChangeProviderActivity.this, getString(R.string.select_provider), Toast.LENGTH_SHORT).show();
                }
            }
        });

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "ChangeProviderActivity");
        MyApplication.getFirebaseInstance().setCurrentScreen(this, "ChangeProviderActivity", null);
        MyApplication.getFirebaseInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }

    @Override
    public void onClick(View view) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnDashboard event) {
        AnimationUtils.showView(binding.changeProviderRv, binding.progress, true, true);

        if (event.getType() == 1) {
            Profile result = event.getDashboard();
            if (result.getDevicesStepsCount().getDevices().size() > 0) {
                // The adapter starts with an empty list; clear and addAll then fill it with the
                // devices, and it also receives result.devicesStepsCount.myself.
                changeTrackerAdapter changeTrackerAdapter = new changeTrackerAdapter(ChangeProviderActivity.this, new ArrayList<>(), result.devicesStepsCount.myself);
                changeTrackerAdapter.clear();
                changeTrackerAdapter.addAll(result.getDevicesStepsCount().getDevices());
                binding.changeProviderRv.setAdapter(changeTrackerAdapter);
                changeTrackerAdapter.notifyDataSetChanged();

                // The first device (name and path) becomes the default choice, so saving right
                // away submits it.
                if (result.getDevicesStepsCount().getDevices().size() > 0) {
                    trackerName = result.getDevicesStepsCount().getDevices().get(0).getName();
                    trackerPathAPI = result.getDevicesStepsCount().getDevices().get(0).getPathAPI();
                }
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes without setResult, so the caller sees RESULT_CANCELED unless a result was
        // set earlier.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnProviderUpdate event) throws MissingAttributeException {
        AnimationUtils.showView(binding.layout,binding.progress,true,true);
        if (event.getType() == 1) {
            if(trackerName.equals("GoogleFit")){
                TrackerUtil.setTrackerProvider(this,"GoogleFit");
                Toast.makeText(this, getString(R.string.provider_saved_successfully), Toast.LENGTH_SHORT).show();
            } else if(trackerName.equals("Ixsanex")){
                TrackerUtil.setTrackerProvider(this,"Ixsanex");
                // The band is signed in through its SDK's own page, not the tracker page below.
                IxsanexManager.getInstance().authorize(new LoginCallback() {
                    @Override
                    public void onLoginSuccess() {
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onLoginFailed(ErrorInfo error) {
                    }

                    @Override
                    public void onLoginCancelled() {
                    }
                }, this);
                // Returning skips the login-page step below. The screen finishes only in
                // onLoginSuccess, so a failed or cancelled sign-in leaves it open.
                return;
            }else {
                TrackerUtil.setTrackerProvider(this,trackerName);
            }

            // Reads back the stored provider, so only GoogleFit clears the cached dashboard and
            // finishes; other trackers go to a login page built from the chosen tracker's
            // trackerPathAPI.
            String provider = TrackerUtil.getTrackerProvider(this);
            if(provider.equals("GoogleFit")){
                UserUtil.setDashboard(this, "");
                setResult(RESULT_OK);
                finish();
            }else {
                // The page title is trackerName; the URL is built from trackerPathAPI, the app
                // language, the OS from MyMobileInfo and the user token.
                WebViewActivity.start(this,trackerName, NetworkURL.getLoginTracker(trackerPathAPI, LangUtils.getLang(this), MyMobileInfo.getOS(),UserUtil.getToken(this)));
            }
        } else if (event.getType() == 0) {
            // Type 0 shows the server's message if one came back; any other type only restores the
            // layout.
            if (event.getOnProviderUpdate() != null) {
                Toast.makeText(this, event.getOnProviderUpdate(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnProviderUpdateFailed event) {
        AnimationUtils.showView(binding.layout,binding.progress,true,true);
        Toast.makeText(this, getString(R.string.provider_failed_to_save), Toast.LENGTH_SHORT).show();
    }

    /**
     * Static accessors used by the save listener; networkPost checks connectivity itself.
     */
    public static String getTrackerName(ChangeProviderActivity target) {
        return target.trackerName;
    }

    public static void submitTracker(ChangeProviderActivity target) {
        target.networkPost();
    }
}
