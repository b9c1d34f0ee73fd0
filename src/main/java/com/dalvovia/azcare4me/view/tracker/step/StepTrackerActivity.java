/*
 * Shows the user's daily step progress against a stored goal as a pie-chart ring, plus a paged
 * week-by-week step graph covering the last four weeks. On creation it first draws the ring from
 * stored values. initProvider then picks a data source from the stored provider name: Google Fit
 * history, the Ixsanex SDK, or a server request whose answer comes back as an EventBus event. Every
 * source fills fitDateValueMaps with start-of-day keys, and swapWithFitData lays that over a
 * zero-filled 28-day window before initGraph cuts it into seven-day pages. When a source reports
 * today's count, the count is stored through TrackerUtil and the ring is redrawn; the goal and
 * step dialogs call initProvider again to reload.
 */
package com.dalvovia.azcare4me.view.tracker.step;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixsanex.sdk.IxsanexManager;
import com.ixsanex.sdk.callback.ActivityHistoryCallback;
import com.ixsanex.sdk.model.DailyActivity;
import com.ixsanex.sdk.model.ErrorInfo;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.controller.MessageController;
import com.dalvovia.azcare4me.databinding.ActivityStepTrackerBinding;
import com.dalvovia.azcare4me.entity.PointGraphItem;
import com.dalvovia.azcare4me.entity.Step;
import com.dalvovia.azcare4me.entity.Tracker;
import com.dalvovia.azcare4me.entity.TrackerItem;
import com.dalvovia.azcare4me.event.TrackerEvent;
import com.dalvovia.azcare4me.network.GetAnalyticsEventNetwork;
import com.dalvovia.azcare4me.util.DatetimeUtil;
import com.dalvovia.azcare4me.util.DialogUtil;
import com.dalvovia.azcare4me.util.TrackerUtil;
import com.dalvovia.azcare4me.util.Util;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;
import com.dalvovia.azcare4me.view.BaseActivity;
import com.dalvovia.azcare4me.view.ChangePasswordActivity;
import com.dalvovia.azcare4me.view.ChangeProviderActivity;
import com.dalvovia.azcare4me.view.MainActivity;
import com.dalvovia.azcare4me.view.main.NavigationDrawerFragment;
import com.dalvovia.azcare4me.view.tracker.TrackerInterface;
import com.dalvovia.azcare4me.view.tracker.TrackerPagerAdapter;
import com.dalvovia.azcare4me.view.tracker.UpdateDialogListener;
import com.dalvovia.azcare4me.view.tracker.bloodPressure.BloodPressureActivity;
import com.dalvovia.azcare4me.view.tracker.bloodSugar.BloodSugarActivity;
import com.dalvovia.azcare4me.view.tracker.weight.TrackerGoalDialogFragment;
import com.dalvovia.azcare4me.view.tracker.weight.WeightActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 * Screen for the step tracker. It receives chart taps and the TrackerInterface button handlers,
 * and the data binding layout calls into it through setHandler.
 */
public class StepTrackerActivity extends BaseActivity implements OnChartValueSelectedListener, TrackerInterface {

    private static boolean isIxdadex = false;
    /**
     * Static, so it lives as long as the process and not just this activity instance; the
     * disclaimer dialog in onCreate appears only the first time the screen is created in a
     * process.
     */
    private static boolean alreadyExecuted = false;

    /**
     * Opens this screen from any context. FLAG_ACTIVITY_FORWARD_RESULT hands the caller's result
     * target on to this activity.
     */
    public static void start(Context context){
        Intent starter = new Intent(context, StepTrackerActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        starter.putExtra("isIxdadex", isIxdadex);

        context.startActivity(starter);
    }

    private final static String TAG = "StepTrackerActivity";

    private int curSteps = 0;
    /**
     * Daily step goal. It starts at 8000 and updateSteps replaces it with the stored goal whenever
     * that is non-zero. It is static and public, so every instance and any other class reading it
     * sees the same value. initGraph also uses it as the threshold for the streak.
     */
    public static float TOTAL_STEPS = 8000;
    /**
     * Holds (goal - current) / goal * 100, the share of the goal still left. With goal 8000 and
     * 2000 steps it is 75.
     */
    private double stepPercent;
    /**
     * Holds 100 minus stepPercent, the share already walked; 25 in the 8000/2000 example. Once the
     * current count passes the goal it goes above 100.
     */
    private double remainingStepPercent;

    //chart
    private PieChart mChart;
    /**
     * Set by setData and read when the delayed runnable applies it to the chart.
     */
    private PieData data;
    private PieDataSet dataSet;
    private ArrayList<PieEntry> entriesPie;

    //viewpager
    private ArrayList<Fragment> stepFragmentPagers;
    /**
     * Runs parallel to stepFragmentPagers: index i holds the "first day - last day" label for week
     * page i.
     */
    private ArrayList<String> dateSliderArr;


    //feed graph
    private int totalStreak = 0;

    private ActionBarDrawerToggle drawerToggle;
    private NavigationDrawerFragment mNavigationDrawerFragment;


    /**
     * One shared loading dialog. initProvider creates it only when none exists, and every success
     * or failure path dismisses it.
     */
    private ProgressDialog mDialog;

    private ActivityStepTrackerBinding binding;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The binding has to exist before setToolbar and initUI, because both reach views through
        // it.
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_step_tracker);
        binding.setHandler(this);

        setToolbar();
        initUI();

        // Queues the analytics event no matter which step provider is configured.
        callNetwork();

        //first time show the alertdialog disclamer message
        if(!alreadyExecuted) {
            // The flag is set before the dialog is built, so a rotation while the dialog is open
            // will not queue a second copy.
            alreadyExecuted = true;

            final Dialog dialog = DialogUtil.showDialogCustom(this,
                    getString(R.string.disclaimer),
                    getString(R.string.disclaimer_message_foodsnap));

            ((Button) dialog.findViewById(R.id.dialog_message_btn1)).setVisibility(View.GONE);
            ((Button) dialog.findViewById(R.id.dialog_message_btn2)).setText(getResources().getString(android.R.string.ok));
            dialog.findViewById(R.id.dialog_message_btn2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            // The title and back-arrow setup only run when setSupportActionBar actually installed
            // an action bar.
            binding.toolbars.title.setText(getString(R.string.health_metrics));
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.az_back_24);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Offline, this shows the offline dialog and sends nothing. Online, it queues a
     * GetAnalyticsEventNetwork job on the application's background queue.
     */
    private void callNetwork(){
        if(!Util.hasInternet(this)){
            DialogUtil.showOffline(StepTrackerActivity.this,
                    getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg));
        }else{
            GetAnalyticsEventNetwork network = new GetAnalyticsEventNetwork(1, "TKST");
            MyApplication.addJobInBackground(network);
        }
    }

    /**
     * Binds the chart view and starts loading. With no stored goal (0), it first shows
     * SetStepDialogFragment, whose listener calls initProvider once the goal is saved; otherwise
     * it loads straight away.
     */
    public void initUI() {
        mChart = binding.stepPieChart;
        if (TrackerUtil.getStepGoal(this) == 0) {
            SetStepDialogFragment dialogFragment = SetStepDialogFragment.newInstance();
            dialogFragment.setUpdateData(setStepUpdateListener);
            dialogFragment.show(getSupportFragmentManager(), "");
        } else {
            initProvider();
        }

        // Runs before any provider data arrives, so the ring and the counters show the stored
        // values while the fetch is still going on.
        updateSteps();
        setupChart();

    }

    private ConnectionResult mFitResultResolution;
    private static final int REQUEST_OAUTH = 1431;
    /**
     * Raw per-day step counts from the current provider, keyed by local start-of-day DateTime. A
     * later value for the same day replaces an earlier one.
     */
    private HashMap<DateTime, Integer> fitDateValueMaps;
    /**
     * TreeMap, so it iterates in date order. It holds the merged 28-day window that initGraph
     * turns into pages.
     */
    private Map<DateTime, Integer> dateValueMaps;
    /**
     * Request code for the Google Fit permission prompt. onActivityResult checks for it to start
     * the history read once access is granted.
     */
    private int GOOGLE_FIT_PERMISSIONS_REQUEST_CODE = 1234;


    /**
     * Reloads step history from whichever provider is stored. Both maps are replaced first, so
     * data from an earlier provider or an earlier load never mixes in. Each branch finishes
     * asynchronously and ends in swapWithFitData, except that failures only dismiss the dialog.
     */
    public void initProvider() {

        fitDateValueMaps = new HashMap<>();
        dateValueMaps = new TreeMap<>();


        if (null == mDialog) {// show a loading dialog if none exists yet
            // Indeterminate and cancelable. It is kept in mDialog, so a second reload reuses the
            // existing dialog instead of stacking another.
            mDialog = ProgressDialog.show(this, "", getString(R.string.loading), true, true);
        } else if (!mDialog.isShowing()) {
            mDialog.show();
        }

        // The provider string comes from stored settings. Only "GoogleFit" and "Ixsanex" are handled
        // on the device; any other value goes to the server request.
        if (TrackerUtil.getTrackerProvider(this).equals("GoogleFit")) {
            initGoogleFit();
        } else if (TrackerUtil.getTrackerProvider(this).equals("Ixsanex")) {
            addIxsanexIntoHistoryMap();
        } else {
            TrackerUtil.getTrackerProvider(this);
            // The reply is not returned here. It comes back as a TrackerEvent.OnGetStepList
            // handled in the EventBus subscriber further down.
            networkCall();
        }


    }

    private void networkCall() {
        // The range starts at the start of the day 27 days ago, because it is four weeks back plus
        // one day, and ends at the start of tomorrow. This matches the window getDefaultDateMaps
        // builds.
        DateTime sixMonthDate = new DateTime().minusWeeks(4).withTimeAtStartOfDay().plusDays(1);
        DateTime now = DateTime.now().withTimeAtStartOfDay().plusDays(1);

        if (!Util.hasInternet(StepTrackerActivity.this)) {
            if (null != mDialog) {
                mDialog.dismiss();
            }
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg));
        } else {
            // Besides the two range dates, it passes the provider name so the server knows which
            // source to query.
            MessageController.init().initNetwork(393232, new Object[]{
                    TrackerUtil.getTrackerProvider(this),
                    DatetimeUtil.convertDateServer(new DateTime(sixMonthDate)),
                    DatetimeUtil.convertDateServer(now),
                    4});
        }
    }

    private void networkCallFitbit() {
        DateTime sixMonthDate = new DateTime().minusWeeks(4).withTimeAtStartOfDay().plusDays(1);
        DateTime now = DateTime.now().withTimeAtStartOfDay().plusDays(1);

        if (!Util.hasInternet(StepTrackerActivity.this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg));
        } else {
            MessageController.init().initNetwork(393217, new Object[]{
                    DatetimeUtil.convertDateServer(new DateTime(sixMonthDate)),
                    DatetimeUtil.convertDateServer(now),
                    4});
        }
    }

    private void networkCallGarmin() {
        DateTime sixMonthDate = new DateTime().minusWeeks(4).withTimeAtStartOfDay().plusDays(1);
        DateTime now = DateTime.now().withTimeAtStartOfDay().plusDays(1);

        if (!Util.hasInternet(StepTrackerActivity.this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg));
        } else {
            MessageController.init().initNetwork(393225, new Object[]{
                    DatetimeUtil.convertDateServer(new DateTime(sixMonthDate)),
                    DatetimeUtil.convertDateServer(now),
                    4});
        }
    }

    private void networkPost() {
        if (!Util.hasInternet(StepTrackerActivity.this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg));
        } else {
            MessageController.init().initNetwork(393218, data);
        }
    }

    /**
     * Serializes the step list to a JSON array with Gson and hands it to MessageController. When
     * offline it shows the offline dialog and sends nothing.
     */
    public void postNetwork(ArrayList<Step> entity) {
        if (!Util.hasInternet(StepTrackerActivity.this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg));
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(entity);
            MessageController.init().initNetwork(393218, json);
        }
    }

    /**
     * Read access is requested for both step count types that queryFitnessData aggregates. Without
     * granted permissions it asks the user; the read then starts from onActivityResult instead of
     * here.
     */
    private void initGoogleFit() {
       FitnessOptions fitnessOptions =
                FitnessOptions.builder()
                        .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                        .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                        .build();

        if (!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(this), fitnessOptions)) {
            GoogleSignIn.requestPermissions(
                    this,
                    GOOGLE_FIT_PERMISSIONS_REQUEST_CODE,
                    GoogleSignIn.getLastSignedInAccount(this),
                    fitnessOptions);
        } else {
            readHistoryData();
        }
    }

    /**
     * Copies server-provided items into fitDateValueMaps under their local start-of-day key. An
     * item dated today also becomes the stored current count and redraws the ring right away.
     */
    private void addFitbitIntoHistoryMap(ArrayList<TrackerItem> trackerItemList){
        for(TrackerItem item : trackerItemList){
            DateTime d = new DateTime(item.getDateFB());
            fitDateValueMaps.put(d.withTimeAtStartOfDay(), item.getSteps());

            // Both sides are truncated to start of day in the default zone, so any time of day on
            // today's date matches.
            if (d.withTimeAtStartOfDay().equals(new DateTime().withTimeAtStartOfDay())) {
                TrackerUtil.setCurStep(this, item.getSteps());
                updateSteps();
                setupChart();
            }
        }
    }

    /**
     * Asks the Ixsanex SDK for the same four-week window as the server path. Both callbacks are
     * moved onto the UI thread, because they touch the dialog, the toasts, the maps and the views.
     */
    private void addIxsanexIntoHistoryMap(){
        DateTime sixMonthDate = new DateTime().minusWeeks(4).withTimeAtStartOfDay().plusDays(1);
        DateTime now = DateTime.now().withTimeAtStartOfDay().plusDays(1);

       IxsanexManager.getInstance().getActivityHistory(
                DatetimeUtil.convertDateServer(new DateTime(sixMonthDate)),
                DatetimeUtil.convertDateServer(now), new ActivityHistoryCallback() {
                            @Override
                            public void onFailed(final ErrorInfo errorInfo) {

                              runOnUiThread(new Runnable() {
                                  @Override
                                  public void run() {
                                      if (null != mDialog) {
                                          mDialog.dismiss();
                                      }

                                      // On failure the maps stay empty and the graph is not
                                      // rebuilt; only the toast tells the user.
                                      Toast.makeText(StepTrackerActivity.this, "No Data", Toast.LENGTH_SHORT).show();
                                  }
                              });

                            }

                            @Override
                            public void onSuccess(final List<DailyActivity> historyDailyActivity) {

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (null != mDialog) {
                                            mDialog.dismiss();
                                        }

                                        // A DailyActivity for today also updates the stored
                                        // current count and the ring, the same way the Fitbit and
                                        // Google Fit paths do.
                                        for(DailyActivity h : historyDailyActivity){
                                            DateTime d = new DateTime(h.getDate());
                                            fitDateValueMaps.put(d.withTimeAtStartOfDay(), h.getSteps());

                                            if (d.withTimeAtStartOfDay().equals(new DateTime().withTimeAtStartOfDay())) {
                                                TrackerUtil.setCurStep(StepTrackerActivity.this, h.getSteps());
                                                updateSteps();
                                                setupChart();
                                            }

                                        }

                                        // The merge runs only after every day is in the map, so
                                        // the graph is built once per sync and not once per day.
                                        swapWithFitData(getDefaultDateMaps(), fitDateValueMaps);
                                        Toast.makeText(StepTrackerActivity.this, "Sync Successful", Toast.LENGTH_SHORT).show();

                                    }
                                });
                            }
                        });

    }

    /**
     * Handles one Google Fit data point, which covers one 24-hour bucket. The point's start time
     * decides the day; a point without a steps field records 0 for that day.
     */
    private void addFitIntoHistoryMap(DataPoint dp){

        DateTime d = new DateTime(dp.getStartTime(TimeUnit.MILLISECONDS));

        int steps = 0;

        if (dp.getDataType().getFields().contains(Field.FIELD_STEPS)) {
            steps = dp.getValue(Field.FIELD_STEPS).asInt();
        }

        // When a bucket has several data sets for the same day, the last point processed wins for
        // that key.
        fitDateValueMaps.put(d.withTimeAtStartOfDay(), steps);

        if (d.withTimeAtStartOfDay().equals(new DateTime().withTimeAtStartOfDay())) {
            TrackerUtil.setCurStep(this, steps);
            updateSteps();
            setupChart();
        }
    }

    private DataSet insertFitnessData() {
        DateTime sixMonthDate = new DateTime().minusWeeks(4).withTimeAtStartOfDay();
        DateTime nowDate = DateTime.now();

        DateFormat dateFormat = DateFormat.getDateInstance();

        DataSource dataSource =
                new DataSource.Builder()
                        .setAppPackageName(this)
                        .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                        .setStreamName("StepTrackerActivity - step count")
                        .setType(DataSource.TYPE_RAW)
                        .build();

        DataSet dataSet = DataSet.create(dataSource);

        DataPoint dataPoint =
                dataSet.createDataPoint().setTimeInterval(sixMonthDate.getMillis(), nowDate.getMillis(),
                        TimeUnit.MILLISECONDS);
        dataPoint.getValue(Field.FIELD_STEPS).setInt(950);
        dataSet.add(dataPoint);

        return dataSet;
    }

    /**
     * Builds the Google Fit query: both step count types, summed into 24-hour buckets, from the
     * start of the day four weeks ago up to this moment. The first bucket starts one day before
     * the window of getDefaultDateMaps, so swapWithFitData drops that day.
     */
    public static DataReadRequest queryFitnessData() {
        DateTime sixMonthDate = new DateTime().minusWeeks(4).withTimeAtStartOfDay();
        DateTime nowDate = DateTime.now();

        DateFormat dateFormat = DateFormat.getDateInstance();

        return new DataReadRequest.Builder()
                .aggregate(DataType.TYPE_STEP_COUNT_DELTA)
                .aggregate(DataType.AGGREGATE_STEP_COUNT_DELTA)
                .bucketByTime(24, TimeUnit.HOURS)
                .setTimeRange(sixMonthDate.getMillis(), nowDate.getMillis(), TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * Runs the Google Fit history query for the last signed-in account. On success it fills
     * fitDateValueMaps through printData and merges. On failure it only logs and closes the
     * loading dialog, which leaves the graph unbuilt.
     */
    private Task<DataReadResponse> readHistoryData() {
        // Begin by creating the query.
        DataReadRequest readRequest = queryFitnessData();

        // Invoke the History API to fetch the data with the query
        return Fitness.getHistoryClient(this, GoogleSignIn.getLastSignedInAccount(this))
                .readData(readRequest)
                .addOnSuccessListener(new OnSuccessListener<DataReadResponse>() {
                    @Override
                    public void onSuccess(DataReadResponse dataReadResponse) {
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }

                        printData(dataReadResponse);

                        swapWithFitData(getDefaultDateMaps(), fitDateValueMaps);

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        e.printStackTrace();

                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Aggregated queries answer with buckets, each holding data sets; plain queries answer with
     * data sets directly. Both shapes end up in dumpDataSet.
     */
    public void printData(DataReadResponse dataReadResult) {
        // If the DataReadRequest object specified aggregated data, dataReadResult will be returned
        // as buckets containing DataSets, instead of just DataSets.
        if (dataReadResult.getBuckets().size() > 0) {
            for (Bucket bucket : dataReadResult.getBuckets()) {
                List<DataSet> dataSets = bucket.getDataSets();
                for (DataSet dataSet : dataSets) {
                    dumpDataSet(dataSet);
                }
            }
        } else if (dataReadResult.getDataSets().size() > 0) {
            for (DataSet dataSet : dataReadResult.getDataSets()) {
                dumpDataSet(dataSet);
            }
        }
    }

    /**
     * Sends every data point in the set to addFitIntoHistoryMap; the formatter built here is never
     * used in the loop.
     */
    public void dumpDataSet(DataSet dataSet) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault());

        for (DataPoint dp : dataSet.getDataPoints()) {
            addFitIntoHistoryMap(dp);
        }
    }

    /**
     * Builds the fixed 28-day window filled with zeros. The range from 27 days ago +1 to
     * tomorrow's start spans 28 days, and i = 0..27 gives keys from 27 days ago through today. The
     * result is turned into a TreeMap so callers iterate it oldest first.
     */
    public Map<DateTime, Integer> getDefaultDateMaps(){
        DateTime sixMonthDate = new DateTime().minusWeeks(4).withTimeAtStartOfDay().plusDays(1);
        DateTime now = DateTime.now().withTimeAtStartOfDay().plusDays(1);

        int dayBetween = Days.daysBetween(sixMonthDate, now).getDays();

        Map<DateTime, Integer> defaultMaps = new HashMap<>();

        for(int i = 0; i < dayBetween; i++){
            defaultMaps.put(sixMonthDate.plusDays(i).withTimeAtStartOfDay(), 0);
        }

        defaultMaps = new TreeMap<>(defaultMaps);
        return defaultMaps;
    }

    /**
     * Overlays provider values onto the zero-filled window. Only dates already in the window are
     * copied, so provider data outside the last 28 days is dropped and missing days stay 0. Keys
     * match only when both sides are start-of-day DateTimes in the same zone.
     */
    private void swapWithFitData(Map<DateTime, Integer> defaultMaps, HashMap<DateTime, Integer> fitData){

        for(DateTime dt : fitData.keySet()){
            if(defaultMaps.containsKey(dt)){
                defaultMaps.put(dt, fitData.get(dt));
            }
        }

        // Cleared and refilled in place instead of reassigned, so dateValueMaps stays the TreeMap
        // that initProvider created.
        dateValueMaps.clear();

        for(Map.Entry<DateTime, Integer> entry : defaultMaps.entrySet()){
            dateValueMaps.put(entry.getKey(), entry.getValue());
        }

        initGraph();
    }

    /**
     * Turns the date-ordered window into graph points, counts the streak, splits the points into
     * seven-day pages, and connects the pages to the ViewPager, the date label and the weekly
     * average.
     */
    private void initGraph() {

        Tracker tracker = new Tracker();

        ArrayList<PointGraphItem> pointGraphItems = new ArrayList<>();
        ArrayList<Step> orgListStep = new ArrayList<>();
        totalStreak = 0;

        for(Map.Entry<DateTime, Integer> entry : dateValueMaps.entrySet()){

            PointGraphItem item = new PointGraphItem();
            item.setDate(DatetimeUtil.convertDateServer(entry.getKey()));
            item.setValue(entry.getValue());
            pointGraphItems.add(item);


            Step si = new Step();
            si.setDate(DatetimeUtil.convertDateServer(entry.getKey()));
            si.setValue(entry.getValue());
            orgListStep.add(si);

            // Streak rule: skip the last entry (today, which may still be in progress) and any day
            // outside the current month. A day at or above TOTAL_STEPS adds one and any other day
            // resets the count to 0, so the value ends as the run leading up to yesterday.
            if(orgListStep.size() != dateValueMaps.size()
                    && entry.getKey().getMonthOfYear() == DateTime.now().getMonthOfYear()) {
                if (entry.getValue() >= TOTAL_STEPS) {
                    totalStreak = totalStreak + 1;
                } else {
                    totalStreak = 0;
                }
            }

        }

        orgListStep.clear();
        // Both operands are ints, so the division truncates before ceil runs. The 28-day window
        // gives exactly 28 / 7 = 4 pages.
        int pages = (int) Math.ceil(pointGraphItems.size()/7);
        tracker.setCurrentValue(2131886529);
        tracker.setTotalWeeks(pages);
        int startOfWeek = 0;
        int endOfWeek = 7;

        stepFragmentPagers = new ArrayList<>();
        dateSliderArr = new ArrayList<>();
        // One step total per page, in page order, for totalAvgPerWeek.
        StepGraphFragment.totalAvgStepArr.clear();

        for(int i=1;i<=pages;i++){

            ArrayList<PointGraphItem> newList = new ArrayList<>();

            // The label runs from the page's first date to its seventh date. That requires every
            // page to have seven points, which holds for the 28-entry window.
            dateSliderArr.add(DatetimeUtil.formatDateWithDay(pointGraphItems.get(startOfWeek).getDate(), this) +
                    " - " + DatetimeUtil.formatDateWithDay(pointGraphItems.get(endOfWeek-1).getDate(), this));

            newList.addAll(pointGraphItems.subList(startOfWeek, endOfWeek));
            tracker.setGraphData(newList);
            int weekTotal = 0;
            for (PointGraphItem point : newList) weekTotal += point.getValue();
            StepGraphFragment.totalAvgStepArr.add(weekTotal);

            // Each page fragment receives its week as JSON. The same Tracker object is reused, so
            // its graph data is replaced before every toJson call.
            stepFragmentPagers.add(StepGraphFragment.newInstance(getString(R.string.steps), getString(R.string.days), tracker.toJson()));

            startOfWeek +=7;
            endOfWeek +=7;

        }

        // Starts on the last, most recent week's label. This needs at least one page, which the
        // 28-day window always provides.
        binding.dateRange.setText(dateSliderArr.get(dateSliderArr.size() - 1));


        TrackerPagerAdapter mAdapter = new TrackerPagerAdapter(getSupportFragmentManager(), stepFragmentPagers);
        binding.viewpager.setAdapter(mAdapter);
        // A limit of 4 keeps all four week pages of the window alive, so swiping never recreates
        // them.
        binding.viewpager.setOffscreenPageLimit(4);

        // Passing the page count, one past the last index, lands on the newest week; ViewPager
        // clamps an index past the end to the last page.
        setPager(stepFragmentPagers.size());

        StepGraphFragment stepGraphFragment = (StepGraphFragment) stepFragmentPagers.get(stepFragmentPagers.size() - 1);
        binding.totalAvg.setText(StepGraphFragment.totalAvgPerWeek(stepFragmentPagers.size() - 1) + " " + getString(R.string.steps));


        binding.totalStreak.setText(totalStreak + " " + getString(R.string.days_in_a_rows));

        binding.viewpager.clearOnPageChangeListeners();
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the date label in step with swipes. onUpdateDateRange also sets the
                // current item, which is already the selected page here.
                onUpdateDateRange(position);

                binding.totalAvg.setText(StepGraphFragment.totalAvgPerWeek(position) + " " + getString(R.string.steps));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }



    /**
     * Sets up the ring chart and feeds it the percentages that updateSteps worked out, so
     * updateSteps has to run first. It is called again whenever today's count changes.
     */
    private void setupChart() {
        mChart.setNoDataText("");// hide the no-data text
        if (mChart.getDescription() != null) {
            mChart.getDescription().setEnabled(false);
        }
        mChart.setExtraOffsets(0, 0, 0, 0);
        mChart.setUsePercentValues(true);
        mChart.setDragDecelerationFrictionCoef(0.95f); // change this to 0.99f to slower the chart scroll speed
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        // A 75% hole leaves the chart as a thin ring around the counters.
        mChart.setHoleRadius(75f);
        mChart.setTransparentCircleRadius(61f);
        mChart.setDrawCenterText(false);

        // 270 degrees starts the first slice, the walked share, at the top of the ring.
        mChart.setRotationAngle(270);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setOnChartValueSelectedListener(this);

        //set data
        if(remainingStepPercent <= 100) {
            setData(remainingStepPercent, stepPercent);
        } else {
            setData(360, 0);
        }

        mChart.setDescription(null);
        Legend l = mChart.getLegend();
        l.setEnabled(false);
        mChart.getLegend().setEnabled(false);
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setDrawEntryLabels(false);
        mChart.setEntryLabelTextSize(12f);


    }


    @Override
    public void onUpdateData(View view) {

    }

    @Override
    public void goToSteps(View view) {

    }

    /**
     * Switches to the blood pressure tracker and finishes this screen, so tracker screens replace
     * each other instead of stacking; the fade softens the swap.
     */
    @Override
    public void goToBloodPressure(View view) {
        BloodPressureActivity.start(StepTrackerActivity.this);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

    }

    @Override
    public void goToBloodSugar(View view) {
        BloodSugarActivity.start(StepTrackerActivity.this);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void goToWeight(View view) {
        WeightActivity.start(StepTrackerActivity.this);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }


    /**
     * Ignores positions outside the built pages, so next and previous do nothing at either end, or
     * before initGraph has run.
     */
    public void onUpdateDateRange(int position){
        if(position >= 0 && dateSliderArr != null && position < dateSliderArr.size()) {
            binding.dateRange.setText(dateSliderArr.get(position));
            binding.viewpager.setCurrentItem(position);
        }
    }

    @Override
    public void onNextPage(View v) {
        onUpdateDateRange(binding.viewpager.getCurrentItem()+ 1);
    }

    @Override
    public void onPrevPage(View v) {
        onUpdateDateRange(binding.viewpager.getCurrentItem() - 1);
    }

    /**
     * Called with the page count so the pager opens on the newest week.
     */
    public void setPager(int num) {
        binding.viewpager.setCurrentItem(num);
    }

    private void updateChart(float total, float currentStep) {
        if (dataSet != null && mChart != null) {
            dataSet.getEntryForIndex(0).setY(currentStep);
            dataSet.getEntryForIndex(1).setY(total);
            mChart.notifyDataSetChanged();

            // animate only when the value is not above 100
            if(currentStep <= 100) {
                mChart.animateY(1000);
            }
        }
    }

    /**
     * Reads the stored current count and goal; a stored 0 keeps the value already held. Then it
     * refreshes the counters and works out both percentages. Example: goal 8000 and 2000 steps
     * give remaining 6000, stepPercent 75, and remainingStepPercent 25.
     */
    private void updateSteps() {
        if (TrackerUtil.getCurStep(this) != 0) {
            curSteps = TrackerUtil.getCurStep(this);
        }

        if (TrackerUtil.getStepGoal(this) != 0) {
            TOTAL_STEPS = TrackerUtil.getStepGoal(this);
        }

        binding.currentStepTv.setText(String.valueOf(curSteps));
        binding.totalStepTv.setText(String.valueOf((int) TOTAL_STEPS));

        // The cast truncates, so a fractional goal still yields a whole number of remaining steps.
        // Once the goal is passed the difference goes negative, and remainingStepPercent climbs
        // above 100.
        double remaining = (int) (TOTAL_STEPS - curSteps);
        stepPercent = (remaining / TOTAL_STEPS) * 100;
        remainingStepPercent = 100 - stepPercent;
    }

    /**
     * Runs before every menu display, hiding the tips entry and showing the settings entry for
     * this screen.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_tips2).setVisible(false);
        menu.findItem(R.id.action_setting).setVisible(true);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Cleared first so repeated calls do not stack duplicate items.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_setting, menu);

        //language screen
        ViewUtils.showItemAndGetSubMenu(
                ViewUtils.showItemAndGetSubMenu(
                        ViewUtils.showItemAndGetSubMenu(
                                ViewUtils.showItemAndGetSubMenu(
                                        menu.findItem(R.id.action_setting).getSubMenu(),
                                        R.id.action_language_screen, false, menu, R.id.action_setting),
                                R.id.action_help, true, menu, R.id.action_setting),
                        R.id.action_change_password, true, menu, R.id.action_setting),
                R.id.action_change_tracker, true, menu, R.id.action_setting)
                .findItem(R.id.action_consent).setVisible(false);

        return true;
    }

    /**
     * Up navigation reports RESULT_OK and closes the screen. The handled items return true, and
     * anything else goes to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                setResult(RESULT_OK);
                finish();
                break;

            case R.id.action_logout:
                logout(this);
                break;

            case R.id.action_change_password:
                ChangePasswordActivity.start(this, 1);
                break;

            case R.id.action_change_tracker:
                ChangeProviderActivity.start(this, MainActivity.isGarmin);
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * First entry is the walked share (lime), second is the remaining share (light gray). The
     * chart shows no labels or values, so the colours alone carry the meaning.
     */
    private void setData(double remainingStepPercent, double stepPercent) {

        entriesPie = new ArrayList<>();

        entriesPie.add(new PieEntry((float) remainingStepPercent, ""));
        entriesPie.add(new PieEntry((float) stepPercent, ""));

        dataSet = new PieDataSet(entriesPie, "");
        dataSet.setDrawValues(false);

        //change color
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(this, R.color.limeGreen));
        colors.add(ContextCompat.getColor(this, R.color.grayLight));
        dataSet.setColors(colors);
        dataSet.notifyDataSetChanged();


        data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setDrawValues(false);
        data.notifyDataChanged();

        // apply the data to the chart after a short delay
        mChart.postDelayed(new Runnable() {

            @Override
            public void run() {

                mChart.setData(data);

                // undo all highlights
                mChart.highlightValues(null);
                mChart.notifyDataSetChanged();
                mChart.invalidate();
                mChart.animateY(1000, Easing.EasingOption.EaseInOutSine);

            }
        }, 200);

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onEdit(View v) {
        // Opens the goal editor with the current count; saving it calls goalUpdateListener, which
        // reloads from the provider.
        TrackerGoalDialogFragment dialogFragment = TrackerGoalDialogFragment.newInstance(0, curSteps);
        dialogFragment.setUpdateData(goalUpdateListener);
        dialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onSet(View v) {
        SetStepDialogFragment dialogFragment = SetStepDialogFragment.newInstance();
        dialogFragment.setUpdateData(setStepUpdateListener);
        dialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * EventBus delivers this on the main thread. It closes the loading dialog and reports that the
     * list could not be loaded; the graph keeps whatever it showed before.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnGetListFailed event) {
        if (null != mDialog && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        Toast.makeText(this, getString(R.string.failed_to_get_list), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnUpdateFailed event) {
        if (null != mDialog && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        Toast.makeText(this, getString(R.string.not_able_to_update), Toast.LENGTH_SHORT).show();
    }

    /**
     * Type 1 means the update succeeded, and the server's message is shown as is; any other type
     * shows the generic failure text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnUpdate event) {
        if (null != mDialog && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        if (event.getType() == 1) {
            Toast.makeText(this, event.getMsg(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, getString(R.string.not_able_to_update), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Priority 1 makes EventBus deliver this before lower-priority main-thread subscribers of the
     * same event. The server path ends here.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnGetStepList event) {


        if (null != mDialog && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        switch (event.getType()) {
            case 1:
                // A successful reply with an empty list still closes the dialog but leaves the
                // graph unbuilt.
                if (event.getList().size() > 0) {

                    addFitbitIntoHistoryMap(event.getList());
                    swapWithFitData(getDefaultDateMaps(), fitDateValueMaps);
                }
                break;
            default:
                Toast.makeText(this, getString(R.string.list_not_found), Toast.LENGTH_SHORT).show();


        }
    }

    /**
     * A Google Fit permission grant starts the history read that initGoogleFit skipped. A denial
     * leaves the loading dialog to the user, since that dialog can be cancelled.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 4 && resultCode == RESULT_OK && mNavigationDrawerFragment != null) {
            mNavigationDrawerFragment.setResultData(getString(R.string.health_metrics));

        } else if (requestCode == GOOGLE_FIT_PERMISSIONS_REQUEST_CODE && resultCode == RESULT_OK) {
            readHistoryData();

        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }

    private class StepTrackerUpdateListener implements UpdateDialogListener {

        public StepTrackerActivity activity;

        @Override
        public void onUpdate() {
            activity.initProvider();
            activity.updateSteps();
            activity.setupChart();
        }

    }

    /**
     * Called after the step dialog saves. It reloads from the provider, and the ring is redrawn
     * only when today's count comes back.
     */
    public UpdateDialogListener setStepUpdateListener = new UpdateDialogListener() {
        @Override
        public void onUpdate() {
            initProvider();
        }
    };

    /**
     * Called after the goal dialog saves, with the same reload as setStepUpdateListener.
     */
    public UpdateDialogListener goalUpdateListener = new UpdateDialogListener() {
        @Override
        public void onUpdate() {
            initProvider();
        }
    };
}
