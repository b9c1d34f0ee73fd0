/*
 * Drives the dashboard screen: each onResume checks installed store packages, gets a notification
 * token and sends a dashboard request through MessageController while a progress bar shows, and
 * also queues a unit-measure job. Results arrive as EventBus events, received only between onStart
 * and onStop. The dashboard result fills the photo, menu grid, greeting and host drawer, then
 * either opens the acknowledgement page once per fragment instance or queues a reminder job. The
 * reminder dialog takes its unit text from unitMap, which the unit-measure event fills, and the
 * click handlers hand page switches to MainActivity.
 */
package com.dalvovia.azcare4me.view.main;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.controller.MessageController;
import com.dalvovia.azcare4me.databinding.FragmentDashboardBinding;
import com.dalvovia.azcare4me.entity.DevicesBloodPressure;
import com.dalvovia.azcare4me.entity.Menu;
import com.dalvovia.azcare4me.entity.MyError;
import com.dalvovia.azcare4me.entity.MyException;
import com.dalvovia.azcare4me.entity.Profile;
import com.dalvovia.azcare4me.entity.UnitMeasure;
import com.dalvovia.azcare4me.event.ExceptionEvent;
import com.dalvovia.azcare4me.event.ProfileEvent;
import com.dalvovia.azcare4me.event.ReminderEvent;
import com.dalvovia.azcare4me.event.UnitMeasureEvent;
import com.dalvovia.azcare4me.network.GetReminderTodayNowNetwork;
import com.dalvovia.azcare4me.network.GetUnitMeasureNetwork;
import com.dalvovia.azcare4me.network.NetworkURL;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.view.MainActivity;
import com.dalvovia.azcare4me.view.covid19.Covid19Activity;
import com.dalvovia.azcare4me.view.iremind.dialog.ReminderDialog;
import com.dalvovia.azcare4me.view.notification.NotificationFragment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DashboardFragment extends Fragment implements MainInterface {

    // ======================================================================
    // Fields
    // ======================================================================

    public static String mobile;

    /**
     * Token of the latest lookup, set by runFCM on success or to a fixed string when only the
     * second store package is found.
     */
    private String notificationToken;
    private DashboardAdapter adapter;
    private FragmentDashboardBinding binding;

    public static int MEDICATION_ID = 0;

    private boolean test = false;

    /**
     * Unit code to unit description, rebuilt by the unit-measure event and read when a reminder
     * dialog is built; a code not in the map yields null.
     */
    public HashMap<String, String> unitMap = new HashMap<>();
    /**
     * Both stay null unless the host activity implements Handler.Callback, which the dashboard
     * event handler relies on when it passes the blood-pressure devices to the host.
     */
    private Handler handlerMainActivity;
    private Handler.Callback callbackMainActivity;

    private static boolean runOnce = false;
    private static final int TOTAL_WEEK = 4;
    private boolean hasInstalledHuaweiAppGallery;
    private boolean hasInstalledGooglePlayStore;

    /**
     * Per-instance flag so the acknowledgement page opens only for the first acknowledging
     * dashboard result; later ones of this instance queue the reminder job instead.
     */
    private boolean runOnce_1 = false;

    /**
     * The progress bar shown here is hidden again by whichever of the OnDashboard or
     * OnDashboardFailed handlers receives the result.
     */
    private void callNetwork(String notificationToken) {
        binding.progress.setVisibility(View.VISIBLE);
        MessageController.init().initNetwork(65539, notificationToken);

    }

    /**
     * Order matters: the Play Store package is checked first, so a device with both packages gets
     * "Android" and a token from runFCM. Only when just the second package is present is the fixed
     * token sent at once. The chosen value is saved through UserUtil right after, while a runFCM
     * lookup may still be pending.
     */
    private void huaweiAppGalleryGooglePlayStoreChecking() {

        hasInstalledGooglePlayStore = isPackageInstalled("com.android.vending", getActivity().getPackageManager());
        hasInstalledHuaweiAppGallery = isPackageInstalled("com.huawei.hwid", getActivity().getPackageManager());

        if (hasInstalledGooglePlayStore) {
            DashboardFragment.mobile = "Android";
            runFCM();
        } else if (hasInstalledHuaweiAppGallery) {
            DashboardFragment.mobile = "Huawei";
            notificationToken = "abc";
            callNetwork("abc");
        } else {
            DashboardFragment.mobile = "Android";
            runFCM();
        }

        UserUtil.setMobile(getContext(), DashboardFragment.mobile);
    }

    private void openCovid19Page(View view) {
        Intent intent = new Intent(getContext(), Covid19Activity.class);
        startActivity(intent);
    }

    // Android FCM
    private void runFCM() {
        // The lookup completes asynchronously; the token is saved through UserUtil before the
        // dashboard request goes out, so both use the same value.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // On failure no dashboard request is sent for that attempt; the user is
                        // told the dashboard failed to load.
                        if (!task.isSuccessful()) {
                            // getString needs the fragment to be attached, and it may have left
                            // its activity before the lookup finished.
                            if (isAdded()) {
                                Toast.makeText(getActivity(), getString(R.string.dashboard_failed), Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        notificationToken = task.getResult().getToken();
                        UserUtil.setNotificationToken(getContext(), notificationToken);
                        callNetwork(notificationToken);
                    }
                });
    }

    // Huawei HMS
    private void runHCM() {
    }

    /**
     * Builds a fresh adapter for every dashboard result, so the three-column grid always shows the
     * latest menu list.
     */
    private void setupDashboard(ArrayList<Menu> menuList) {
        adapter = new DashboardAdapter(getActivity(), menuList);
        binding.rv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.rv.setAdapter(adapter);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() instanceof Handler.Callback) {
            callbackMainActivity = (Handler.Callback) getActivity();
            handlerMainActivity = new Handler(callbackMainActivity);
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false);
        // Exposes this fragment to the layout's handler variable.
        binding.setHandler(this);
        View view = binding.getRoot();

        try {
            PackageInfo pInfo = null;
            pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String version = pInfo.versionName;

            // The label suffix is picked by exact string match on NetworkURL.SWITCHPLUS_HOST; a
            // host matching none of the listed values leaves textVersion as the layout set it.
            if(NetworkURL.SWITCHPLUS_HOST.equals("http://192.168.3.134:83/iSwitchPlusAPI")){
                binding.textVersion.setText("Ver : " + version + " (BETA)");
            }else if(NetworkURL.SWITCHPLUS_HOST.equals("https://integration.provider.example/iSwitchPlusAPI_Sandbox")){
                binding.textVersion.setText("Ver : "+ version + " (SANDBOX)");
            }else if(NetworkURL.SWITCHPLUS_HOST.equals("https://pcbapi.distributor.example/iSwitchPlusAPI_Sandbox")){
                binding.textVersion.setText("Ver : "+ version + " (SANDBOX PCB API)");
            }else if(NetworkURL.SWITCHPLUS_HOST.equals("https://pcbapi.distributor.example/iSwitchPlusAPI")){
                binding.textVersion.setText("Ver : " + version);
            }else if(NetworkURL.SWITCHPLUS_HOST.equals("https://pcbapi.distributor.example/iSwitchPlusAPI")){
                binding.textVersion.setText("Ver : " + version);
            }

        } catch (PackageManager.NameNotFoundException e) {
            // This is a lookup of the app's own package; on failure the version label is simply
            // not set.
            e.printStackTrace();
        }

        // Reports this screen to Firebase Analytics both as the current screen and as a
        // SELECT_CONTENT event each time the view is created.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "DashboardFragment");
        MyApplication.getFirebaseInstance().setCurrentScreen(getActivity(), "DashboardFragment", null);
        MyApplication.getFirebaseInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnDashboard event) {
        // Hidden first, so the spinner stops even for event types other than 1, which are
        // otherwise ignored.
        binding.progress.setVisibility(View.GONE);
        if (event.getType() == 1) {
            if (event.getDashboard() != null) {
                // Only a non-empty guide value replaces the one MainActivity already holds.
                if (!event.getDashboard().iSwitchPlusUserGuide.isEmpty()) {
                    ((MainActivity) getActivity()).userManual = event.getDashboard().iSwitchPlusUserGuide;
                }

                Profile profile = event.getDashboard();
                setupProfile(event.getDashboard().getPhoto());

                DevicesBloodPressure devicesBloodPressure = profile.devicesBloodPressure;
                // handleMessage is called directly instead of sending the message, so the host
                // handles it at once on this thread, before the grid is built.
                callbackMainActivity.handleMessage(handlerMainActivity.obtainMessage(16, devicesBloodPressure));

                ArrayList<Menu> menuList = event.getDashboard().getMenu();
                setupDashboard(menuList);

                UserUtil.setDashboard(getActivity(), profile.toJson());
                // get(0) needs the menu list to hold at least one entry; that entry's patient name
                // is saved and also shown as the greeting.
                UserUtil.setUsername(getActivity(), event.getDashboard().getMenu().get(0).getPatientName());

                logUser(event.getDashboard().getMenu().get(0).getPatientName());

                ((MainActivity) getActivity()).updateDrawer(event.getDashboard().getMenu());

                binding.fragmentDashboardCovidLearn.setOnClickListener(this::openCovid19Page);

                // The two covid views are shown or hidden together, following isShowCovid from
                // each result.
                if(event.getDashboard().isShowCovid()) {
                    binding.fragmentDashboardCovidLl.setVisibility(View.VISIBLE);
                    binding.fragmentDashboardCovid.setVisibility(View.VISIBLE);
                } else {
                    binding.fragmentDashboardCovidLl.setVisibility(View.GONE);
                    binding.fragmentDashboardCovid.setVisibility(View.GONE);
                }

                // A value of 1 shows the button, and isNewNotification of 1 marks new items;
                // invalidateOptionsMenu redraws the toolbar menu only in this branch.
                if(event.getDashboard().isShowNotificationButton == 1){
                    ((MainActivity) getActivity()).setIsShowNotificationButton(true, event.getDashboard().isNewNotification == 1);
                    getActivity().invalidateOptionsMenu();
                }else{
                    ((MainActivity) getActivity()).setIsShowNotificationButton(false, false);
                }

                // On the first acknowledging result, mainFrame is replaced by a
                // NotificationFragment flagged IS_ACK and added to the back stack, and no reminder
                // job is queued then. Going back restores this same instance, whose onResume
                // fetches again; runOnce_1 is now true, so that result queues the reminder job.
                if(event.getDashboard().isAcknowledge()){
                    if(!runOnce_1) {
                        FragmentManager fragmentManager = getFragmentManager();
                        FragmentTransaction transaction;

                        transaction = fragmentManager.beginTransaction();
                        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                        Fragment purchaseAcknowledgeFragmentTmp = new NotificationFragment();
                        Bundle args = new Bundle();
                        args.putBoolean("IS_ACK", event.getDashboard().isAcknowledge);
                        ((MainActivity) getActivity()).setTitlePage(getString(R.string.nav_purchase_acknowledgement));
                        ((MainActivity) getActivity()).setToolbarBackButton();
                        ((MainActivity) getActivity()).setIsShowNotificationButton(false, false);
                        getActivity().invalidateOptionsMenu();
                        purchaseAcknowledgeFragmentTmp.setArguments(args);
                        transaction.addToBackStack(null);
                        transaction.replace(R.id.mainFrame, purchaseAcknowledgeFragmentTmp, null);
                        transaction.commit();

                        runOnce_1 = true;
                    }else{
                        MyApplication.addJobInBackground(new GetReminderTodayNowNetwork(1));
                    }
                }else{
                    // Without acknowledgement, the reminder job is queued on every dashboard
                    // result.
                    MyApplication.addJobInBackground(new GetReminderTodayNowNetwork(1));
                }
            } else {
                // A type 1 result without a profile only shows a toast; the grid and greeting keep
                // what they had.
                Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override public void onResume() {
        super.onResume();
        huaweiAppGalleryGooglePlayStoreChecking();

        // Queued on each resume so unitMap is rebuilt; reminder dialogs read unitMap as it stands
        // when they open.
        MyApplication.addJobInBackground(new GetUnitMeasureNetwork(1));
    }

    @Override public void onStart() {
        super.onStart();
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception. While stopped, this fragment receives none of the events handled here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setupProfile(String photo){

        // A null or empty photo falls back to the az_profile drawable.
        if(!TextUtils.isEmpty(photo)) {

            Ion.with(getActivity())
                    .load(photo)
                    .withBitmap()
                    .smartSize(true)
                    .placeholder(R.drawable.user_icon)
                    .error(R.drawable.user_icon)
                    .asBitmap()
                    .setCallback(new FutureCallback<Bitmap>() {
                        @Override
                        public void onCompleted(Exception e, Bitmap result) {
                            // result is null when the download fails, leaving userImg unchanged;
                            // the getActivity check skips the update if the fragment was detached
                            // meanwhile.
                            if (result != null && getActivity() != null) {
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                // The bitmap is re-encoded as lossless PNG bytes so Glide can load
                                // it with circleCrop and the user_icon placeholder and error
                                // images.
                                result.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                RequestOptions options = new RequestOptions();
                                options.placeholder(R.drawable.user_icon);
                                options.error(R.drawable.user_icon);
                                options.circleCrop();
                                Glide.with(getActivity()).load(stream.toByteArray()).apply(options).into(binding.userImg);
                            }
                        }
                    });
        } else {
            Glide.with(getActivity()).load(R.drawable.az_profile).into(binding.userImg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReminderEvent.OnGetReminderNow event) {
        if (event.getType() == 1) {
            // Only the first reminder in the list gets a dialog; an empty list shows nothing.
            if (event.getList().size() > 0) {
                // unitMap.get returns null when the units have not loaded yet or the code is
                // unknown.
                ReminderDialog reminderDialog = new ReminderDialog(event.getList().get(0), unitMap.get(event.getList().get(0).getUnitCode()));
                // Not cancelable, so a back press or a tap outside does not dismiss it.
                reminderDialog.setCancelable(false);
                reminderDialog.show(getParentFragmentManager(), null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnDashboardFailed event) {
        binding.progress.setVisibility(View.GONE);
        Toast.makeText(getActivity(), getString(R.string.dashboard_failed), Toast.LENGTH_SHORT).show();
        // Besides the toast, the failure is posted as an ExceptionEvent with code -1 for any
        // ExceptionEvent subscriber.
        MyError error = new MyError();
        error.setErrorMessage(getString(R.string.dashboard_failed));
        error.setErrorCode(-1);
        EventBus.getDefault().post(new ExceptionEvent(new MyException(error)));
    }

    /**
     * MAIN runs this handler on the main thread, so unitMap is written on the same thread that
     * the dialog code reads it on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnitMeasureEvent.OnUnitMeasure event) {
        // Unit Measure
        if (event.getType() == 1) {
            if (event.getMedDose() != null) {
                // Cleared only when new data arrived, so a null payload keeps the old units;
                // duplicate codes keep the last description.
                unitMap.clear();
                for (UnitMeasure unitMeasure : event.getMedDose().getUnitMeasureList()) {
                    unitMap.put(unitMeasure.getUnitCode(), unitMeasure.getUnitDesc());
                }
            }
        }
    }

    // ======================================================================
    // User-define method
    // ======================================================================

    private boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            // getPackageInfo throws NameNotFoundException when PackageManager does not know the
            // package, which maps to false.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void logUser(String username) {
        binding.username.setText("Hi, " + username + "!");
    }

    /**
     * Each of these MainInterface handlers ignores the clicked view and asks the host, which must
     * be a MainActivity, to switch to the matching page constant.
     */
    @Override
    public void onAppointment(View view) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.APPOINTMENT_PAGE);
    }

    @Override
    public void onContactus(View view) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.CONTACTUS_PAGE);
    }

    @Override
    public void onFood(View view) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.FOODSNAP_PAGE);
    }

    @Override
    public void onHealthTips(View view) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.HEALTH_TIPS_PAGE);
    }

    @Override
    public void onIEnquiry(View view) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.IENQUIRY_PAGE);
    }

    @Override
    public void onIMessage(View view) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.IMESSAGE_PAGE);
    }

    @Override
    public void onIRemind(View view) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.IREMIND_PAGE);
    }

    /**
     * This goes through MainActivity's page switch, unlike the acknowledgement flow above, which
     * builds its own NotificationFragment with IS_ACK.
     */
    @Override
    public void onNotification(View view) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.NOTIFICATION_PAGE);
    }

    @Override
    public void onProfile(View view) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.MY_PROFILE_PAGE);
    }

    @Override
    public void onProgram(View view) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.PROGRAM_PAGE);
    }

    @Override
    public void onPurchase(View view) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.PURCHASE_PAGE);
    }

    @Override
    public void onRedemption(View view) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.REDEMPTION_PAGE);
    }

    @Override
    public void onTracker(View view) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.TRACKER_PAGE);
    }
}
