/*
 * Runs the blood sugar tracker screen: a pager of daily graph pages ending today, a date label
 * kept in step with the pager, the latest stored reading, and a ring chart. onCreate builds the
 * layout, toolbar, pages, reading and chart in that order, then queues a GetAnalyticsEventNetwork
 * job when online. A new reading comes in through the edit dialog's updateListener, which stores
 * it locally, refreshes the shown value and rebuilds all pages. Network update outcomes arrive as
 * EventBus events on the main thread. The tracker tab handlers open another tracker and finish
 * this screen.
 */
package com.dalvovia.azcare4me.view.tracker.bloodSugar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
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
import com.dalvovia.azcare4me.databinding.ActivityBloodSugarBinding;
import com.dalvovia.azcare4me.entity.TrackerItem;
import com.dalvovia.azcare4me.event.TrackerEvent;
import com.dalvovia.azcare4me.network.GetAnalyticsEventNetwork;
import com.dalvovia.azcare4me.util.DatetimeUtil;
import com.dalvovia.azcare4me.util.DialogUtil;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.TrackerUtil;
import com.dalvovia.azcare4me.util.Util;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;
import com.dalvovia.azcare4me.view.BaseActivity;
import com.dalvovia.azcare4me.view.ChangePasswordActivity;
import com.dalvovia.azcare4me.view.ChangeProviderActivity;
import com.dalvovia.azcare4me.view.MainActivity;
import com.dalvovia.azcare4me.view.WebViewActivity;
import com.dalvovia.azcare4me.view.main.NavigationDrawerFragment;
import com.dalvovia.azcare4me.view.tracker.TrackerInterface;
import com.dalvovia.azcare4me.view.tracker.TrackerPagerAdapter;
import com.dalvovia.azcare4me.view.tracker.UpdateDialogWithObjListener;
import com.dalvovia.azcare4me.view.tracker.bloodPressure.BloodPressureActivity;
import com.dalvovia.azcare4me.view.tracker.bloodSugar.hba1c.HbA1cActivity;
import com.dalvovia.azcare4me.view.tracker.step.StepTrackerActivity;
import com.dalvovia.azcare4me.view.tracker.weight.WeightActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class BloodSugarActivity extends BaseActivity implements OnChartValueSelectedListener, TrackerInterface {

    private NavigationDrawerFragment mNavigationDrawerFragment;
    private ActionBarDrawerToggle drawerToggle;
    private ActivityBloodSugarBinding binding;
    /**
     * One graph fragment per day, index-aligned with dateSliderArr and with the pager's pages.
     */
    private ArrayList<Fragment> bloodFragmentPagers;
    private ArrayList<String> dateSliderArr;
    /**
     * init loops from 0 to TOTAL_DAYS inclusive, so there are 11 pages, from 10 days ago up to
     * today.
     */
    private static final int TOTAL_DAYS = 10;
    private PieDataSet dataSet;
    private PieChart mChart;
    /**
     * Created lazily by networkPost and only ever dismissed by the event handlers, never reset to
     * null.
     */
    private ProgressDialog mDialog;
    /**
     * Starts at 0.0 and keeps its last value whenever TrackerUtil reports 0.
     */
    private float curBloodSugar;

    public static void start(Context context) {
        Intent intent = new Intent(context, BloodSugarActivity.class);
        // FLAG_ACTIVITY_FORWARD_RESULT means that when context was itself started for a result,
        // the result this screen sets goes back to that caller's caller.
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        context.startActivity(intent);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4 with RESULT_OK refreshes the drawer; every other result is ignored
        // here.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK && mNavigationDrawerFragment != null) {
            mNavigationDrawerFragment.setResultData(getString(R.string.health_metrics));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before setToolbar, init and the chart code below, since they
        // all read views from it; setHandler gives the layout this activity as its handler.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_blood_sugar);
        binding.setHandler(this);

        setToolbar();
        // Must be assigned before setupChart, which configures this chart and posts data to it.
        mChart = binding.stepPieChart;
        init();
        updateBlood();
        setupChart();
        callNetwork();
        // Unlike the tracker tabs, this opens the HbA1c screen without finishing this one, so back
        // returns here.
        binding.refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HbA1cActivity.start(BloodSugarActivity.this);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }

    private void callNetwork() {
        // When offline only the dialog is shown; no analytics job is queued and nothing retries
        // later.
        if(!Util.hasInternet(this)){
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg));
        } else {
            MyApplication.addJobInBackground(new GetAnalyticsEventNetwork(1, "TKBS"));
        }
    }

    /**
     * Rebuilds both lists and a fresh adapter on every call, which is why it also serves as the
     * reload after a new reading or a successful update. Example: i = 0 gives the day 10 days ago
     * at midnight as page 0, i = 10 gives today as page 10; each page gets the unit and axis
     * strings plus that day's start in milliseconds.
     */
    private void init() {
        bloodFragmentPagers = new ArrayList<>();
        dateSliderArr = new ArrayList<>();
        for (int i = 0; i <= TOTAL_DAYS; i++) {
            DateTime date = getDays(TOTAL_DAYS - i);
            dateSliderArr.add(DatetimeUtil.formatDateWithEddMMM(date));
            bloodFragmentPagers.add(BloodSugarGraphFragment
                    .newInstance(getString(R.string.mmnol), getString(R.string.time), date.getMillis()));
        }
        // The label starts on the last entry, today, to match where setPager leaves the pager.
        binding.dateRange.setText(dateSliderArr.get(dateSliderArr.size()-1));
        TrackerPagerAdapter adapter = new TrackerPagerAdapter(getSupportFragmentManager(),bloodFragmentPagers);
        binding.viewpager.setAdapter(adapter);
        // Keeps 4 pages on each side of the current one alive instead of recreating them while
        // swiping.
        binding.viewpager.setOffscreenPageLimit(4);
        // Passes the size, 11, which is one past the last index; ViewPager clamps it to page 10,
        // so the screen opens on today.
        setPager(bloodFragmentPagers.size());

        binding.viewpager.clearOnPageChangeListeners();
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes go through the same path as the arrow buttons; setCurrentItem on the page
                // already shown does not move the pager.
                onUpdateDateRange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.moreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the "en" and "ms" languages open a page; for any other language the tap
                // does nothing.
                if (LangUtils.getLang(BloodSugarActivity.this).equals("en"))
                    WebViewActivity.start(BloodSugarActivity.this, "Information", "file:///android_asset/glucose_info_en.html", true);
                else if (LangUtils.getLang(BloodSugarActivity.this).equals("ms"))
                    WebViewActivity.start(BloodSugarActivity.this, "Informasi", "file:///android_asset/glucose_info_my.html", true);

            }
        });
    }

    @Override
    public void onPrevPage(View v) {
        // On the first page this asks for -1, which onUpdateDateRange rejects, so the tap is
        // ignored; the next arrow on the last page is ignored the same way.
        onUpdateDateRange(binding.viewpager.getCurrentItem()-1);
    }

    @Override
    public void onNextPage(View v) {
        onUpdateDateRange(binding.viewpager.getCurrentItem()+1);
    }

    public void onUpdateDateRange(int position) {
        // Guards against arrow taps past either end, which would otherwise make dateSliderArr.get
        // throw.
        if(position < 0 || position >= dateSliderArr.size()) return;
        binding.dateRange.setText(dateSliderArr.get(position));
        binding.viewpager.setCurrentItem(position);
    }

    public DateTime getDays(int daysFromToday){
        // Start of the day in the default time zone; 0 gives today at midnight, 10 gives ten days
        // ago at midnight.
        return DateTime.now().minusDays(daysFromToday).withTimeAtStartOfDay();
    }

    public void setPager(int pagePosition) {
        binding.viewpager.setCurrentItem(pagePosition);
    }

    @Override
    public void goToBloodPressure(View view) {
        BloodPressureActivity.start(this);
        // Finishing after starting the other tracker keeps tracker screens from piling up on the
        // back stack.
        finish();
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }

    @Override
    public void goToSteps(View view) {
        StepTrackerActivity.start(this);
        finish();
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }

    @Override
    public void goToWeight(View view) {
        WeightActivity.start(this);
        finish();
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }

    @Override
    public void goToBloodSugar(View view) {

    }

    @Override
    public void onEdit(View view) {
        SetBloodSugarDialogFragment setBloodSugarDialogFragment = SetBloodSugarDialogFragment.newInstance();
        // The dialog reports new readings back through updateListener below.
        setBloodSugarDialogFragment.setUpdateData(updateListener);
        setBloodSugarDialogFragment.show(getSupportFragmentManager(), "");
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

    /**
     * These static helpers let anonymous inner classes reach the chart, the reading refresh and
     * the page rebuild.
     */
    public static PieChart getChart(BloodSugarActivity bloodSugarActivity) {
        return bloodSugarActivity.mChart;
    }

    public static void refreshBlood(BloodSugarActivity bloodSugarActivity) {
        bloodSugarActivity.updateBlood();
    }

    public static void reloadPages(BloodSugarActivity bloodSugarActivity) {
        bloodSugarActivity.init();
    }

    /**
     * onAdd ignores anything that is not a TrackerItem. For a TrackerItem it stores the reading
     * locally through addLocalBG, then shows the latest value, then rebuilds every page with new
     * fragments.
     */
    public UpdateDialogWithObjListener updateListener = new UpdateDialogWithObjListener() {
        @Override
        public void onAdd(Object obj) {
            if(obj instanceof TrackerItem) {
                BloodPressure.sharedInstance().addLocalBG(BloodSugarActivity.this, (TrackerItem) obj);
                BloodSugarActivity.refreshBlood(BloodSugarActivity.this);
                BloodSugarActivity.reloadPages(BloodSugarActivity.this);
            }
        }

        // Updates from the dialog are ignored on this screen.
        @Override
        public void onUpdate(Object obj) {

        }
    };

    @Override
    public void onNothingSelected() {

    }

    /**
     * Offline, only the dialog is shown. Online, it shows a cancelable progress dialog if none
     * exists yet and hands the item to MessageController; the result comes back through the two
     * event handlers below.
     */
    private void networkPost(TrackerItem updateData) {
        if(!Util.hasInternet(this)){
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg));
        } else {
            if(mDialog == null) mDialog = ProgressDialog.show(this, "", getString(R.string.loading), true, true);
            else if (!mDialog.isShowing()) mDialog.show();
            MessageController.init().initNetwork(393222, updateData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnUpdate message) {
        // The progress dialog is closed first, whatever the outcome.
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();

        // Type 1 shows the server message when it is non-empty and rebuilds the pages; any other
        // type shows the generic failure toast.
        if (message.getType() == 1) {
            if(!TextUtils.isEmpty(message.getMsg())) Toast.makeText(BloodSugarActivity.this, message.getMsg(), Toast.LENGTH_SHORT).show();
            init();
        } else Toast.makeText(BloodSugarActivity.this, getString(R.string.not_able_to_update), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnUpdateFailed message) {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        Toast.makeText(BloodSugarActivity.this, getString(R.string.not_able_to_update), Toast.LENGTH_SHORT).show();
    }

    /**
     * The entry order fixes the colours: the first slice, currentValue, is lime green and the
     * second, targetValue, is light gray. With percent values on, setData(100, 0) draws a ring
     * that is 0% green and 100% gray.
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
        // The data is applied 200 ms later on the chart's UI thread, after setupChart has returned
        // and set its remaining options.
        mChart.postDelayed(new Runnable() {
            @Override
            public void run() {
                getChart(BloodSugarActivity.this).setData(pieData);
                // Clears any highlight left over from earlier data.
                getChart(BloodSugarActivity.this).highlightValues(null);
                getChart(BloodSugarActivity.this).notifyDataSetChanged();
                getChart(BloodSugarActivity.this).invalidate();
                getChart(BloodSugarActivity.this).animateY(1000, Easing.EasingOption.EaseInOutSine);
            }
        }, 200);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    /**
     * The title goes into the toolbar's own TextView instead of the action bar title.
     */
    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);
        if(getSupportActionBar() != null) {
            binding.toolbars.title.setText(getString(R.string.health_metrics));
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.az_back_24);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps items from being added twice when the menu is rebuilt.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_setting, menu);

        // language
        SubMenu subMenu = menu.findItem(R.id.action_setting).getSubMenu();
        // Each call takes the submenu returned by the previous one; the language item gets false
        // and the help, password and tracker items get true.
        subMenu = ViewUtils.showItemAndGetSubMenu(subMenu, R.id.action_language_screen, false,
                menu, R.id.action_setting);

        // help
        subMenu = ViewUtils.showItemAndGetSubMenu(subMenu, R.id.action_help, true,
                menu, R.id.action_setting);

        // change pw
        subMenu = ViewUtils.showItemAndGetSubMenu(subMenu, R.id.action_change_password, true,
                menu, R.id.action_setting);

        subMenu = ViewUtils.showItemAndGetSubMenu(subMenu, R.id.action_change_tracker, true,
                menu, R.id.action_setting);

        // consent
        MenuItem consentItem = subMenu.findItem(R.id.action_consent);
        // The consent entry is looked up in the last returned submenu and always hidden on this
        // screen.
        consentItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is shown, so tips always stay hidden and settings always
        // visible.
        menu.findItem(R.id.action_tips2).setVisible(false);
        menu.findItem(R.id.action_setting).setVisible(true);
        return true;
    }

    /**
     * Hole radius 75 and transparent circle radius 61 are percentages of the chart radius;
     * rotation 270 starts the first slice at the top.
     */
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
        // Seeds the chart with an all-gray ring so the screen has a chart before any data arrives.
        setData(100, 0);
        mChart.setDescription(null);
        mChart.getLegend().setEnabled(false);
        mChart.getLegend().setEnabled(false);
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setDrawEntryLabels(false);
        mChart.setEntryLabelTextSize(12f);
    }

    private void updateBlood() {
        // Zero counts as no reading. Example: with nothing stored on first launch the label shows
        // "0.0", and a stored 0 later leaves the earlier value on screen.
        if(TrackerUtil.getBloodSugar(this) != 0) curBloodSugar = TrackerUtil.getBloodSugar(this);
        binding.currentBloodTv.setText(String.valueOf(curBloodSugar));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch(id) {
            case android.R.id.home:
                // Home returns RESULT_OK to whichever activity receives this screen's result.
                setResult(Activity.RESULT_OK);
                finish();
                return true;
            case R.id.action_change_password:
                ChangePasswordActivity.start(this, 1);
                return true;
            case R.id.action_change_tracker:
                // Passes the static MainActivity.isGarmin flag as it stands when the item is
                // tapped.
                ChangeProviderActivity.start(this, MainActivity.isGarmin);
                return true;
            case R.id.action_logout:
                logout(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
