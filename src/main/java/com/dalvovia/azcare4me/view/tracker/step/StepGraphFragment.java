/*
 * Draws one page of step history as a scatter chart, where each point is one day's step count
 * placed at its index on the x-axis and labelled with the formatted day. newInstance packs the
 * axis labels and a Tracker JSON string into the arguments, and onCreateView parses that JSON.
 * setupData then fills the parallel label and value arrays, setupPointChart configures the axes
 * and the goal line, and setPointData turns the values into chart entries; setupData has to come
 * first because the other two read its arrays. A static list of per-page totals, shared by all
 * instances, backs totalAvgPerWeek and is emptied whenever an instance is destroyed.
 */
package com.dalvovia.azcare4me.view.tracker.step;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.FragmentStepGraphBinding;
import com.dalvovia.azcare4me.entity.PointGraphItem;
import com.dalvovia.azcare4me.entity.Tracker;
import com.dalvovia.azcare4me.util.DatetimeUtil;
import com.dalvovia.azcare4me.util.TrackerUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class StepGraphFragment extends Fragment implements OnChartValueSelectedListener {

    private CombinedChart mPointChart;
    private FragmentStepGraphBinding binding;

    private static final String YLABEL = "ylabel";
    private static final String XLABEL = "xlabel";
    private static final String GRAPH_DATA = "data";

    private HashMap<String,Integer> values = new HashMap<>();
    private ArrayList<PointGraphItem> lists;
    public ArrayList<Entry> entries = new ArrayList<>();
    /**
     * mValues and dayLabels are parallel arrays sized by setupData: index i holds the step count
     * and formatted day of the i-th graph item, and both the x-axis formatter and setPointData
     * rely on that shared indexing.
     */
    public int[] mValues;
    /**
     * Sum of every value on this page, reset to 0 in setupData before adding; for example, values
     * 4000, 9000 and 7500 give 20500.
     */
    public int sTotalAvgSteps;
    public String[] dayLabels;

    /**
     * Static and shared by every instance: StepTrackerActivity.initGraph refills it with one total
     * per page, in page order, and totalAvgPerWeek looks totals up by page index.
     */
    public static ArrayList<Integer> totalAvgStepArr = new ArrayList<>();

    /**
     * The second argument becomes the x-axis label, and updated_at must be Tracker JSON, which
     * onCreateView parses into the points.
     */
    public static Fragment newInstance(String yLabel, String d, String updated_at) {
        StepGraphFragment f = new StepGraphFragment();
        Bundle args = new Bundle();
        args.putString(YLABEL, yLabel);
        args.putString(XLABEL, d);
        args.putString(GRAPH_DATA,updated_at);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_step_graph, container, false);
        View view = binding.getRoot();

        mPointChart = binding.pointScatterChart;

        // lists is only assigned when all three keys are present, but setupData reads it
        // regardless, so the fragment relies on being created through newInstance.
        if (getArguments().containsKey(GRAPH_DATA)&&getArguments().containsKey(YLABEL)&&getArguments().containsKey(XLABEL)) {
            binding.xAxisLabel.setText(getArguments().getString(XLABEL));
            binding.yAxisLabel.setText(getArguments().getString(YLABEL));
            lists = Tracker.fromJson(getArguments().getString(GRAPH_DATA)).getGraphData();
        }

        setupData();
        setupPointChart();
        setPointData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because the list is static, destroying any one page empties the totals for every page,
        // and totalAvgPerWeek then throws for any non-negative position until the list is
        // refilled.
        if (totalAvgStepArr.size()>0) {
            totalAvgStepArr.clear();
        }
    }

    private void setPointData()
    {
        entries.clear();
        // Points are only added when there is data and both arrays agree in length; for example,
        // values 4000, 9000 and 7500 become entries (0, 4000), (1, 9000) and (2, 7500). With no
        // data the chart still gets an empty data set, and entries is cleared first so a repeat
        // call does not duplicate points.
        if(dayLabels.length > 0 && mValues.length > 0) {
            if (dayLabels.length == mValues.length)
                for (int i = 0; i < mValues.length; i++) {
                    entries.add(new Entry(i, mValues[i]));
                }
        }

        ScatterDataSet set1 = new ScatterDataSet(entries, "");
        set1.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        set1.setColor(Color.BLUE);
        set1.setScatterShapeSize(20);
        set1.setDrawValues(false);
        set1.setDrawIcons(false);

        ArrayList<IScatterDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        ScatterData data = new ScatterData(dataSets);

        CombinedData combinedData = new CombinedData();
        combinedData.setData(data);

        mPointChart.setData(combinedData);
        mPointChart.invalidate();
    }

    private void setupData()
    {
        sTotalAvgSteps = 0;
        dayLabels = new String[lists.size()];
        mValues = new int[lists.size()];
        for (int i = 0; i<lists.size(); i++) {
            dayLabels[i] = DatetimeUtil.formatDay(lists.get(i).getDate(),getActivity());
            mValues[i] = lists.get(i).getValue();
            sTotalAvgSteps += mValues[i];
        }
    }

    private void setupPointChart()
    {
        mPointChart.getDescription().setEnabled(false);
        mPointChart.setOnChartValueSelectedListener(this);
        mPointChart.setDrawGridBackground(true);
        mPointChart.setGridBackgroundColor(Color.WHITE);
        mPointChart.setTouchEnabled(true);
        // A touch selects a point only within 50 dp of it, and that selection then reaches
        // onValueSelected.
        mPointChart.setMaxHighlightDistance(50f);
        mPointChart.setDragEnabled(true);
        mPointChart.setScaleEnabled(true);
        mPointChart.setMaxVisibleValueCount(200);
        mPointChart.setPinchZoom(true);

        Legend legend = mPointChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        legend.setYOffset(5f);
        legend.setXOffset(5f);
        legend.setEnabled(false);

        YAxis leftAxis = mPointChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setLabelCount(10,false);
        leftAxis.setXOffset(8f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        mPointChart.getAxisRight().setEnabled(false);

        XAxis xAxis = mPointChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularityEnabled(true);
        xAxis.setLabelCount(7,true);
        // Maps an x position back to its day label by index, with the modulo wrapping positions
        // past the end; for example, with 7 labels, x = 9 shows label 2.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return dayLabels[(int) value % dayLabels.length];
            }
        });

        // The goal line sits at the stored goal, for example 10000, and falls back to
        // StepTrackerActivity.TOTAL_STEPS when no goal is stored (0).
        LimitLine ll = new LimitLine(TrackerUtil.getStepGoal(getActivity())==0? StepTrackerActivity.TOTAL_STEPS : TrackerUtil.getStepGoal(getActivity()), getString(R.string.step_target));
        ll.setLineWidth(2f);
        ll.setTextSize(9f);
        ll.setTextColor(ContextCompat.getColor(getContext(),android.R.color.black));
        ll.setLineColor(ContextCompat.getColor(getContext(),R.color.darkOrange));

        mPointChart.getAxisLeft().addLimitLine(ll);
    }

    /**
     * Shows the tapped point's y value as a whole number followed by the steps string, for example
     * 9000 and the localized word for steps.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e==null) return;
        Toast.makeText(getActivity(), (int) e.getY() + " " + getString(R.string.steps), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Integer daily average of the week total at this page position; for example, 20500 gives
     * 2928, with the remainder dropped. A negative position returns 0, while a position past the
     * end of the list throws.
     */
    public static int totalAvgPerWeek(int position) {
        int avgPerWeek = 0;
        if (position>=0) {
            avgPerWeek = totalAvgStepArr.get(position)/7;
        }
        return avgPerWeek;
    }
}
