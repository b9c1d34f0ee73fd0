/*
 * Draws one day of blood glucose readings as a scatter chart with 1440 x positions, one for each
 * minute of the day, over shaded target bands and labelled threshold lines. onCreateView reads the
 * day and the axis labels from the fragment arguments. It keeps the locally stored readings that
 * fall on that day and splits them by getMealType() into two lists. It then runs setupData2,
 * setupPointChart, setPointData and setPointData2 in that order, because each step reads fields
 * filled by the one before. A TrackerEvent list for the same day, received between onStart and
 * onStop, rebuilds the chart through the same four steps.
 */
package com.dalvovia.azcare4me.view.tracker.bloodSugar;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.DefaultFillFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.TrackerLocal.BloodPressure;
import com.dalvovia.azcare4me.controller.MessageController;
import com.dalvovia.azcare4me.databinding.FragmentBloodSugarGraphBinding;
import com.dalvovia.azcare4me.entity.TrackerItem;
import com.dalvovia.azcare4me.event.TrackerEvent;
import com.dalvovia.azcare4me.util.AnimationUtils;
import com.dalvovia.azcare4me.util.DatetimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.threeten.bp.Instant;

public class BloodSugarGraphFragment extends Fragment implements OnChartValueSelectedListener {

    private static final String YLABEL = "ylabel";
    private static final String XLABEL = "xlabel";
    private static final String DATE = "date";
    /**
     * Data-binding handle created in onCreateView. The event handlers use binding.progress, so an
     * event that arrives before the view exists would find this field null.
     */
    private FragmentBloodSugarGraphBinding binding;
    private ProgressDialog mDialog;
    private ArrayList<IScatterDataSet> dataSets;
    public ArrayList<Entry> beforePoints;
    public ArrayList<Entry> afterPoints;
    private ScatterData scatterData;
    private ArrayList<String> xValuesArr;
    private CombinedChart mPointChart;
    private Date startDate;
    private Date endDate;
    private DateTime dateTime1;
    private Instant dateTime;
    private ArrayList<TrackerItem> listA;
    private ArrayList<TrackerItem> listB;
    private long curDate;
    /**
     * Maps a reading's time in epoch milliseconds to its glucose value. setPointData finds a
     * reading only when this key equals one of the minute values in timestamps exactly.
     */
    private HashMap<Long, Float> beforeHash;
    private HashMap<Long, Float> afterHash;
    /**
     * Start of each minute of curDate's day, in epoch milliseconds. The list position of each
     * value is the chart x value, and the axis formatter turns an x back into a time through this
     * list.
     */
    public ArrayList<Long> timestamps;
    /**
     * Parallel to timestamps: setPointData adds one entry per minute slot to each of these lists,
     * so an entry's x equals its slot index.
     */
    public ArrayList<Entry> postMealTargets;
    public ArrayList<Entry> preMealTargets;
    public ArrayList<Entry> highMarkers;
    public ArrayList<Entry> lowMarkers;

    private HashMap<String, Integer> values = new HashMap<>();

    /**
     * Calls showView with false, while the paths that have finished loading data pass true, and
     * then asks MessageController to fetch data for curTime.
     */
    private void networkCall(long curTime) {
        AnimationUtils.showView(mPointChart, binding.progress, false, true);
        MessageController.init().initNetwork(393221, curTime);
    }

    /**
     * Stores all three values as arguments. onCreateView skips the whole chart setup unless every
     * one of these keys is present.
     */
    public static BloodSugarGraphFragment newInstance(String yLabel, String xLabel, long curTime) {
        BloodSugarGraphFragment fragment = new BloodSugarGraphFragment();
        Bundle bundle = new Bundle();
        bundle.putString(YLABEL, yLabel);
        bundle.putString(XLABEL, xLabel);
        bundle.putLong(DATE, curTime);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Must run after setupData2, which creates the lists and maps read here. It also replaces the
     * dataSets field with a new list holding only the before-meal set, which setPointData2 then
     * extends.
     */
    private void setPointData() {
        // When there are no slots, or neither map has a reading, every entry list stays empty, but
        // the scatter set below is still built from the empty list.
        if (timestamps.size()>0 && (beforeHash.size()>0 || afterHash.size()>0)){
            for (int i = 0; i < timestamps.size(); i++) {

                // Example: a reading stored at exactly 08:30 of the chart's day matches slot 510
                // (8 × 60 + 30), so it becomes Entry(510, glucose).
                if(beforeHash.containsKey(timestamps.get(i))){
                    Entry entry = new Entry((float) i, beforeHash.get(timestamps.get(i)));
                    beforePoints.add(entry);
                }else{
                    // Every slot gets an entry, so x always matches the slot index. Slots with no
                    // reading get y = -2, which is below the left axis minimum of 0 that
                    // setupPointChart sets.
                    Entry entry = new Entry((float) i, -2f);
                    beforePoints.add(entry);
                }

                if(afterHash.containsKey(timestamps.get(i))){
                    Entry entry = new Entry((float) i, afterHash.get(timestamps.get(i)));
                    afterPoints.add(entry);
                }else{
                    Entry entry = new Entry((float) i, -2f);
                    afterPoints.add(entry);
                }

                // The four target lists hold a constant value in every slot except the last, which
                // takes a different value. For postMealTargets that means 4.4 in slots 0 to 1438
                // and 10 in slot 1439.
                if(timestamps.size()-1 == i){
                    Entry entry = new Entry((float) i, 10f);
                    postMealTargets.add(entry);
                }else{
                    Entry entry = new Entry((float) i, 4.4f);
                    postMealTargets.add(entry);
                }
                if(timestamps.size()-1 == i){
                    Entry entry = new Entry((float) i, 7.2f);
                    preMealTargets.add(entry);
                }else{
                    Entry entry = new Entry((float) i, 4.4f);
                    preMealTargets.add(entry);
                }
                if(timestamps.size()-1 == i){
                    Entry entry = new Entry((float) i, 4.4f);
                    highMarkers.add(entry);
                }else{
                    Entry entry = new Entry((float) i, 3.9f);
                    highMarkers.add(entry);
                }
                if(timestamps.size()-1 == i){
                    Entry entry = new Entry((float) i, 3.9f);
                    lowMarkers.add(entry);
                }else{
                    Entry entry = new Entry((float) i, 0f);
                    lowMarkers.add(entry);
                }
            }
        }

        ScatterDataSet set1 = new ScatterDataSet(beforePoints, "");
        set1.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        set1.setColor(Color.BLUE);
        set1.setScatterShapeSize(20f);
        set1.setDrawValues(false);
        set1.setDrawIcons(false);


        //Sets the data set to ArrayList of ScatterDataSet
        dataSets = new ArrayList<>();
        dataSets.add(set1);
    }

    /**
     * Must follow setPointData, because it appends to the dataSets list made there. It replaces
     * the chart listener that setupPointChart set, so on a tap this anonymous listener shows a
     * toast with the tapped y value followed by the unit string.
     */
    private void setPointData2(){
        ScatterDataSet afterSet = new ScatterDataSet(afterPoints, "");
        afterSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        afterSet.setColor(ContextCompat.getColor(getContext(), R.color.darkOrange));
        afterSet.setScatterShapeSize(20f);
        afterSet.setDrawValues(false);
        afterSet.setDrawIcons(false);

        dataSets.add(afterSet);
        // This local variable hides the scatterData field of the same name. The combined data
        // below uses this local.
        ScatterData scatterData = new ScatterData(dataSets);
        mPointChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e == null)
                    return;
                Toast.makeText(getActivity(), e.getY()+" " + getString(R.string.mmnol), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected() {

            }
        });


        // Clearing first keeps limit lines from piling up when a redraw runs this method again.
        mPointChart.getAxisLeft().removeAllLimitLines();
        LimitLine ll0 = new LimitLine(10f, getString(R.string.after_meal_target));
        ll0.setLineWidth(0.2f);
        ll0.enableDashedLine(10f, 10f, 0f);
        ll0.setTextSize(8f);
        ll0.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll0.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
        // With a transparent line, only the label text at 10 shows on the chart.
        ll0.setLineColor(Color.TRANSPARENT);
        mPointChart.getAxisLeft().addLimitLine(ll0);

        LimitLine ll = new LimitLine(7.2f, getString(R.string.before_meal_target));
        ll.setLineWidth(0.2f);
        ll.enableDashedLine(10f, 10f, 0f);
        ll.setTextSize(8f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
        ll.setLineColor(Color.TRANSPARENT);

        mPointChart.getAxisLeft().addLimitLine(ll);

        LimitLine ll2 = new LimitLine(3.9f, getString(R.string.tracker_low_blood_sugar));
        ll2.setLineWidth(0.2f);
        ll2.enableDashedLine(10f, 10f, 0f);
        ll2.setTextSize(8f);
        ll2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll2.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
        ll2.setLineColor(Color.TRANSPARENT);
        mPointChart.getAxisLeft().addLimitLine(ll2);

        // Each line set draws a transparent line and fills the area between that line and the
        // level returned by its fill formatter. Here the fill runs from 4.4 up to 10 in every slot
        // but the last, which gives a shaded band.
        LineDataSet set = new LineDataSet(postMealTargets, getString(R.string.post_meal_target));
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setDrawValues(false);
        set.setColor(Color.TRANSPARENT);
        set.setDrawCircles(false);
        // The legend is disabled in setupPointChart, so these labels do not appear on screen.
        set.setLabel(getString(R.string.post_meal_target));
        set.setDrawFilled(true);
        set.setFillAlpha(85);
        set.setFillColor(ContextCompat.getColor(getActivity(), R.color.darkOrange));
        set.setDrawCircleHole(false);
        set.setFillFormatter(new DefaultFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return 10f;
            }
        });

        // Fills from the 4.4 line up to 7.2, in the same way as the set above.
        LineDataSet set2 = new LineDataSet(preMealTargets, getString(R.string.pre_meal_target));
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setDrawValues(false);
        set2.setColor(Color.TRANSPARENT);
        set2.setDrawCircles(false);
        set2.setLabel(getString(R.string.pre_meal_target));
        set2.setDrawFilled(true);
        set2.setFillAlpha(85);
        set2.setFillColor(Color.BLUE);
        set2.setDrawCircleHole(false);
        set2.setFillFormatter(new DefaultFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return 7.2f;
            }
        });

        // The lowMarkers line is 0 in every slot but the last, so this fill covers from 0 up to
        // 3.9.
        LineDataSet set3 = new LineDataSet(lowMarkers, getString(R.string.pre_meal_target));
        set3.setAxisDependency(YAxis.AxisDependency.LEFT);
        set3.setDrawValues(false);
        set3.setColor(Color.TRANSPARENT);
        set3.setDrawCircles(false);
        set3.setLabel(getString(R.string.pre_meal_target));
        set3.setDrawFilled(true);
        set3.setFillAlpha(85);
        set3.setFillColor(16751001);
        set3.setDrawCircleHole(false);
        set3.setFillFormatter(new DefaultFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return 3.9f;
            }
        });


        // This local list of line sets hides the dataSets field that holds the scatter sets.
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        dataSets.add(set2);
        dataSets.add(set3);

        LineData lineData = new LineData(dataSets);
        // CombinedData draws the line fills and the scatter points on one chart. invalidate then
        // redraws the chart with the new data.
        CombinedData combinedData = new CombinedData();
        combinedData.setData(lineData);
        combinedData.setData(scatterData);

        mPointChart.setData(combinedData);
        mPointChart.invalidate();

    }


    /**
     * Setup the data.
     */
    private void setupData2(ArrayList<TrackerItem> listA, ArrayList<TrackerItem> listB) {
        beforeHash = new HashMap<>();
        afterHash = new HashMap<>();


        timestamps = new ArrayList<>();

        beforePoints = new ArrayList<>();
        afterPoints = new ArrayList<>();
        postMealTargets = new ArrayList<>();
        preMealTargets = new ArrayList<>();
        highMarkers = new ArrayList<>();
        lowMarkers = new ArrayList<>();

        // Builds slots from the start of curDate's day in Joda's default time zone. If curDate is
        // noon on some day, the slots run from 00:00 to 23:59 of that day.
        DateTime dateTime1 = new DateTime(curDate);
        DateTime dateTime = dateTime1.withTimeAtStartOfDay();


        // one slot per minute of the day
        for(int i = 0; i < 1440; i++){

            long temp = dateTime.plusMinutes(i).getMillis();
            timestamps.add(temp);


        }


        for(int i = 0; i < listA.size(); i++){
            Date date1 = DatetimeUtil.convertServerDateTimeToDate(listA.get(i).getDate());

            DateTime dateTime2 = new DateTime(date1.getTime());

            // If two readings share the same millisecond, the later one in the list overwrites the
            // earlier one in the map.
            beforeHash.put(dateTime2.getMillis(),listA.get(i).getGlucose());

        }
        for(int j = 0; j < listB.size(); j++){
            Date date2 = DatetimeUtil.convertServerDateTimeToDate(listB.get(j).getDate());
            DateTime dateTime3 = new DateTime(date2.getTime());
            afterHash.put(dateTime3.getMillis(),listB.get(j).getGlucose());
        }

        // The loop above already adds times in ascending order, so sorting keeps the order that
        // slot indexes rely on.
        Collections.sort(timestamps);

    }

    private void setupPointChart(boolean isLand) {
        mPointChart.getDescription().setEnabled(false);
        // setPointData2 replaces this listener later in the same draw.
        mPointChart.setOnChartValueSelectedListener(this);
        mPointChart.setDrawGridBackground(false);


        mPointChart.setTouchEnabled(true);

        // A tap selects a point only if the point is within 50 pixels of the touch.
        mPointChart.setMaxHighlightDistance(50f);

        mPointChart.setDragEnabled(true);
        mPointChart.setScaleEnabled(true);

        mPointChart.setMaxVisibleValueCount(200);
        mPointChart.setPinchZoom(true);

        Legend l = mPointChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setYOffset(5f);
        l.setXOffset(5f);
        l.setEnabled(false);
        YAxis yAxis = mPointChart.getAxisLeft();
        // With a minimum of 0, the -2 placeholder entries for empty minutes fall outside the
        // visible range.
        yAxis.setAxisMinimum(0f);
        yAxis.setLabelCount(10, false);
        yAxis.setXOffset(8f);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        YAxis rightAxis = mPointChart.getAxisRight();
        rightAxis.setEnabled(false);

        XAxis xAxis = mPointChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularityEnabled(true);

        xAxis.setLabelCount(7);
        IAxisValueFormatter formatter = new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // The x value is cut to an int and then wrapped by the slot count. Example: 510.7
                // becomes 510, which is 08:30. An x of 1440 wraps back to slot 0.
                long tmstamps = timestamps.get((int) value % timestamps.size());
                DateTime dt = new DateTime(tmstamps);
                return DatetimeUtil.formatFullTime(dt, getActivity());
            }


        };


        xAxis.setValueFormatter(formatter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_blood_sugar_graph, container, false);
        final View v = binding.getRoot();
        mPointChart = binding.pointScatterChart;

        // If any of the three arguments is missing, nothing is drawn and the empty view is
        // returned.
        if (getArguments().containsKey(DATE) && getArguments().containsKey(YLABEL) && getArguments().containsKey(XLABEL)) {

        binding.xAxisLabel.setText(getArguments().getString(XLABEL));
        binding.yAxisLabel.setText(getArguments().getString(YLABEL));
        curDate = getArguments().getLong(DATE);
        startDate = new Date(curDate);
        DateTime dateTimeStart = new DateTime(startDate).withTimeAtStartOfDay();
        endDate = new Date(curDate);
        // The end is 23:59 of the same day. Both bounds are inclusive below, so readings at
        // exactly 00:00 or 23:59 are kept.
        DateTime dateTimeEnd = new DateTime(endDate).withTimeAtStartOfDay().plusMinutes(1439);

        ArrayList<TrackerItem> listResult = new ArrayList<>();
        ArrayList<TrackerItem> listA = new ArrayList<TrackerItem>();
        ArrayList<TrackerItem> listB = new ArrayList<TrackerItem>();
        // getLocalBG is called again for the size check and for each lookup on every pass, rather
        // than once before the loop.
        for(int i = 0; i < BloodPressure.sharedInstance().getLocalBG(getContext()).size(); i++) {
            String date = BloodPressure.sharedInstance().getLocalBG(getContext()).get(i).getDate();

            try {
                // Local dates must match "yyyy-MM-dd HH:mm". A reading that fails to parse is
                // logged and skipped, so it never reaches the chart.
                Date date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date);
                dateTime1 = new DateTime(date1);

            } catch (ParseException e) {
                e.printStackTrace();
                continue;
            }

            if (!dateTime1.isBefore(dateTimeStart) && !dateTime1.isAfter(dateTimeEnd)) {

                listResult.add(BloodPressure.sharedInstance().getLocalBG(getContext()).get(i));
            }

        }

        if(listResult.size()>0) {
            for (int i = 0; i < listResult.size(); i++) {

                // Readings whose getMealType() is true go into the list that fills beforeHash. All
                // other readings go into the list that fills afterHash.
                if (listResult.get(i).getMealType()) {
                    listA.add(listResult.get(i));
                } else {
                    listB.add(listResult.get(i));
                }
            }

            // The maps are null on the first draw. On later draws they are cleared here, and
            // setupData2 then replaces them anyway.
            if(beforeHash!=null && afterHash!=null){
                if(timestamps.size()>0) {
                    beforeHash.clear();
                    afterHash.clear();
                    timestamps.clear();

                }
            }

            setupData2(listA, listB);
            setupPointChart(false);
            setPointData();
            setPointData2();

            // Called only when at least one reading falls on the day. Otherwise this method does
            // not call showView.
            AnimationUtils.showView(mPointChart, binding.progress, true, true);

        }
    }

        return v;

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Runs on the main thread. Only a type 1 event whose lists are not all empty and whose date
     * equals curDate to the exact millisecond redraws the chart. Every other case only calls
     * showView, and a type other than 1 also shows a not-found toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnGetBloodSugarList e) {
        if (e.getType() == 1) {
            if((e.getBeforeList().size()>0 || (e.getAfterList().size()>0))) {
                if(e.getDate() == curDate) {

                    if (beforeHash != null && afterHash != null) {
                        if (timestamps.size() > 0) {
                            beforeHash.clear();
                            afterHash.clear();
                            timestamps.clear();

                        }
                    }
                    // Uses the event's lists in place of the locally filtered ones. The four steps
                    // run in the same order as in onCreateView.
                    setupData2(e.getBeforeList(), e.getAfterList());
                    setupPointChart(false);
                    setPointData();
                    setPointData2();

                    AnimationUtils.showView(mPointChart, binding.progress, true, true);
                }else{
                    AnimationUtils.showView(mPointChart, binding.progress, true, true);
                }
                }else{
                AnimationUtils.showView(mPointChart, binding.progress, true, true);
            }
        } else {
            AnimationUtils.showView(mPointChart, binding.progress, true, true);
            Toast.makeText(getActivity(), getString(R.string.not_found), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if an object registers twice, so the check makes repeated onStart calls
        // harmless. Events sent while the fragment is stopped are not delivered here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnGetListFailed e) {
        // The failure event does not check the date. It always calls showView with true and shows
        // a list-not-found toast.
        AnimationUtils.showView(mPointChart, binding.progress, true, true);
        Toast.makeText(getActivity(), getString(R.string.list_not_found), Toast.LENGTH_SHORT).show();
    }
}
