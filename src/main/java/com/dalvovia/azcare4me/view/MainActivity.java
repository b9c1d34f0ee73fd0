/*
 * Hosts the app's main screen: a drawer layout holding a navigation drawer fragment, a toolbar,
 * and a main frame whose content initMainLayoutTransition swaps according to an integer page id.
 * Most pages are fragments placed in mainFrame under one shared tag and back-stack name. Some page
 * ids launch separate activities instead, and their results come back through onActivityResult,
 * which either reloads the dashboard or restores the home toolbar. onBackPressed and
 * setHomeUIState work together to pop pages and reset the toolbar, title and notification action;
 * at the bottom entry, exiting takes two presses within three seconds. Other components push
 * display flags in through handleMessage, and the options menu is rebuilt from the
 * ShowNotificationButton and NewNotification fields each time invalidateOptionsMenu runs.
 */
package com.dalvovia.azcare4me.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.entity.DevicesBloodPressure;
import com.dalvovia.azcare4me.entity.Profile;
import com.dalvovia.azcare4me.util.BadgesUtil;
import com.dalvovia.azcare4me.util.DialogUtil;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.TrackerUtil;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.view.Appointment.AppointmentFragment;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;
import com.dalvovia.azcare4me.view.contactus.actv_contactus;
import com.dalvovia.azcare4me.view.foodsnap.FoodSnapFragment;
import com.dalvovia.azcare4me.view.healthtips.ModuleFragment;
import com.dalvovia.azcare4me.view.ienquiry.iEnquiryFragment;
import com.dalvovia.azcare4me.view.imessage.IMessageActivity;
import com.dalvovia.azcare4me.view.iremind.IRemindActivity;
import com.dalvovia.azcare4me.view.main.DashboardFragment;
import com.dalvovia.azcare4me.view.main.NavigationDrawerFragment;
import com.dalvovia.azcare4me.view.notification.NotificationFragment;
import com.dalvovia.azcare4me.view.profile.ProfileFragment;
import com.dalvovia.azcare4me.view.program.ProgramFragment;
import com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.PurchaseFragment;
import com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.redemption.RedemptionFragment;
import com.dalvovia.azcare4me.view.tracker.step.StepTrackerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.joda.time.DateTime;

/**
 * Implements Handler.Callback so that a Handler built with this activity routes Message.what codes
 * to handleMessage, which records their payloads in fields.
 */
public class MainActivity extends BaseActivity implements Handler.Callback {
    /**
     * Intent extra key under which start(Context, boolean) stores the first-time flag.
     */
    public static final String IS_FIRST_TIME = "first_time";

    /**
     * Static, so the value set by a MessageMainActivityChangeTracker message is shared by every
     * instance; the change-tracker menu item and the mismatch dialog pass it to
     * ChangeProviderActivity.
     */
    public static boolean isGarmin = false;
    /**
     * Static; set from the payload of a MessageTrackerActivityDisplayIxdadex message.
     */
    public static DevicesBloodPressure isIxdadex;
    /**
     * The help menu item opens this as a URI; while it stays empty, the item does nothing.
     */
    public String userManual = "";
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.frame)
    public FrameLayout frame;
    @BindView(R.id.header_background)
    public ImageView headerBackground;
    @BindView(R.id.toolBar)
    public Toolbar toolbar;
    /**
     * Decides whether the consent item in the settings submenu is visible when the options menu is
     * built.
     */
    public boolean isSwitchMon;
    /**
     * Page ids passed to initMainLayoutTransition. They are not final, so the switch there cannot
     * use them as case labels and repeats their values as literals. If one is changed here without
     * its literal, that page is routed to the dashboard default.
     */
    public static int DASHBOARD_PAGE = 1;
    public static int REDEMPTION_PAGE = 10;
    public static int PROGRAM_PAGE = 9;
    public static int MY_PROFILE_PAGE = 2;
    public static int PURCHASE_PAGE = 4;
    public static int APPOINTMENT_PAGE = 6;
    public static int FOODSNAP_PAGE = 3;
    public static int HEALTH_TIPS_PAGE = 5;
    public static int TRACKER_PAGE = 7;
    public static int NOTIFICATION_PAGE = 8;

    public static int IMESSAGE_PAGE = 11;
    public static int IENQUIRY_PAGE = 12;
    public static int IREMIND_PAGE = 13;
    public static int CONTACTUS_PAGE = 14;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.progressLayout)
    public RelativeLayout progressLayout;
    @BindView(R.id.mainFrame)
    public FrameLayout mainFrame;
    @BindView(R.id.layout_main)
    public LinearLayout layoutMain;
    @BindView(R.id.activity_main)
    public RelativeLayout activityMain;
    private static final String TAG = "StepTrackerActivity";
    /**
     * Length of the double-back exit window; onBackPressed writes the same 3000 ms directly.
     */
    private static final int TIME_INTERVAL = 3000; // # milliseconds, desired time passed between two back presses.
    /**
     * Message.what codes read by handleMessage; each one sets the matching display flag from
     * message.obj.
     */
    public static final int MessageMainActivityDisplayLeaderboard = 1;
    public static final int MessageMainActivityDisplayLeaderboardTotal = 2;
    public static final int MessageMainActivityDisplayLeaderboardGroup = 3;
    public static final int MessageMainActivityDisplayActivity = 4;
    public static final int MessageMainActivityDisplayLanguages = 5;
    public static final int MessageMainActivityDisplayHelpTips = 6;
    public static final int MessageMainActivityDisplayGroupChallenge = 7;
    public static final int MessageMainActivityChangeTracker = 8;
    public static final int MessageMainActivityDisplayMedication = 9;

    /**
     * More what codes in the same Message space, handled by handleMessage alongside the ones
     * above.
     */
    public static final int MessageTrackerActivityDisplayIxdadex = 16;
    public static final int MessageTrackerActivityDisplayConsent = 17;

    public static final int PRESSED_HOME = 1;
    public static final int PRESSED_BACK = 2;
    public static final int PRESSED_TRACKER = 3;
    public static final int PRESSED_TRACKER2 = 4;
    public static final int PRESSED_CHANGE_TRACKER = 5;

    /**
     * Wall-clock time in ms of the last back press that reached the single remaining back-stack
     * entry. It starts at 0, so the first such press can only show the toast.
     */
    private long mBackPressed;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Used both as the back-stack entry name and as the fragment tag for every page;
     * getVisibleFragment relies on this to find the current page.
     */
    private static final String TAG_FRAGMENT = "detailFragment";
    /**
     * Static flag set in onCreate and cleared when the activity exits through the double back
     * press.
     */
    private static boolean alreadyExecuted = false;
    private NavigationDrawerFragment mNavigationDrawerFragment;
    private static final int REQUEST_OAUTH = 1431;
    private ConnectionResult mFitResultResolution;
    private Map<DateTime, Integer> dateValueMaps;
    private int notiCount = 0;
    private MenuItem tipsMenuItem;

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int STORAGE_PERMISSION = 100;
    /**
     * Read by onPrepareOptionsMenu. The first field decides whether the notification action is
     * shown, the second whether its indicator dot is visible.
     */
    private boolean ShowNotificationButton = false;
    private boolean NewNotification = false;

    private HashMap<DateTime, Integer> fitDateValueMaps;

    /**
     * Display flags written only by handleMessage.
     */
    private boolean isLeaderboard;
    private boolean isLeaderboardTotal;
    private boolean isLeaderboardGroup;
    private boolean isActivity;
    private boolean isLanguages;
    private boolean isHelpTips;
    private boolean isGroupChallenge;
    private boolean isMedication;

    private String groupChallengeTitle;
    private String groupChallengeStartDate;
    private String groupChallengeEndDate;
    private int groupChallengeId;
    private Boolean groupChallengeIsJoin;


    /**
     * Registers the channel whose id, iRemindChannel, notifications must name to appear under it.
     * onCreate calls this each time the activity is created.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("iRemindChannel", "iRemind", importance);
            channel.setDescription("iRemind channel");
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Puts the drawer's content fragment into frame without adding it to the back stack, so it
     * never affects the back-stack counts that onBackPressed and initMainLayoutTransition rely on.
     * The field is kept for updateDrawer, which therefore only works after onCreate has run this.
     */
    private void initNavigationDrawer() {
        mNavigationDrawerFragment = new NavigationDrawerFragment();
        getSupportFragmentManager().beginTransaction().replace(frame.getId(), mNavigationDrawerFragment).commit();
    }

    /**
     * Builds the drawer toggle, makes toolbar the action bar with the menu icon as its home
     * indicator, and registers the toggle for drawer events. It uses the ButterKnife-bound views,
     * so it must run after ButterKnife.bind.
     */
    private void setToolbar() {
        drawerToggle = setupDrawerToggle();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(frame);
            }
        });

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) { // enable ActionBar app icon to behave as action to toggle nav drawer
            title.setText(getString(R.string.home));
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.button_menu);
        }
        // With the toggle's own indicator turned off, the home-as-up drawable set above is what
        // shows, and clicks go to the navigation listener that opens the drawer.
        drawerToggle.setDrawerIndicatorEnabled(false);

        // Tie DrawerLayout events to the ActionBarToggle
        drawerLayout.addDrawerListener(drawerToggle);
    }


    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be called with a non-activity context such as the
     * application.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    /**
     * Returns false without showing anything when there is no profile. It also returns false when
     * the profile's step provider for myself passes both excluded-value checks and equals the
     * provider stored by TrackerUtil; for example, "A" stored and "A" in the profile means the
     * tracker page opens. Otherwise it shows the mismatch dialog and returns true (stored "B", or
     * an empty profile value), so the tracker page stays closed.
     */
    public boolean checkIsDifferentProviderDialog() {
        Profile profile = Profile.fromJson(UserUtil.getDashboard(this));
        if (profile != null) {
            if (!profile.getDevicesStepsCount().myself.equals("HealthKit") &&
                    !profile.getDevicesStepsCount().myself.equals("") &&
                    profile.getDevicesStepsCount().myself.equals(TrackerUtil.getTrackerProvider(this))) {
                return false;
            }
            // The positive button opens ChangeProviderActivity with the current isGarmin value;
            // the negative button only dismisses.
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(getString(R.string.detect_diff_step_tracker));
            alert.setMessage(getString(R.string.please_change_your_step_tracker));
            alert.setPositiveButton(getString(R.string.change),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            ChangeProviderActivity.start(MainActivity.this, isGarmin);
                        }
                    });
            alert.setNegativeButton(getString(R.string.cancel_btn),
                    new DialogDismissListener());

            alert.show();
            return true;
        }
        return false;
    }


    /**
     * Uses DialogUtil's two-button custom dialog with the first button hidden, so the only action
     * is an OK button that dismisses it.
     */
    public final void showDisclaimerDialog() {
        Dialog dialog = DialogUtil.showDialogCustom(this, getString(R.string.disclaimer), getString(R.string.disclaimer_message_foodsnap));
        dialog.findViewById(R.id.dialog_message_btn1).setVisibility(View.GONE);
        Button btn2 = dialog.findViewById(R.id.dialog_message_btn2);
        btn2.setText(getResources().getString(android.R.string.ok));
        btn2.setOnClickListener(new DismissDialogClickListener(dialog));
        dialog.show();
    }

    /**
     * Every page transaction is added under TAG_FRAGMENT and replaces with that same tag, so the
     * top entry's name resolves to the fragment now in mainFrame. Returns null when the back stack
     * is empty, and also when no fragment currently holds that tag.
     */
    public Fragment getVisibleFragment() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            return null;
        } else {
            FragmentManager.BackStackEntry backEntry = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1);
            String tag = backEntry.getName();
            return getSupportFragmentManager().findFragmentByTag(tag);
        }
    }

    /**
     * Returns true for every known code, so the Handler stops there, and false for unknown codes.
     * For the flag cases message.obj must be a Boolean, and for the blood-pressure case a
     * DevicesBloodPressure; any other type fails the cast, and a null obj fails when unboxed.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case MessageMainActivityDisplayLeaderboard:
                // Unlike the other cases, this one breaks and reaches the final return true, with
                // the same result.
                isLeaderboard = (boolean) message.obj;
                break;
            case MessageMainActivityDisplayHelpTips:
                isHelpTips = (boolean) message.obj;
                return true;

            case MessageMainActivityDisplayLanguages:
                isLanguages = (boolean) message.obj;
                return true;

            case MessageMainActivityDisplayActivity:
                isActivity = (boolean) message.obj;
                return true;

            case MessageMainActivityDisplayLeaderboardTotal:
                isLeaderboardTotal = (boolean) message.obj;
                return true;

            case MessageMainActivityDisplayLeaderboardGroup:
                isLeaderboardGroup = (boolean) message.obj;
                return true;

            case MessageMainActivityDisplayMedication:
                isMedication = (boolean) message.obj;
                return true;

            case MessageMainActivityDisplayGroupChallenge:
                isGroupChallenge = (boolean) message.obj;
                return true;

            case MessageMainActivityChangeTracker:
                isGarmin = (boolean) message.obj;
                return true;

            case MessageTrackerActivityDisplayIxdadex:
                isIxdadex = (DevicesBloodPressure) message.obj;
                return true;

            // Accepted and consumed without changing any state.
            case MessageTrackerActivityDisplayConsent:
                return true;

            default:
                return false;
        }

        return true;
    }

    /**
     * Shows the page for the given id. Most ids put a new fragment in mainFrame with a fade and a
     * toolbar back arrow, while the purchase, tracker, iMessage, iRemind and contact-us ids launch
     * activities.
     */
    public void initMainLayoutTransition(int page) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Queues a pop of the top page before pushing the new one, so pages opened here replace
        // each other instead of piling up. Starting from [home], opening Profile gives [home,
        // profile]; opening Program next pops Profile and gives [home, program]. With a single
        // entry nothing is popped, so the home entry created in onCreate stays at the bottom.
        // Pages that open another activity keep the current page; the tracker pops it only when
        // it actually opens.
        if(fragmentManager.getBackStackEntryCount() > 1 && page != IMESSAGE_PAGE && page != IREMIND_PAGE
                && page != CONTACTUS_PAGE && page != TRACKER_PAGE){
            fragmentManager.popBackStack();
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);

        // Case labels are literals because the PAGE fields are not constant expressions.
        switch (page) {
            // case DASHBOARD_PAGE is to show the first time home page
            // but handling existing condition if any when DASHBOARD_PAGE is clicked
            case 1: // DASHBOARD_PAGE
            // default shares the dashboard branch, so any unrecognised page id shows the
            // dashboard.
            default:
                DashboardFragment dashboardFragment = new DashboardFragment();
                setTitlePage(getString(R.string.home));
                fragmentTransaction.addToBackStack(TAG_FRAGMENT);
                layoutMain.setBackgroundResource(R.drawable.border_default);
                // The dashboard gets the menu icon that opens the drawer; the other fragment pages
                // get a back arrow wired to onBackPressed.
                toolbar.setNavigationIcon(R.drawable.menu_button);
                toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        drawerLayout.openDrawer(frame);
                    }
                });

                fragmentTransaction.replace(R.id.mainFrame, dashboardFragment, TAG_FRAGMENT);
                fragmentTransaction.commit();
                break;

            case 10: // REDEMPTION_PAGE
                RedemptionFragment redemptionFragment = new RedemptionFragment();
                // This title and the Program title are fixed text rather than string resources, so
                // they do not follow the language chosen in the options menu.
                setTitlePage("Redemption");
                fragmentTransaction.addToBackStack(TAG_FRAGMENT);
                layoutMain.setBackgroundResource(R.drawable.border_default);
                toolbar.setNavigationIcon(R.drawable.az_back_24);
                toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        onBackPressed();

                    }
                });

                fragmentTransaction.replace(R.id.mainFrame, redemptionFragment, TAG_FRAGMENT);
                fragmentTransaction.commit();
                break;
            case 9: // PROGRAM_PAGE
                ProgramFragment programFragment = new ProgramFragment();
                setTitlePage("Program");
                fragmentTransaction.addToBackStack(TAG_FRAGMENT);
                layoutMain.setBackgroundResource(R.drawable.border_default);
                toolbar.setNavigationIcon(R.drawable.az_back_24);
                toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        onBackPressed();

                    }
                });

                fragmentTransaction.replace(R.id.mainFrame, programFragment, TAG_FRAGMENT);
                fragmentTransaction.commit();
                break;
            case 2: // MY_PROFILE_PAGE
                ProfileFragment profileFragment = new ProfileFragment();
                setTitlePage(getString(R.string.profile));
                fragmentTransaction.addToBackStack(TAG_FRAGMENT);
                layoutMain.setBackgroundResource(R.drawable.border_default);
                toolbar.setNavigationIcon(R.drawable.az_back_24);
                toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        onBackPressed();

                    }
                });

                fragmentTransaction.replace(R.id.mainFrame, profileFragment, TAG_FRAGMENT);

                fragmentTransaction.commit();
                break;

            // PurchaseFragment is launched as an activity with request code 3, so its result
            // returns through onActivityResult. The transaction begun above is not committed on
            // this path, so only the queued pop changes the back stack.
            case 4: // PURCHASE_PAGE
                Intent i = new Intent(getApplicationContext(), PurchaseFragment.class);
                startActivityForResult(i, 3);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;

            case 6: // APPOINTMENT_PAGE
                AppointmentFragment appointmentFragment = new AppointmentFragment();
                setTitlePage(getString(R.string.appointment));
                fragmentTransaction.addToBackStack(TAG_FRAGMENT);
                layoutMain.setBackgroundResource(R.drawable.border_default);
                toolbar.setNavigationIcon(R.drawable.az_back_24);
                toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });

                fragmentTransaction.replace(R.id.mainFrame, appointmentFragment, TAG_FRAGMENT);
                fragmentTransaction.commit();
                break;
            case 5: // HEALTH_TIPS_PAGE
                ModuleFragment healthTipsFragment = new ModuleFragment();
                setTitlePage(getString(R.string.health_tips));
                fragmentTransaction.addToBackStack(TAG_FRAGMENT);
                layoutMain.setBackgroundResource(R.drawable.border_default);
                toolbar.setNavigationIcon(R.drawable.az_back_24);
                toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        onBackPressed();

                    }
                });

                // The disclaimer dialog appears on top while the page's fragment is committed
                // beneath it; FoodSnap below does the same.
                showDisclaimerDialog();

                fragmentTransaction.replace(R.id.mainFrame, healthTipsFragment, TAG_FRAGMENT);
                fragmentTransaction.commit();
                break;

            case 3: // FOODSNAP_PAGE
                FoodSnapFragment foodSnapFragment = new FoodSnapFragment();
                setTitlePage(getString(R.string.foodsnap));
                fragmentTransaction.addToBackStack(TAG_FRAGMENT);
                layoutMain.setBackgroundResource(R.drawable.border_default);
                toolbar.setNavigationIcon(R.drawable.az_back_24);
                toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        onBackPressed();

                    }
                });

                showDisclaimerDialog();

                fragmentTransaction.replace(R.id.mainFrame, foodSnapFragment, TAG_FRAGMENT);
                fragmentTransaction.commit();
                break;


            // Opens the step tracker only when checkIsDifferentProviderDialog returned false;
            // otherwise the mismatch dialog stays on screen and nothing else changes here.
            // setHomeUIState resets the back arrow set here when the tracker returns
            // RESULT_CANCELED.
            case 7: // TRACKER_PAGE
                if (!checkIsDifferentProviderDialog()) {
                    if (fragmentManager.getBackStackEntryCount() > 1) {
                        fragmentManager.popBackStack();
                    }
                    Intent stepTrackerActivityIntent = new Intent(getApplicationContext(), StepTrackerActivity.class);
                    startActivityForResult(stepTrackerActivityIntent, 3);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                    toolbar.setNavigationIcon(R.drawable.az_back_24);
                    toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    });
                }

                break;
            case 8: // NOTIFICATION_PAGE
                NotificationFragment notificationFragment = new NotificationFragment();
                setTitlePage(getString(R.string.notification));
                fragmentTransaction.addToBackStack(TAG_FRAGMENT);
                layoutMain.setBackgroundResource(R.drawable.border_default);
                toolbar.setNavigationIcon(R.drawable.az_back_24);
                toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        onBackPressed();

                    }
                });

                fragmentTransaction.replace(R.id.mainFrame, notificationFragment, TAG_FRAGMENT);
                fragmentTransaction.commit();
                break;

            // iMessage and iRemind open with startActivity, so no result comes back and the
            // toolbar is left as it was.
            case 11: // IMESSAGE_PAGE
                Intent imessageintent = new Intent(this, IMessageActivity.class);
                startActivity(imessageintent);
                break;

            case 13: // IREMIND_PAGE
                Intent iremindintent = new Intent(this, IRemindActivity.class);
                startActivity(iremindintent);
                break;

            case 12: // IENQUIRY_PAGE
                iEnquiryFragment ienquiryFragment = new iEnquiryFragment();
                setTitlePage("Contact Us");
                fragmentTransaction.addToBackStack(TAG_FRAGMENT);
                layoutMain.setBackgroundResource(R.drawable.border_default);
                toolbar.setNavigationIcon(R.drawable.az_back_24);
                toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });

                fragmentTransaction.replace(R.id.mainFrame, ienquiryFragment, TAG_FRAGMENT);
                fragmentTransaction.commit();
                break;

            case 14: // CONTACTUS_PAGE
                Intent contactUsIntent = new Intent(this, actv_contactus.class);
                startActivity(contactUsIntent);
                break;
        }

        // Only the dashboard id shows the notification action; other ids hide it and invalidate
        // the menu at once. The dashboard branch sets the flag without invalidating, so the action
        // appears when the menu is next prepared.
        if(page != DASHBOARD_PAGE) {
            ShowNotificationButton = false;
            invalidateOptionsMenu();
        } else {
            ShowNotificationButton = true;
        }

        if(fragmentManager.getBackStackEntryCount() >= 2){
            fragmentManager.getBackStackEntryCount();
        }
    }


    /**
     * Request code 3 comes from the purchase and tracker pages. RESULT_OK from code 1 or 3 reloads
     * the dashboard, RESULT_CANCELED from 3 only restores the home toolbar and title, and
     * RESULT_OK from 5 restarts this activity.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            getSupportFragmentManager().popBackStack();
            initMainLayoutTransition(DASHBOARD_PAGE);
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            initMainLayoutTransition(1);
        } else if (requestCode == 3 && resultCode == RESULT_CANCELED) {
            setHomeUIState();
        } else if (requestCode == 4 && resultCode == RESULT_OK) {

        } else if (requestCode == 5 && resultCode == RESULT_OK) {
            // Finishing and starting the same intent rebuilds the activity from scratch with its
            // original extras.
            finish();
            startActivity(getIntent());
        }
    }

    /**
     * Checks in this order: an open drawer is closed when the back stack has at most two entries.
     * Otherwise, with one entry left the press counts as an exit request, with more entries the
     * top page is popped, and with none the default back behaviour runs.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START) && getSupportFragmentManager().getBackStackEntryCount() <= 2)
            drawerClose();
        else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                // Exit needs two presses within 3000 ms. A press at 10000 ms stores that time and
                // shows the toast. A second press at 12000 ms passes 10000 + 3000 > 12000 and
                // finishes, while one at 14000 ms fails the check and restarts the window.
                if (mBackPressed + 3000 > System.currentTimeMillis()) {
                    alreadyExecuted = false;
                    finish();
                    return;
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.tap_back_to_close_the_app), Toast.LENGTH_SHORT).show();
                }

                mBackPressed = System.currentTimeMillis();
            } else {
                getSupportFragmentManager().popBackStack();
            }

            // Runs after the toast and after a pop alike, returning the toolbar, title and
            // notification action to the home look.
            setHomeUIState();

        } else {
            super.onBackPressed();
        }
    }

    /**
     * Waits 100 ms on a Timer thread, then posts the fragment and view work with runOnUiThread
     * because that work must run on the main thread. Each call creates a new Timer.
     */
    public void onBackPressedWebView() {
        // pop the back stack and restore the home UI after a short delay
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getSupportFragmentManager().popBackStack();
                        setHomeUIState();
                    }
                });
                timer.cancel();
            }
        };
        timer.schedule(task, 100);
    }

    /**
     * Forwards configuration changes so the drawer toggle can update its indicator; the null check
     * covers calls made before setToolbar has built the toggle.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (drawerToggle != null) {
            drawerToggle.onConfigurationChanged(newConfig);
        }
    }

    /**
     * The layout must be set before ButterKnife.bind fills the view fields, and setToolbar and
     * initMainLayoutTransition both use those fields. The dashboard transaction here creates the
     * single bottom back-stack entry that the double-press exit in onBackPressed relies on.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        setToolbar();

        initNavigationDrawer();

        if (savedInstanceState == null) {
            initMainLayoutTransition(DASHBOARD_PAGE);
        } else {
            // The restored back stack may hold a page above the home entry, whose title and back
            // arrow are not restored; return to the home entry.
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.getBackStackEntryCount() > 1) {
                fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), 0);
            }
            setHomeUIState();
        }

        // The storage permission is requested only below Android 10 (API 29).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            requestStoragePermission();
        }

        createNotificationChannel();

        // Clears the launcher badge count, through ShortcutBadger where the launcher supports it
        // and through BadgesUtil otherwise.
        if (ShortcutBadger.isBadgeCounterSupported(getApplicationContext()))
            ShortcutBadger.removeCount(getApplicationContext());
        else
            BadgesUtil.setBadge(this.getApplicationContext(), 0);

        if (!MainActivity.alreadyExecuted) {
            MainActivity.alreadyExecuted = true;
        }

        // Registers this activity as the current one with the application's activity controller
        // when the application object is a MyApplication.
        if (getApplicationContext() instanceof MyApplication) {
            ((MyApplication) this.getApplicationContext())
                    .getActivityController().setCurrentFragmentActivity(this);
        }
    }

    /**
     * Clearing first keeps repeated builds after invalidateOptionsMenu from duplicating items. The
     * settings submenu goes to ViewUtils.showItemAndGetSubMenu with the language item id and
     * false, and the consent item in the menu it returns is shown only when isSwitchMon is true.
     */
    @SuppressLint("CheckResult")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        ViewUtils.showItemAndGetSubMenu(menu.findItem(R.id.action_setting).getSubMenu(), R.id.action_language_screen, false, menu, R.id.action_setting)
                .findItem(R.id.action_consent)
                .setVisible(isSwitchMon);

        // tips2 uses a custom action view, whose clicks do not reach onOptionsItemSelected, so
        // this listener opens the notification page instead.
        View viewTips2 = menu.findItem(R.id.action_tips2).getActionView();
        viewTips2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initMainLayoutTransition(NOTIFICATION_PAGE);

            }
        });


        return true;

    }

    /**
     * The home item opens the drawer, the language item shows a picker, and help opens userManual.
     * The remaining items log out or open the change-tracker or change-password screens.
     */
    @SuppressLint("CheckResult")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                drawerLayout.openDrawer(frame);
                return true;
            case R.id.action_tips2:
                initMainLayoutTransition(NOTIFICATION_PAGE);
                return true;
            case R.id.action_language_screen:
                if (item.getItemId() == R.id.action_language_screen) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getString(R.string.select_language));
                    // List order fixes the mapping: index 0 is English (en) and index 1 is Malay
                    // (ms).
                    CharSequence[] items = new CharSequence[]{getString(R.string.english), getString(R.string.malay)};
                    DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    // setLocale changes the current resources, LangUtils.setLang
                                    // stores the choice, and recreate rebuilds the activity so
                                    // every string loads again in the new language.
                                    setLocale("en");
                                    LangUtils.setLang(MainActivity.this, "en");
                                    recreate();
                                    break;
                                case 1:
                                    setLocale("ms");
                                    LangUtils.setLang(MainActivity.this, "ms");
                                    recreate();
                                    break;

                            }
                        }
                    };
                    builder.setItems(items, clickListener);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    return true;
                } else return super.onOptionsItemSelected(item);
            case R.id.action_help:
                // An empty userManual means there is no link, so the item is consumed without
                // opening anything.
                if (!userManual.isEmpty()) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(userManual));
                    startActivity(browserIntent);
                }
                return true;
            case R.id.action_logout:
                logout(this);
                return true;
            case R.id.action_change_tracker:
                ChangeProviderActivity.start(this, isGarmin);
                return true;
            case R.id.action_change_password:
                ChangePasswordActivity.start(this, 1);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred
        if (drawerToggle != null) {
            drawerToggle.syncState();
        }
    }

    /**
     * When the notification action is shown, this also forces the settings item visible and shows
     * the dot view inside the action layout if NewNotification is set. INVISIBLE rather than GONE
     * keeps the action's layout size unchanged. Otherwise only the notification action is hidden.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if(this.ShowNotificationButton) {
            menu.findItem(R.id.action_tips2).setVisible(ShowNotificationButton);
            menu.findItem(R.id.action_setting).setVisible(true);
            if (NewNotification) {
                menu.
                        findItem(R.id.action_tips2).
                        getActionView().
                        findViewById(R.id.image_indicator_dot).
                        setVisibility(View.VISIBLE);
            } else {
                menu.
                        findItem(R.id.action_tips2).
                        getActionView().
                        findViewById(R.id.image_indicator_dot).
                        setVisibility(View.INVISIBLE);
            }
            return true;
        } else {
            menu.findItem(R.id.action_tips2).setVisible(ShowNotificationButton);
            return super.onPrepareOptionsMenu(menu);
        }
    }

    /**
     * Only STORAGE_PERMISSION is handled; anything other than a grant in the first result shows a
     * toast asking the user to allow storage access manually.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case STORAGE_PERMISSION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length <= 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Manually allow access to storage to read and download files", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    /**
     * Does nothing if the permission is already granted. When the system says a rationale should
     * be shown, this call only shows a toast and makes no request. Otherwise it asks for the
     * permission, and the answer arrives in onRequestPermissionsResult.
     */
    public void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(this, "Please allow access to external storage", Toast.LENGTH_SHORT).show();
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        STORAGE_PERMISSION);
            }
        }
    }

    /**
     * Returns the screen to its home look: home title, notification action on (the menu is
     * invalidated so it is rebuilt), and the white menu icon whose click opens the drawer. It is
     * called after back presses and on a cancelled purchase or tracker result.
     */
    public void setHomeUIState() {
        setTitlePage(getString(R.string.home));

        this.ShowNotificationButton = true;
        invalidateOptionsMenu();
        layoutMain.setBackgroundResource(R.drawable.border_default);
        toolbar.setNavigationIcon(R.drawable.menu_button);
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(frame);
            }
        });
    }

    /**
     * Only stores the flags; the change shows once invalidateOptionsMenu or another menu rebuild
     * runs.
     */
    public void setIsShowNotificationButton(Boolean isShowNotificationButton, Boolean newData) {
        this.ShowNotificationButton = isShowNotificationButton;
        this.NewNotification = newData;
    }

    /**
     * Maps zh_CN and zh_TW to the predefined locales, since new Locale with those strings would
     * treat the whole text as a language code. en uses Locale.ENGLISH, and any other value, such
     * as ms, is taken as a bare language code. Updates the default locale and this activity's
     * resource configuration; the activity must be recreated before the text on screen changes.
     */
    public void setLocale(String lang) {
        Locale myLocale;
        if (lang.equals("zh_CN"))
            myLocale = Locale.SIMPLIFIED_CHINESE;
        else if (lang.equals("zh_TW"))
            myLocale = Locale.TRADITIONAL_CHINESE;
        else if (lang.equals("en"))
            myLocale = Locale.ENGLISH;
        else
            myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }


    /**
     * Stores the count and rebuilds the menu only when tipsMenuItem is set; otherwise the call has
     * no effect.
     */
    public void setNotificationCount(int notiCount) {
        if (tipsMenuItem != null) {
            this.notiCount = notiCount;
            invalidateOptionsMenu();
        }
    }

    /**
     * Swaps the navigation icon to the back arrow and routes its click to onBackPressed, without
     * the white colour filter that the page transitions apply.
     */
    public void setToolbarBackButton() {
        toolbar.setNavigationIcon(R.drawable.az_back_24);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * Clears the header image and paints its background white.
     */
    public void setWhiteBackground() {
        headerBackground.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        headerBackground.setImageDrawable(null);
    }

    /**
     * Needs mNavigationDrawerFragment from initNavigationDrawer, so it only works after onCreate;
     * it hands over the menu list and then asks the fragment to refresh.
     */
    public void updateDrawer(ArrayList<com.dalvovia.azcare4me.entity.Menu> menuArrayList) {
        mNavigationDrawerFragment.addListAdapter(menuArrayList);
        mNavigationDrawerFragment.updateUI();
    }

    /**
     * Carries the first-time flag under IS_FIRST_TIME and sets no task flag, so unlike
     * start(Context) it expects an activity context.
     */
    public static void start(Context context, boolean firstTime) {
        Intent starter = new Intent(context, MainActivity.class);
        starter.putExtra(IS_FIRST_TIME, firstTime);
        context.startActivity(starter);
    }

    /**
     * The toggle's open and close callbacks do nothing here. Whenever a toolbar navigation
     * listener is set through the toggle, it also opens the drawer right away.
     */
    private ActionBarDrawerToggle setupDrawerToggle() {
        return new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {}

            @Override
            public void onDrawerClosed(View view) {}

            @Override
            public void setToolbarNavigationClickListener(View.OnClickListener onToolbarNavigationClickListener) {
                super.setToolbarNavigationClickListener(onToolbarNavigationClickListener);
                drawerLayout.openDrawer(frame);
            }
        };
    }

    /**
     * Closes every open drawer, not just the one in frame.
     */
    public void drawerClose() {
        drawerLayout.closeDrawers();
    }


    /**
     * Sets the text of the toolbar's own title view, not the action bar title.
     */
    public void setTitlePage(String title) {
        this.title.setText(title);
    }
}
