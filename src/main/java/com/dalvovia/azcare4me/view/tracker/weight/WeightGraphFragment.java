/*
 * One weekly page of the weight tracker: a scatter chart of the weights recorded on each day of
 * the page's week, from the local store, titled with the weight goal. newInstance takes the page
 * number and the week's first and last day; the x axis has one slot per day of that week. A
 * weight list from the server (TrackerEvent.OnGetWeightList) for this page replaces the points.
 * The fragment listens on EventBus between onStart and onStop, like the other tracker pages.
 */
package com.dalvovia.azcare4me.view.tracker.weight;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.TrackerLocal.BloodPressure;
import com.dalvovia.azcare4me.databinding.FragmentWeightGraphBinding;
import com.dalvovia.azcare4me.entity.TrackerItem;
import com.dalvovia.azcare4me.event.TrackerEvent;
import com.dalvovia.azcare4me.util.AnimationUtils;
import com.dalvovia.azcare4me.util.DatetimeUtil;
import com.dalvovia.azcare4me.util.TrackerUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.Days;

public class WeightGraphFragment extends Fragment implements OnChartValueSelectedListener {

    private static final String WEEK = "week";
    private static final String S_DATE = "sdate";
    private static final String E_DATE = "edate";

    private FragmentWeightGraphBinding binding;
    private ScatterChart mPointChart;
    private int curWeek;
    /**
     * The week's first day at 00:00 and the 00:00 after its last day; a weight counts when its
     * date lies from the first up to, not including, the second.
     */
    private DateTime start;
    private DateTime end;
    /**
     * One label per day of the week, e.g. Mon to Sun; a point's x is its day's index here.
     */
    private String[] dayLabels;

    public static Fragment newInstance(int week, long sDate, long eDate) {
        WeightGraphFragment fragment = new WeightGraphFragment();
        Bundle b = new Bundle();
        b.putInt(WEEK, week);
        b.putLong(S_DATE, sDate);
        b.putLong(E_DATE, eDate);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_weight_graph, container, false);
        mPointChart = binding.pointScatterChart;

        curWeek = getArguments().getInt(WEEK);
        start = new DateTime(getArguments().getLong(S_DATE)).withTimeAtStartOfDay();
        end = new DateTime(getArguments().getLong(E_DATE)).withTimeAtStartOfDay().plusDays(1);
        dayLabels = new String[Days.daysBetween(start, end).getDays()];
        for (int i = 0; i < dayLabels.length; i++) {
            dayLabels[i] = DatetimeUtil.formatDay(DatetimeUtil.convertDateServer(start.plusDays(i)), getActivity());
        }

        // The title names the goal, e.g. "Reduce weight to 70 kg".
        WeightCalculation calculation = new WeightCalculation(getContext(),
                TrackerUtil.getWeightGoal(getContext()), TrackerUtil.getAddtWeight(getContext()));
        calculation.calculateWeightDialog(null);
        binding.yAxisLabel.setText(calculation.getGraphTitle());
        binding.xAxisLabel.setText(getString(R.string.days));

        setupPointChart();
        setPointData(BloodPressure.sharedInstance().getLocalW(getContext()));
        return binding.getRoot();
    }

    /**
     * Plots the weights of the list that fall in this page's week, one point per weight at its
     * day's slot, in day order.
     */
    private void setPointData(ArrayList<TrackerItem> items) {
        ArrayList<Entry> entries = new ArrayList<>();
        for (TrackerItem item : items) {
            Date date = DatetimeUtil.convertServerDateTimeToDate(item.getDate());
            if (date == null) continue;
            DateTime day = new DateTime(date.getTime()).withTimeAtStartOfDay();
            if (!day.isBefore(start) && day.isBefore(end)) {
                entries.add(new Entry(Days.daysBetween(start, day).getDays(), (float) item.getWeight()));
            }
        }
        Collections.sort(entries, new Comparator<Entry>() {
            @Override
            public int compare(Entry a, Entry b) {
                return Float.compare(a.getX(), b.getX());
            }
        });

        ScatterDataSet set = new ScatterDataSet(entries, "");
        set.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        set.setColor(Color.BLUE);
        set.setScatterShapeSize(20f);
        set.setDrawValues(false);
        set.setDrawIcons(false);

        ArrayList<IScatterDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        mPointChart.setData(new ScatterData(dataSets));
        mPointChart.invalidate();
    }

    private void setupPointChart() {
        mPointChart.getDescription().setEnabled(false);
        mPointChart.setOnChartValueSelectedListener(this);
        mPointChart.setDrawGridBackground(true);
        mPointChart.setGridBackgroundColor(Color.WHITE);
        mPointChart.setTouchEnabled(true);
        mPointChart.setMaxHighlightDistance(50f);
        mPointChart.setDragEnabled(true);
        mPointChart.setScaleEnabled(true);
        mPointChart.setMaxVisibleValueCount(200);
        mPointChart.setPinchZoom(true);

        Legend legend = mPointChart.getLegend();
        legend.setEnabled(false);

        YAxis leftAxis = mPointChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setLabelCount(10, false);
        leftAxis.setXOffset(8f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        mPointChart.getAxisRight().setEnabled(false);

        XAxis xAxis = mPointChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularityEnabled(true);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(dayLabels.length - 1);
        xAxis.setLabelCount(dayLabels.length, true);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return dayLabels[(int) value % dayLabels.length];
            }
        });
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null) return;
        Toast.makeText(getActivity(), e.getY() + " kg", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNothingSelected() {
    }

    @Override
    public void onStart() {
        super.onStart();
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

    /**
     * A list for another page is ignored, so a late reply cannot overwrite the page shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onEventMainThread(TrackerEvent.OnGetWeightList e) {
        AnimationUtils.showView(mPointChart, binding.progress, true, true);
        if (e.getType() == 1) {
            if (e.getWeek() == curWeek) setPointData(e.getList());
        } else {
            Toast.makeText(getActivity(), getString(R.string.not_found), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnGetListFailed e) {
        AnimationUtils.showView(mPointChart, binding.progress, true, true);
        Toast.makeText(getActivity(), getString(R.string.list_not_found), Toast.LENGTH_SHORT).show();
    }
}
