/*
 * Hosts the weight tracker screen: a pager of four weekly graph pages, a weight-goal line, the
 * latest recorded weight and a ring chart. onCreate binds the layout, builds the week pages with
 * their date labels, fills the goal and weight texts from TrackerUtil, then sets up the chart and
 * queues an analytics job. The add-weight, goal and edit dialogs report back through the two
 * listener fields, which refresh the texts and, after an add, rebuild the pages. Page changes,
 * whether from swipes or the prev/next buttons, all go through onUpdateDateRange so the date label
 * and the visible page stay in step.
 */
package com.dalvovia.azcare4me.view.tracker.weight;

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
import com.dalvovia.azcare4me.databinding.ActivityWeightBinding;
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
import com.dalvovia.azcare4me.view.tracker.UpdateDialogWithObjListener;
import com.dalvovia.azcare4me.view.tracker.bloodPressure.BloodPressureActivity;
import com.dalvovia.azcare4me.view.tracker.bloodSugar.BloodSugarActivity;
import com.dalvovia.azcare4me.view.tracker.step.StepTrackerActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class WeightActivity extends BaseActivity implements
        OnChartValueSelectedListener
        , TrackerInterface {

    /**
     * Number of weekly pages built by init; the last page is the week ending today.
     */
    private static final int TOTAL_WEEK = 4;
    /**
     * Latest added weight, cached by updateWeight so onEdit can pass it to the goal dialog.
     */
    private float curWeight;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Handed to the add-weight dialog: a new TrackerItem is saved locally, then the texts are
     * refreshed and the pages rebuilt so the graphs include it.
     */
    public UpdateDialogWithObjListener dialogListener = new UpdateDialogWithObjListener() {
        @Override
        public void onAdd(Object listener) {
            // Any other object type is ignored and nothing is saved.
            if (listener instanceof TrackerItem) {
                BloodPressure.sharedInstance().addLocalW(WeightActivity.this, (TrackerItem) listener);
                refreshWeight(WeightActivity.this);
                reloadPages(WeightActivity.this);
            }
        }

        // Left empty, so an update reported through this listener changes nothing on screen.
        @Override
        public void onUpdate(Object listener) {
        }
    };
    private PieChart mChart;
    /**
     * Handed to the goal dialogs; it refreshes only the goal and weight texts and leaves the graph
     * pages as they are.
     */
    public UpdateDialogListener updateListener = new UpdateDialogListener() {
        @Override
        public void onUpdate() {
            refreshWeight(WeightActivity.this);
        }
    };
    private ActivityWeightBinding binding;
    private NavigationDrawerFragment mNavigationDrawerFragment;
    private PieDataSet dataSet;
    private ProgressDialog mDialog;
    /**
     * Date labels, one per page and in page order, so a page index is also an index here.
     */
    private ArrayList<String> dateSliderArr;
    private ArrayList<Fragment> weightFragmentPagers;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * When offline it shows the offline dialog and skips the job; otherwise it queues a background
     * analytics event for this screen.
     */
    private void callNetwork() {
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
            return;
        }

        MyApplication.addJobInBackground(new GetAnalyticsEventNetwork(1, "TKWT"));
    }

    /**
     * Rebuilds both lists and sets a new adapter, so calling it again replaces every page and
     * moves back to the newest week. Page i covers getMinustWeek(4 - i) through the day before
     * getMinustWeek(3 - i). If today is a Friday, the last page (i = 3) runs from last Saturday
     * 00:00 to today 00:00.
     */
    private void init() {
        weightFragmentPagers = new ArrayList<>();
        dateSliderArr = new ArrayList<>();
        StringBuilder str;

        for (int i = 0; i < TOTAL_WEEK; i++) {

            DateTime start = getMinustWeek(TOTAL_WEEK - i);
            // Subtracting one day makes the range end on the day before the next page's start, so
            // neighbouring weeks don't overlap.
            DateTime end = getMinustWeek(TOTAL_WEEK - (i + 1)).minusDays(1);

            str = new StringBuilder();
            str.append(DatetimeUtil.formatDateWithEddMMM(start));
            str.append(" - ");
            str.append(DatetimeUtil.formatDateWithEddMMM(end));
            dateSliderArr.add(str.toString());

            // Pages are numbered from 1, and each receives its range as epoch milliseconds.
            weightFragmentPagers.add(WeightGraphFragment.newInstance(i + 1, start.getMillis(), end.getMillis()));
        }

        // The label starts on the last range to match the pager, which is moved to the last page
        // just below.
        binding.dateRange.setText(dateSliderArr.get(dateSliderArr.size() - 1));

        TrackerPagerAdapter adapter1 = new TrackerPagerAdapter(getSupportFragmentManager(), weightFragmentPagers);
        binding.viewpager.setAdapter(adapter1);
        // ViewPager raises any value below 1 to 1, so the neighbouring pages are still kept in
        // memory.
        binding.viewpager.setOffscreenPageLimit(0);

        // SWIPE SET ON LAST
        setPager(weightFragmentPagers.size());

        // DATE NAVIGATION
        if (pageChangeListener != null) binding.viewpager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Swipes go through the same bounds-checked path as the buttons, which keeps the
                // label in step with the page.
                onUpdateDateRange(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        };
        binding.viewpager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Draws a two-slice ring: firstSector in lime green and percent in light gray. Because
     * setupChart turns on percent values, setData(100, 0) shows a ring that is gray all the way
     * round.
     */
    private void setData(int percent, int firstSector) {

        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(firstSector, ""));
        entries.add(new PieEntry(percent, ""));

        dataSet = new PieDataSet(entries, "");
        dataSet.setDrawValues(false);

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(this, R.color.limeGreen));
        colors.add(ContextCompat.getColor(this, R.color.grayLight));
        dataSet.setColors(colors);

        // Both the data set and the data are told they changed so their values are recomputed
        // before the chart reads them.
        dataSet.notifyDataSetChanged();

        final PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setDrawValues(false);
        data.notifyDataChanged();

        // The chart update runs 200 ms later on the chart's own view queue. This needs mChart to
        // be assigned first, which is why onCreate sets it before setupChart.
        mChart.postDelayed(new Runnable() {
            @Override
            public void run() {
                getChart(WeightActivity.this).setData(data);
                getChart(WeightActivity.this).highlightValues(null);
                getChart(WeightActivity.this).notifyDataSetChanged();
                getChart(WeightActivity.this).invalidate();
                // Animates the slices in over 1000 ms.
                getChart(WeightActivity.this).animateY(1000, Easing.EasingOption.EaseInOutSine);
            }
        }, 200);
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);
        // Without an action bar the title and back arrow are skipped.
        if (getSupportActionBar() == null) return;



        binding.toolbars.title.setText(getString(R.string.health_metrics));
        binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.az_back_24); //set back button drawable
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Styles a donut: a 75% white hole inside a 61% translucent circle, starting at 270° (the
     * top), with no legend, labels or centre text. It then loads the initial empty-goal data.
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

        // 0 green against 100 gray: an empty ring, animated in once the delayed setData runs.
        setData(100, 0);

        mChart.setDescription(null);
        mChart.getLegend().setEnabled(false);

        mChart.getLegend().setEnabled(false);
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setDrawEntryLabels(false);
        mChart.setEntryLabelTextSize(12f);
    }

    /**
     * The forward-result flag passes any result the caller expects on to the activity started
     * here.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, WeightActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        context.startActivity(starter);
    }

    /**
     * Weight type codes: 0 no goal, 1 reduce, 2 maintain, 3 gain; any other value leaves the goal
     * text unchanged. The goal is an integer in kg, for example 1 with 70 gives the reduce message
     * followed by "70kg".
     */
    private void updateWeight() {

        int weightType = TrackerUtil.getWeightType(this);
        int weightVal = TrackerUtil.getWeightGoal(this);

        switch (weightType) {
            case 2:
                binding.weightGoalText.setText(getString(R.string.maintain_weight_of) + " " + weightVal + "kg");
                break;

            case 1:
                binding.weightGoalText.setText(getString(R.string.reduce_weight_to) + " " + weightVal + "kg");
                break;

            case 3:
                binding.weightGoalText.setText(getString(R.string.gain_weight_to) + " " + weightVal + "kg");
                break;

            case 0:
                binding.weightGoalText.setText(getString(R.string.set_goal_weight));
                break;
        }

        // Cached for onEdit; shown with two decimals in the default locale, so 72.5 appears as
        // "72.50".
        curWeight = TrackerUtil.getAddtWeight(this);
        binding.currentWeightTv.setText(String.format("%.2f", curWeight));
    }

    @Override
    public void goToBloodPressure(View view) {
        BloodPressureActivity.start(this);
        // Each tracker switch finishes this screen so trackers replace one another rather than
        // stacking, and then fades between them.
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
    public void goToSteps(View view) {
        StepTrackerActivity.start(this);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Left empty because this is already the weight tracker.
     */
    @Override
    public void goToWeight(View view) {
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * Does nothing but show the offline dialog when there is no connection. Otherwise it shows a
     * cancellable progress dialog, reusing an existing one, and starts the request. The dialog is
     * closed by the OnUpdate or OnUpdateFailed handler.
     */
    public void networkPost(TrackerItem trackerItem) {
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, this.getString(R.string.no_internet_connection), this.getString(R.string.no_internet_connection_msg));
            return;
        }

        if (mDialog == null)
            mDialog = ProgressDialog.show(this, "", getString(R.string.loading), true, true);
        else mDialog.show();

        MessageController.init().initNetwork(393220, trackerItem);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request code 4 passes the screen title to the drawer fragment.
        if (requestCode == 4 && resultCode == RESULT_OK && mNavigationDrawerFragment != null) {
            mNavigationDrawerFragment.setResultData(getString(R.string.health_metrics));
        }
    }

    /**
     * The order matters: the binding must exist before the toolbar, mChart before setupChart
     * (setData posts on it), and init before anything that reads dateSliderArr.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_weight);
        binding.setHandler(this);
        setToolbar();

        mChart = binding.stepPieChart;

        init();
        updateWeight();
        setupChart();

        callNetwork();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps repeated calls from adding the settings items more than once.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_setting, menu);

        MenuItem semesterMenu = menu.findItem(R.id.action_setting);
        SubMenu subMenuSemester = semesterMenu.getSubMenu();
        // Inside the settings submenu, the language item is hidden and help, change-password and
        // change-tracker are shown; consent is then hidden directly.
        subMenuSemester = ViewUtils.showItemAndGetSubMenu(subMenuSemester, R.id.action_language_screen, false, menu, R.id.action_setting);
        subMenuSemester = ViewUtils.showItemAndGetSubMenu(subMenuSemester, R.id.action_help, true, menu, R.id.action_setting);
        subMenuSemester = ViewUtils.showItemAndGetSubMenu(subMenuSemester, R.id.action_change_password, true, menu, R.id.action_setting);
        subMenuSemester = ViewUtils.showItemAndGetSubMenu(subMenuSemester, R.id.action_change_tracker, true, menu, R.id.action_setting);
        subMenuSemester.findItem(R.id.action_consent).setVisible(false);
        return true;
    }

    @Override
    public void onEdit(View view) {
        // Passes the cached current weight; updateListener refreshes only the texts afterwards.
        TrackerGoalDialogFragment trackerGoalDialogFragment = TrackerGoalDialogFragment.newInstance(1, curWeight);
        trackerGoalDialogFragment.setUpdateData(updateListener);
        trackerGoalDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Any failure closes the progress dialog and shows a generic toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnUpdateFailed event) {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();

        Toast.makeText(this, getString(R.string.not_able_to_update), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnUpdate event) {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();

        // Type 1 with a non-empty message counts as success: the message is shown and the pages
        // are rebuilt. Type 1 with an empty message only closes the dialog, and any other type
        // shows the failure toast.
        if (event.getType() == 1) {
            if (!TextUtils.isEmpty(event.getMsg())){
                Toast.makeText(this, event.getMsg(), Toast.LENGTH_SHORT).show();
                init();
            }
        } else {
            Toast.makeText(this, getString(R.string.not_able_to_update), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNextPage(View view) {
        // On the last page (3) this asks for 4, which onUpdateDateRange ignores.
        onUpdateDateRange(binding.viewpager.getCurrentItem() + 1);
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation returns OK to the caller before closing.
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

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The tips item is hidden on this screen and the settings item is shown.
        MenuItem item = menu.findItem(R.id.action_tips2);
        item.setVisible(false);

        MenuItem item2 = menu.findItem(R.id.action_setting);
        item2.setVisible(true);

        return true;
    }

    @Override
    public void onPrevPage(View view) {
        // On the first page this asks for -1, which onUpdateDateRange ignores.
        onUpdateDateRange(binding.viewpager.getCurrentItem() - 1);
    }

    @Override
    public void onSet(View view) {
        SetWeightGoalDialogFragment setWeightGoalDialogFragment = SetWeightGoalDialogFragment.newInstance("Set Weight Goal");
        setWeightGoalDialogFragment.setUpdateData(updateListener);
        setWeightGoalDialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onUpdateData(View view) {
        AddWeightDialogFragment addWeightDialogFragment = AddWeightDialogFragment.newInstance();
        addWeightDialogFragment.setUpdateData(dialogListener);
        addWeightDialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onValueSelected(Entry entry, Highlight h) {
    }

    public void onUpdateDateRange(int pos) {
        // Indices outside 0 to size - 1 are dropped, so the prev/next buttons stop at the ends
        // instead of moving past them.
        if (pos >= 0 && pos < dateSliderArr.size()) {
            binding.dateRange.setText(dateSliderArr.get(pos));
            binding.viewpager.setCurrentItem(pos);
        }
    }

    /**
     * These static helpers let the anonymous listeners and the posted Runnable reach this
     * instance's chart, texts and pages.
     */
    public static PieChart getChart(WeightActivity activity){
        return activity.mChart;
    }
    public static void refreshWeight(WeightActivity activity){
        activity.updateWeight();
    }
    public static void reloadPages(WeightActivity activity){
        activity.init();
    }
    /**
     * Returns the day after the date that lies the given number of weeks before now, at local
     * 00:00. For 0 that is tomorrow 00:00; init subtracts a day from it to end the last range at
     * today.
     */
    public DateTime getMinustWeek(int week) {
        DateTime dt = new DateTime();
        dt = dt.minusWeeks(week);
        // Truncating to the start of the day comes before adding the day, so range edges always
        // fall on midnight whatever the current time is.
        dt = dt.withTimeAtStartOfDay().plusDays(1);

        return dt;
    }

    /**
     * Goes straight to the pager without a bounds check and without updating the date label.
     */
    public void setPager(int position) {
        binding.viewpager.setCurrentItem(position);
    }
}
