/*
 * Runs the blood pressure tracker screen: a pager of four weekly pages of readings ending today,
 * a date label kept in step with the pager, the latest reading entered, and a ring chart. Readings
 * are kept on the phone (TrackerLocal); each page lists its week from the local store, with the
 * band colour of every reading. The edit button opens SetBloodPressureDialogFragment for a new
 * reading, which updateListener stores; a row tap edits a reading through the page, which calls
 * updateBlood. The sync button sends the blood pressure monitor app's readings to the server,
 * whose monitor readings are then stored locally. Network update and monitor results arrive as
 * EventBus events on the main thread. The tracker tab handlers open another tracker and finish
 * this screen.
 */
package com.dalvovia.azcare4me.view.tracker.bloodPressure;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.TrackerLocal.BloodPressure;
import com.dalvovia.azcare4me.controller.MessageController;
import com.dalvovia.azcare4me.databinding.ActivityBloodPressureBinding;
import com.dalvovia.azcare4me.entity.Ixdadex;
import com.dalvovia.azcare4me.entity.IxdadexItem;
import com.dalvovia.azcare4me.entity.TrackerItem;
import com.dalvovia.azcare4me.event.IxdadexEvent;
import com.dalvovia.azcare4me.event.TrackerEvent;
import com.dalvovia.azcare4me.network.GetIxdadexNetwork;
import com.dalvovia.azcare4me.util.DatetimeUtil;
import com.dalvovia.azcare4me.util.TrackerUtil;
import com.dalvovia.azcare4me.util.Util;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;
import com.dalvovia.azcare4me.view.BaseActivity;
import com.dalvovia.azcare4me.view.ChangePasswordActivity;
import com.dalvovia.azcare4me.view.ChangeProviderActivity;
import com.dalvovia.azcare4me.view.MainActivity;
import com.dalvovia.azcare4me.view.tracker.TrackerInterface;
import com.dalvovia.azcare4me.view.tracker.TrackerPagerAdapter;
import com.dalvovia.azcare4me.view.tracker.UpdateDialogWithObjListener;
import com.dalvovia.azcare4me.view.tracker.bloodSugar.BloodSugarActivity;
import com.dalvovia.azcare4me.view.tracker.step.StepTrackerActivity;
import com.dalvovia.azcare4me.view.tracker.weight.WeightActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import jp.co.ixdadex.healthcare.omoron_connect.wrapper.EquipmentInfo;
import jp.co.ixdadex.healthcare.omoron_connect.wrapper.VitalData;
import jp.co.ixdadex.healthcare.omoron_connect.wrapper.WrapperApi;

public class BloodPressureActivity extends BaseActivity implements OnChartValueSelectedListener, TrackerInterface {

    /**
     * Number of weekly pages built by init; the last page is the week ending today.
     */
    private static final int TOTAL_WEEK = 4;
    private ActivityBloodPressureBinding binding;
    private PieChart mChart;
    private PieDataSet dataSet;
    /**
     * Shown while the monitor's readings are synced; dismissed by the event handlers.
     */
    private ProgressDialog mDialog;
    /**
     * One page per week, index-aligned with dateSliderArr and with the pager's pages.
     */
    private ArrayList<Fragment> bloodFragmentPagers;
    private ArrayList<String> dateSliderArr;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public static void start(Context context) {
        Intent intent = new Intent(context, BloodPressureActivity.class);
        // Like the other trackers, a result this screen sets goes back to its caller's caller.
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_blood_pressure);
        binding.setHandler(this);

        setToolbar();
        // Must be assigned before setupChart, which posts data to it.
        mChart = binding.stepPieChart;
        updateBlood();
        setupChart();
        binding.btnIxdadexSync.setOnClickListener(v -> syncIxdadex());
    }

    /**
     * Sends the readings of the last TOTAL_WEEK weeks that the blood pressure monitor's app holds
     * to the server; OnUpdate then fetches the server's monitor readings (OnIxdadex).
     */
    private void syncIxdadex() {
        ArrayList<VitalData> rows = readIxdadex(getMinustWeek(TOTAL_WEEK).getMillis());
        ArrayList<Ixdadex> readings = rows == null ? null : Ixdadex.fromVitalData(rows);
        if (readings == null || readings.isEmpty()) {
            Toast.makeText(this, getString(readings == null ? R.string.not_found : R.string.no_data), Toast.LENGTH_SHORT).show();
            return;
        }
        mDialog = ProgressDialog.show(this, "", getString(R.string.loading), true, true);
        MessageController.init().initNetwork(MessageController.UploadIxdadexBloodPressure, Util.getGson().toJson(readings));
    }

    /**
     * The monitor app's rows from the given time on, of every monitor registered there; null when
     * that app is not installed or does not let this app (its id and signing certificate) read.
     */
    private ArrayList<VitalData> readIxdadex(long from) {
        try {
            PackageInfo app = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            String certificateHash = Base64.encodeToString(MessageDigest.getInstance("SHA-256")
                    .digest(app.signatures[0].toByteArray()), Base64.NO_WRAP);
            WrapperApi monitor = new WrapperApi(this, app.packageName, certificateHash);
            ArrayList<EquipmentInfo> devices = monitor.getDeveiceList();
            if (devices == null) return null;
            ArrayList<VitalData> rows = new ArrayList<>();
            for (EquipmentInfo device : devices) {
                ArrayList<VitalData> data = monitor.GetVitalData(String.valueOf(device.getEquipmentId()),
                        String.valueOf(device.getUserId()), from, 0, 1, 0, 0, false, 0, app.versionName);
                if (data != null) rows.addAll(data);
            }
            return rows;
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Rebuilds the week pages, so the pages read the local store again. Page i covers
     * getMinustWeek(4 - i) through the day before getMinustWeek(3 - i); the pager opens on the
     * last page, the week ending today.
     */
    private void init() {
        bloodFragmentPagers = new ArrayList<>();
        dateSliderArr = new ArrayList<>();
        for (int i = 0; i < TOTAL_WEEK; i++) {
            DateTime start = getMinustWeek(TOTAL_WEEK - i);
            DateTime end = getMinustWeek(TOTAL_WEEK - (i + 1)).minusDays(1);
            dateSliderArr.add(DatetimeUtil.formatDateWithEddMMM(start) + " - " + DatetimeUtil.formatDateWithEddMMM(end));
            bloodFragmentPagers.add(BloodPressureFragment.newInstance(i + 1, start.getMillis(), end.getMillis(), null));
        }
        binding.dateRange.setText(dateSliderArr.get(dateSliderArr.size() - 1));
        binding.viewpager.setAdapter(new TrackerPagerAdapter(getSupportFragmentManager(), bloodFragmentPagers));
        binding.viewpager.setOffscreenPageLimit(TOTAL_WEEK);
        // ViewPager clamps the size, one past the last index, to the last page.
        binding.viewpager.setCurrentItem(bloodFragmentPagers.size());

        if (pageChangeListener != null) binding.viewpager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                onUpdateDateRange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        binding.viewpager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Shows the latest reading entered ("systolic/diastolic", stored by the reading dialog) and
     * rebuilds the pages, so an added or edited reading shows in its week.
     */
    public void updateBlood() {
        binding.currentBloodTv.setText(TrackerUtil.getBloodPressure(this));
        init();
    }

    /**
     * The day after the date that lies the given number of weeks before now, at local 00:00.
     */
    public DateTime getMinustWeek(int week) {
        return new DateTime().minusWeeks(week).withTimeAtStartOfDay().plusDays(1);
    }

    public void onUpdateDateRange(int position) {
        // Taps past either end are ignored.
        if (position < 0 || position >= dateSliderArr.size()) return;
        binding.dateRange.setText(dateSliderArr.get(position));
        binding.viewpager.setCurrentItem(position);
    }

    /**
     * A new reading from the dialog is stored locally, then shown with the pages rebuilt.
     */
    public UpdateDialogWithObjListener updateListener = new UpdateDialogWithObjListener() {
        @Override
        public void onAdd(Object obj) {
            if (obj instanceof TrackerItem) {
                BloodPressure.sharedInstance().addLocalBP(BloodPressureActivity.this, (TrackerItem) obj);
                updateBlood();
            }
        }

        // Edits are stored by the page that lists the reading.
        @Override
        public void onUpdate(Object obj) {
        }
    };

    @Override
    public void onEdit(View view) {
        SetBloodPressureDialogFragment fragment = SetBloodPressureDialogFragment.newInstance(null);
        fragment.setUpdateDataWithObj(updateListener);
        fragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onPrevPage(View view) {
        onUpdateDateRange(binding.viewpager.getCurrentItem() - 1);
    }

    @Override
    public void onNextPage(View view) {
        onUpdateDateRange(binding.viewpager.getCurrentItem() + 1);
    }

    @Override
    public void goToSteps(View view) {
        StepTrackerActivity.start(this);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void goToWeight(View view) {
        WeightActivity.start(this);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void goToBloodSugar(View view) {
        BloodSugarActivity.start(this);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void goToBloodPressure(View view) {
    }

    @Override
    public void onSet(View view) {
    }

    @Override
    public void onUpdateData(View view) {
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnUpdate message) {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        if (message.getType() == 1) {
            if (!TextUtils.isEmpty(message.getMsg())) Toast.makeText(this, message.getMsg(), Toast.LENGTH_SHORT).show();
            init();
            MyApplication.addJobInBackground(new GetIxdadexNetwork(DatetimeUtil.convertDateServer(getMinustWeek(TOTAL_WEEK)),
                    DatetimeUtil.convertDateServer(new DateTime())));
        } else Toast.makeText(this, getString(R.string.not_able_to_update), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnUpdateFailed message) {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        Toast.makeText(this, getString(R.string.not_able_to_update), Toast.LENGTH_SHORT).show();
    }

    /**
     * Readings from the blood pressure monitor are stored locally under the monitor's name, which
     * opens them read-only in the reading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IxdadexEvent.OnIxdadex message) {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        if (message.getType() == 1 && message.getData() != null) {
            // A reading synced before is kept once.
            ArrayList<String> stored = new ArrayList<>();
            for (TrackerItem item : BloodPressure.sharedInstance().getLocalBP(this)) stored.add(item.getDate());
            for (IxdadexItem reading : message.getData()) {
                if (stored.contains(reading.getDatetime())) continue;
                TrackerItem item = new TrackerItem();
                item.setSystolic(reading.getSys());
                item.setDiastolic(reading.getDia());
                item.setDate(reading.getDatetime());
                item.setDidExercise(false);
                item.setDevice(MainActivity.isIxdadex != null && MainActivity.isIxdadex.getMyself() != null
                        ? MainActivity.isIxdadex.getMyself() : "Ixdadex");
                BloodPressure.sharedInstance().addLocalBP(this, item);
            }
            init();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IxdadexEvent.OnIxdadexFailed message) {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        Toast.makeText(this, TextUtils.isEmpty(message.getMsg()) ? getString(R.string.not_found) : message.getMsg(),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * The first slice (lime green) is currentValue and the second (light gray) targetValue; the
     * data is applied 200 ms later on the chart's UI thread, after setupChart has returned.
     */
    private void setData(int targetValue, int currentValue) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(currentValue, ""));
        entries.add(new PieEntry(targetValue, ""));

        dataSet = new PieDataSet(entries, "");
        dataSet.setDrawValues(false);
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(this, R.color.limeGreen));
        colors.add(ContextCompat.getColor(this, R.color.grayLight));
        dataSet.setColors(colors);
        dataSet.notifyDataSetChanged();

        final PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setDrawValues(false);
        pieData.notifyDataChanged();
        mChart.postDelayed(new Runnable() {
            @Override
            public void run() {
                mChart.setData(pieData);
                mChart.highlightValues(null);
                mChart.notifyDataSetChanged();
                mChart.invalidate();
                mChart.animateY(1000, Easing.EasingOption.EaseInOutSine);
            }
        }, 200);
    }

    private void setupChart() {
        mChart.setNoDataText("");
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(0, 0, 0, 0);
        mChart.setUsePercentValues(true);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(75f);
        mChart.setTransparentCircleRadius(61f);
        mChart.setDrawCenterText(false);
        mChart.setRotationAngle(270);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setOnChartValueSelectedListener(this);
        setData(100, 0);
        mChart.setDescription(null);
        mChart.getLegend().setEnabled(false);
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setDrawEntryLabels(false);
        mChart.setEntryLabelTextSize(12f);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() == null) return;
        binding.toolbars.title.setText(getString(R.string.health_metrics));
        binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.az_back_24);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        // Inside the settings submenu, language is hidden and help, change-password and
        // change-tracker are shown; consent is then hidden directly.
        SubMenu subMenu = menu.findItem(R.id.action_setting).getSubMenu();
        subMenu = ViewUtils.showItemAndGetSubMenu(subMenu, R.id.action_language_screen, false, menu, R.id.action_setting);
        subMenu = ViewUtils.showItemAndGetSubMenu(subMenu, R.id.action_help, true, menu, R.id.action_setting);
        subMenu = ViewUtils.showItemAndGetSubMenu(subMenu, R.id.action_change_password, true, menu, R.id.action_setting);
        subMenu = ViewUtils.showItemAndGetSubMenu(subMenu, R.id.action_change_tracker, true, menu, R.id.action_setting);
        subMenu.findItem(R.id.action_consent).setVisible(false);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_tips2).setVisible(false);
        menu.findItem(R.id.action_setting).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                setResult(RESULT_OK);
                finish();
                return true;
            case R.id.action_change_password:
                ChangePasswordActivity.start(this, 1);
                return true;
            case R.id.action_change_tracker:
                ChangeProviderActivity.start(this, MainActivity.isGarmin);
                return true;
            case R.id.action_logout:
                logout(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
