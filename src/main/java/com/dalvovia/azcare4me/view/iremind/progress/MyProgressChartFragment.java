/*
 * Shows a seven-day medicine progress chart: one row per drug and, inside each drug row, one row
 * per intake slot with seven day cells. onResume hands a GetMyMedicineProgressNetwork job to
 * MyApplication on every resume. The chart is filled from ProgressEvent.OnProgressChart events
 * handled on the main thread. Three nested adapters share the work. ChartProgressAdapter binds
 * drug rows and builds the date-to-column map, ChartProgressDayAdapter creates one row per intake
 * slot, and ListProgressIntakeAdapter paints the seven cells of one slot. The date map is built
 * once, in ChartProgressAdapter's constructor, and the same map object is passed down to both
 * inner levels.
 */
package com.dalvovia.azcare4me.view.iremind.progress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.entity.MedicineReminder;
import com.dalvovia.azcare4me.event.ProgressEvent;
import com.dalvovia.azcare4me.network.GetMyMedicineProgressNetwork;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;
import com.dalvovia.azcare4me.view.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyProgressChartFragment extends BaseFragment {
    /**
     * onCreateView hands this same list object to ChartProgressAdapter, so the clear and addAll in
     * addProgressAll also change this field's contents.
     */
    public ArrayList<MedicineReminder> reminders;
    public RecyclerView recyclerView;
    public ChartProgressAdapter adapter;
    public TextView noProgressText;

    public MyProgressChartFragment() {
        new ArrayList<>();
        // The list must exist before onCreateView passes it to the adapter, so it is created here
        // rather than when data arrives.
        reminders = new ArrayList<>();
        new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment framework attaches the
        // returned view itself. The toolbar title is then set through the host activity, so that
        // activity must have a toolbar view that contains a title TextView.
        View view = inflater.inflate(R.layout.fragment_progress_chart,container,false);
        ((TextView) ((Toolbar) getActivity().findViewById(R.id.toolbar))
                .findViewById(R.id.title))
                .setText("My Progress");

        noProgressText = view.findViewById(R.id.noProgressTV);
        recyclerView = view.findViewById(R.id.progressRV);
        // The adapter's seven-day window is computed here, when the view is created, and is not
        // recomputed. A view created before midnight keeps the previous week's columns until the
        // view is created again.
        adapter = new ChartProgressAdapter(reminders);
        recyclerView.setAdapter(adapter);
        // Drug rows stack vertically. Each row's inner lists get their own layout managers in the
        // nested adapters.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    /**
     * Runs on the main thread, so it can change view visibility and call notifyDataSetChanged
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProgressEvent.OnProgressChart ev) {
        // Only events whose type is 1 are handled. Any other type leaves the views exactly as they
        // were.
        if (ev.getType() == 1) {
            // When the data is null or its drug list is empty, the empty-state text is shown
            // instead. The adapter is not cleared in that case, so any earlier rows stay in it
            // while the list is hidden.
            if (ev.getData() != null && ev.getData().getDrugList().size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                noProgressText.setVisibility(View.GONE);
                // The event's drug list replaces the adapter's contents; it is not appended to
                // them.
                adapter.addProgressAll(ev.getData().getDrugList());
            } else {
                recyclerView.setVisibility(View.GONE);
                noProgressText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Outer adapter with one item per drug. It also owns the seven date keys and the weekday
     * labels that every nested level of that drug's chart uses.
     */
    public class ChartProgressAdapter extends RecyclerView.Adapter<ChartProgressAdapter.ProgressChartViewHolder> {
        /**
         * The list is declared as a raw ArrayList, which is why onBindViewHolder casts every
         * element to MedicineReminder.
         */
        public ArrayList reminders;
        /**
         * Set as the pool of every drug row's inner list, so views for intake-slot rows can be
         * reused across different drug rows.
         */
        public RecyclerView.RecycledViewPool sharedPool = new RecyclerView.RecycledViewPool();
        /**
         * Keys are "dd MMM yyyy" strings and values are columns 0 to 6, oldest to newest. A
         * TreeMap orders keys as strings, not by calendar date, but the code only calls get, so
         * that order never matters.
         */
        public TreeMap<String, Integer> dateIndexMap = new TreeMap<>();
        /**
         * The entry at index j is the weekday label for column j. The tabs in each drug row are
         * labelled from this list.
         */
        public ArrayList<String> dayLabels = new ArrayList<>();


        public ChartProgressAdapter(ArrayList<MedicineReminder> reminders) {
            dateIndexMap.clear();
            dayLabels.clear();
            // Maps each of the last seven days (oldest first) to its column index and weekday label
            for (int i = -6, j = 0; i <= 0; i++, j++) {
                // A fresh Calendar is created on each pass so that every offset is taken from the
                // current time, not added to the previous offset. If today is a Wednesday, i = -6
                // gives last Thursday as column 0 and i = 0 gives today as column 6. In an English
                // locale the labels are Thu, Fri, Sat, Sun, Mon, Tue, Wed.
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DATE, i);
                dateIndexMap.put(getDate(c.getTime()), j);
                dayLabels.add(getDay(c.getTime()));

            }
            // Stores the caller's list reference without copying it, which keeps this adapter and
            // the fragment looking at the same list.
            this.reminders = reminders;
        }

        /**
         * Clears the list and refills it, then redraws every row. If the argument were this
         * adapter's own list, clear would empty it before addAll ran, leaving no rows.
         */
        public void addProgressAll(ArrayList<MedicineReminder> arrayList) {
            this.reminders.clear();
            this.reminders.addAll(arrayList);
            notifyDataSetChanged();
        }

        public String getDate(Date date) {
            // "MMM" gives the month abbreviation in the device's default locale. A key therefore
            // matches a reminder date only if that date string uses the same locale's month names.
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
            return formatter.format(date);
        }

        public String getDay(Date date) {
            // "E" gives the short weekday name in the default locale, used for the tab labels.
            SimpleDateFormat formatter = new SimpleDateFormat("E");
            return formatter.format(date);
        }

        @Override
        public void onBindViewHolder(@NonNull ProgressChartViewHolder holder, int position) {
            // Each row shows the drug name and strength from the MedicineReminder at this
            // position.
            holder.drugName.setText(((MedicineReminder) reminders.get(position)).getDrugName());
            holder.drugStrength.setText(((MedicineReminder) reminders.get(position)).getStrength());
            // Only PRN drugs show a dosage. For other drugs the field is set INVISIBLE rather than
            // GONE, so it still takes up space and row layouts stay aligned.
            if (((MedicineReminder) reminders.get(position)).isPRN()) {
                holder.dosage.setText(((MedicineReminder) reminders.get(position)).getDosage());
                holder.dosage.setVisibility(View.VISIBLE);
            } else
                holder.dosage.setVisibility(View.INVISIBLE);
            // A new day adapter is built on every bind, from this drug's time list and the shared
            // date map. A recycled row therefore never keeps a previous drug's data.
            ChartProgressDayAdapter adapter = new ChartProgressDayAdapter(((MedicineReminder) reminders.get(position)).getTimeList(), dateIndexMap);
            holder.intakeList.setAdapter(adapter);
            holder.intakeList.setLayoutManager(new LinearLayoutManager(holder.intakeList.getContext(), LinearLayoutManager.VERTICAL, false));
            // All drug rows share one pool for their intake-slot row views.
            holder.intakeList.setRecycledViewPool(sharedPool);
        }

        @NonNull
        @Override
        public ProgressChartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The inflated layout must contain drugName, drugStrength, dosage, listDrugRV and the
            // week TabLayout, because the holder looks all of them up.
            return new ProgressChartViewHolder(
                    ViewUtils.inflateLayout(parent, R.layout.list_iremind_chart_item, parent, false));
        }

        @Override
        public int getItemCount() {
            // One row per drug in the current list.
            return reminders.size();
        }

        /**
         * Built as an inner class of the adapter so that it can read dayLabels directly.
         */
        public class ProgressChartViewHolder extends RecyclerView.ViewHolder {

            public TextView drugName;
            public TextView drugStrength;
            public TextView dosage;
            public RecyclerView intakeList;

            public TabLayout weekTabs;

            public ProgressChartViewHolder(@NonNull View itemView) {
                super(itemView);
                drugName = itemView.findViewById(R.id.drugName);
                drugStrength = itemView.findViewById(R.id.drugStrength);
                dosage = itemView.findViewById(R.id.dosage);
                intakeList = itemView.findViewById(R.id.listDrugRV);
                weekTabs = itemView.findViewById(R.id.week);
                // Selects tab 6, the column for today, so each drug row opens on the newest day.
                weekTabs.selectTab(weekTabs.getTabAt(6));
                // Labels the tabs with the weekdays of the seven columns. The layout must not have
                // more than seven tabs, because dayLabels has exactly seven entries.
                for (int j = 0; j < weekTabs.getTabCount(); j++) {
                    weekTabs.getTabAt(j).setText(dayLabels.get(j));
                }
            }

        }

    }

    /**
     * Middle adapter with one row per intake slot. Each row holds a single seven-cell strip filled
     * by ListProgressIntakeAdapter.
     */
    public class ChartProgressDayAdapter extends RecyclerView.Adapter<ChartProgressDayAdapter.ProgressDayListViewHolder> {
        /**
         * The entries of one drug's time list. Each entry supplies a reminder date and an intake
         * list, and all intake lists are indexed by the same slot position.
         */
        public ArrayList<MedicineReminder> reminders;
        public TreeMap<String, Integer> dateIndexMap;
        /**
         * A new pool is created with each instance, so the innermost strips share views only
         * within one drug's rows.
         */
        public RecyclerView.RecycledViewPool sharedPool = new RecyclerView.RecycledViewPool();

        /**
         * Keeps references to both arguments. The date map is the outer adapter's map, not a copy
         * of it.
         */
        public ChartProgressDayAdapter(ArrayList<MedicineReminder> reminders, TreeMap<String, Integer> dateIndexMap) {
            this.reminders = reminders;
            this.dateIndexMap = dateIndexMap;
        }

        public ChartProgressDayAdapter() {}

        @Override
        public int getItemCount() {
            // The row count comes from the first entry's intake list, so the time list must not be
            // empty, or get(0) throws. Every other entry also needs at least that many intakes,
            // because the inner adapter reads each entry at the same position. For example, if the
            // first entry has three intakes, rows 0, 1 and 2 are created.
            return reminders.get(0).getIntakeList().size();
        }

        @Override
        public void onBindViewHolder(@NonNull ProgressDayListViewHolder holder, int position) {
            // The row position is passed on as dayIndex. Here it is the index of the intake slot,
            // not a day column.
            ListProgressIntakeAdapter listProgressIntakeAdapter = new ListProgressIntakeAdapter(reminders, dateIndexMap, position);
            holder.intakeList.setAdapter(listProgressIntakeAdapter);
            // Each slot row gets its own vertical layout manager for its single strip.
            holder.intakeList.setLayoutManager(new LinearLayoutManager(holder.intakeList.getContext(), LinearLayoutManager.VERTICAL, false));
            holder.intakeList.setRecycledViewPool(sharedPool);
        }

        @NonNull
        @Override
        public ProgressDayListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The inflated layout must contain a listDayRV RecyclerView.
            return new ProgressDayListViewHolder(
                    ViewUtils.inflateLayout(parent, R.layout.list_iremind_day_chart_item, parent, false));
        }

        public class ProgressDayListViewHolder extends RecyclerView.ViewHolder {
            public RecyclerView intakeList;

            public ProgressDayListViewHolder(@NonNull View itemView) {
                super(itemView);
                intakeList = itemView.findViewById(R.id.listDayRV);
            }
        }
    }


    /**
     * Innermost adapter. It paints one strip of seven day cells for a single intake slot across
     * all entries of one drug.
     */
    public class ListProgressIntakeAdapter extends RecyclerView.Adapter<ListProgressIntakeAdapter.ProgressIntakeListViewHolder> {
        public List<MedicineReminder> reminders;
        public TreeMap<String, Integer> dateIndexMap;
        /**
         * The intake-slot position received from ChartProgressDayAdapter. It is used to index each
         * entry's intake list.
         */
        public int dayIndex;

        public ListProgressIntakeAdapter(List<MedicineReminder> reminders, TreeMap<String, Integer> dateIndexMap, int dayIndex) {
            this.reminders = reminders;
            this.dateIndexMap = dateIndexMap;
            this.dayIndex = dayIndex;
        }

        public ListProgressIntakeAdapter() {}

        @Override
        public int getItemCount() {
            // Always one item: the single strip of seven cells for this slot.
            return 1;
        }


        /**
         * Walks every entry and paints at most one cell per entry. Cells whose date matches no
         * entry are not touched, so they keep whatever text and background they already had. If
         * two entries map to the same column, the later entry's writes land last.
         */
        @Override
        public void onBindViewHolder(@NonNull ProgressIntakeListViewHolder holder, int position) {
            // Each reminder is placed in the column of its date within the last seven days
            for (int i = 0; i < reminders.size(); i++) {
                // A reminder is placed only when its date is one of the seven keys, in the exact
                // "dd MMM yyyy" form. A date outside the last week, or in another format, gives
                // null here and that reminder is skipped.
                Integer dayColumn = dateIndexMap.get(reminders.get(i).getReminderDate());
                if (dayColumn == null)
                    continue;
                // Column c is painted in intakeText(c+1). For example, an entry dated two days ago
                // gets column 4 and is painted in intakeText5.
                switch (dayColumn) {
                    case 0:
                        // PRN intakes are marked only when taken.
                        if(reminders.get(i).getIntakeList().get(dayIndex).isPRN()){
                            // Boolean.parseBoolean is true only for "true", ignoring case. A PRN
                            // intake with an empty or any other taken value leaves the cell
                            // unchanged.
                            if(!reminders.get(i).getIntakeList().get(dayIndex).getTaken().isEmpty() && Boolean.parseBoolean(reminders.get(i).getIntakeList().get(dayIndex).getTaken())){
                                holder.intakeText1.setText(reminders.get(i).getIntakeList().get(dayIndex).getIntakeDosage());
                                ViewUtils.setBackgroundFromResource(MyProgressChartFragment.this, R.drawable.circle_turqoise_fill,null,holder.intakeText1);
                                holder.intakeText1.setTextColor(getResources().getColor(R.color.white));
                            }

                        }
                        else{
                            // For scheduled intakes, an empty taken value means no result yet, so
                            // the planned dosage from getDosage is shown instead of the taken
                            // dosage.
                            if (reminders.get(i).getIntakeList().get(dayIndex).getTaken().isEmpty())
                                holder.intakeText1.setText(reminders.get(i).getIntakeList().get(dayIndex).getDosage());
                            else {
                                // A taken value of "true" shows the dosage actually taken, on a
                                // turquoise fill with white text. Any other non-empty value, such
                                // as "false" or "yes", reaches the else branch and gets the red
                                // cancel background with its text left as it was.
                                if (Boolean.parseBoolean(reminders.get(i).getIntakeList().get(dayIndex).getTaken())) {
                                    holder.intakeText1.setText(reminders.get(i).getIntakeList().get(dayIndex).getIntakeDosage());
                                    ViewUtils.setBackgroundFromResource(MyProgressChartFragment.this, R.drawable.circle_turqoise_fill,null,holder.intakeText1);
                                    holder.intakeText1.setTextColor(getResources().getColor(R.color.white));
                                } else if (!Boolean.parseBoolean(reminders.get(i).getIntakeList().get(dayIndex).getTaken()))
                                    ViewUtils.setBackgroundFromResource(MyProgressChartFragment.this, R.drawable.cancel_red_icon_small,null,holder.intakeText1);
                            }
                        }
                        break;
                    case 1:
                        // Same rules as column 0, applied to intakeText2.
                        if(reminders.get(i).getIntakeList().get(dayIndex).isPRN()){
                            if(!reminders.get(i).getIntakeList().get(dayIndex).getTaken().isEmpty() && Boolean.parseBoolean(reminders.get(i).getIntakeList().get(dayIndex).getTaken())){
                                holder.intakeText2.setText(reminders.get(i).getIntakeList().get(dayIndex).getIntakeDosage());
                                ViewUtils.setBackgroundFromResource(MyProgressChartFragment.this, R.drawable.circle_turqoise_fill,null,holder.intakeText2);
                                holder.intakeText2.setTextColor(getResources().getColor(R.color.white));
                            }

                        }
                        else{
                            if (reminders.get(i).getIntakeList().get(dayIndex).getTaken().isEmpty())
                                holder.intakeText2.setText(reminders.get(i).getIntakeList().get(dayIndex).getDosage());
                            else {
                                if (Boolean.parseBoolean(reminders.get(i).getIntakeList().get(dayIndex).getTaken())) {
                                    holder.intakeText2.setText(reminders.get(i).getIntakeList().get(dayIndex).getIntakeDosage());
                                    ViewUtils.setBackgroundFromResource(MyProgressChartFragment.this, R.drawable.circle_turqoise_fill,null,holder.intakeText2);
                                    holder.intakeText2.setTextColor(getResources().getColor(R.color.white));
                                } else if (!Boolean.parseBoolean(reminders.get(i).getIntakeList().get(dayIndex).getTaken()))
                                    ViewUtils.setBackgroundFromResource(MyProgressChartFragment.this, R.drawable.cancel_red_icon_small,null,holder.intakeText2);
                            }
                        }
                        break;
                    case 2:
                        // Same rules as column 0, applied to intakeText3.
                        if(reminders.get(i).getIntakeList().get(dayIndex).isPRN()){
                            if(!reminders.get(i).getIntakeList().get(dayIndex).getTaken().isEmpty() && Boolean.parseBoolean(reminders.get(i).getIntakeList().get(dayIndex).getTaken())){
                                holder.intakeText3.setText(reminders.get(i).getIntakeList().get(dayIndex).getIntakeDosage());
                                ViewUtils.setBackgroundFromResource(MyProgressChartFragment.this, R.drawable.circle_turqoise_fill,null,holder.intakeText3);
                                holder.intakeText3.setTextColor(getResources().getColor(R.color.white));
                            }

                        }
                        else{
                            if (reminders.get(i).getIntakeList().get(dayIndex).getTaken().isEmpty())
                                holder.intakeText3.setText(reminders.get(i).getIntakeList().get(dayIndex).getDosage());
                            else {
                                if (Boolean.parseBoolean(reminders.get(i).getIntakeList().get(dayIndex).getTaken())) {
                                    holder.intakeText3.setText(reminders.get(i).getIntakeList().get(dayIndex).getIntakeDosage());
                                    ViewUtils.setBackgroundFromResource(MyProgressChartFragment.this, R.drawable.circle_turqoise_fill,null,holder.intakeText3);
                                    holder.intakeText3.setTextColor(getResources().getColor(R.color.white));
                                } else if (!Boolean.parseBoolean(reminders.get(i).getIntakeList().get(dayIndex).getTaken()))
                                    ViewUtils.setBackgroundFromResource(MyProgressChartFragment.this, R.drawable.cancel_red_icon_small,null,holder.intakeText3);
                            }
                        }
                        break;
                    case 3:
                        // Same rules as column 0, applied to intakeText4.
                        if(reminders.get(i).getIntakeList().get(dayIndex).isPRN()){
                            if(!reminders.get(i).getIntakeList().get(dayIndex).getTaken().isEmpty() && Boolean.parseBoolean(reminders.get(i).getIntakeList().get(dayIndex).getTaken())){
                                holder.intakeText4.setText(reminders.get(i).getIntakeList().get(dayIndex).getIntakeDosage());
                                ViewUtils.setBackgroundFromResource(MyProgressChartFragment.this, R.drawable.circle_turqoise_fill,null,holder.intakeText4);
                                holder.intakeText4.setTextColor(getResources().getColor(R.color.white));
                            }

                        }
                        else{
                            if (reminders.get(i).getIntakeList().get(dayIndex).getTaken().isEmpty())
                                holder.intakeText4.setText(reminders.get(i).getIntakeList().get(dayIndex).getDosage());
                            else {
                                if (Boolean.parseBoolean(reminders.get(i).getIntakeList().get(dayIndex).getTaken())) {
                                    holder.intakeText4.setText(reminders.get(i).getIntakeList().get(dayIndex).getIntakeDosage());
                                    ViewUtils.setBackgroundFromResource(MyProgressChartFragment.this, R.drawable.circle_turqoise_fill,null,holder.intakeText4);
                                    holder.intakeText4.setTextColor(getResources().getColor(R.color.white));
                                } else if (!Boolean.parseBoolean(reminders.get(i).getIntakeList().get(dayIndex).getTaken()))
                                    ViewUtils.setBackgroundFromResource(MyProgressChartFragment.this, R.drawable.cancel_red_icon_small,null,holder.intakeText4);
                            }
                        }
                        break;
                    case 4:
                        // Same rules as column 0, applied to intakeText5.
                        if(reminders.get(i).getIntakeList().get(dayIndex).isPRN()){
                            if(!reminders.get(i).getIntakeList().get(dayIndex).getTaken().isEmpty() && Boolean.parseBoolean(reminders.get(i).getIntakeList().get(dayIndex).getTaken())){
                                holder.intakeText5.setText(reminders.get(i).getIntakeList().get(dayIndex).getIntakeDosage());
                                ViewUtils.setBackgroundFromResource(MyProgressChartFragment.this, R.drawable.circle_turqoise_fill,null,holder.intakeText5);
                                holder.intakeText5.setTextColor(getResources().getColor(R.color.white));
                            }

                        }
                        else{
                            if (reminders.get(i).getIntakeList().get(dayIndex).getTaken().isEmpty())
                                holder.intakeText5.setText(reminders.get(i).getIntakeList().get(dayIndex).getDosage());
                            else {
                                if (Boolean.parseBoolean(reminders.get(i).getIntakeList().get(dayIndex).getTaken())) {
                                    holder.intakeText5.setText(reminders.get(i).getIntakeList().get(dayIndex).getIntakeDosage());
                                    ViewUtils.setBackgroundFromResource(MyProgressChartFragment.this, R.drawable.circle_turqoise_fill,null,holder.intakeText5);
                                    holder.intakeText5.setTextColor(getResources().getColor(R.color.white));
                                } else if (!Boolean.parseBoolean(reminders.get(i).getIntakeList().get(dayIndex).getTaken()))
                                    ViewUtils.setBackgroundFromResource(MyProgressChartFragment.this, R.drawable.cancel_red_icon_small,null,holder.intakeText5);
                            }
                        }
                        break;
                    case 5:
                        // Same rules as column 0, applied to intakeText6.
                        if(reminders.get(i).getIntakeList().get(dayIndex).isPRN()){
                            if(!reminders.get(i).getIntakeList().get(dayIndex).getTaken().isEmpty() && Boolean.parseBoolean(reminders.get(i).getIntakeList().get(dayIndex).getTaken())){
                                holder.intakeText6.setText(reminders.get(i).getIntakeList().get(dayIndex).getIntakeDosage());
                                ViewUtils.setBackgroundFromResource(MyProgressChartFragment.this, R.drawable.circle_turqoise_fill,null,holder.intakeText6);
                                holder.intakeText6.setTextColor(getResources().getColor(R.color.white));
                            }

                        }
                        else{
                            if (reminders.get(i).getIntakeList().get(dayIndex).getTaken().isEmpty())
                                holder.intakeText6.setText(reminders.get(i).getIntakeList().get(dayIndex).getDosage());
                            else {
                                if (Boolean.parseBoolean(reminders.get(i).getIntakeList().get(dayIndex).getTaken())) {
                                    holder.intakeText6.setText(reminders.get(i).getIntakeList().get(dayIndex).getIntakeDosage());
                                    ViewUtils.setBackgroundFromResource(MyProgressChartFragment.this, R.drawable.circle_turqoise_fill,null,holder.intakeText6);
                                    holder.intakeText6.setTextColor(getResources().getColor(R.color.white));
                                } else if (!Boolean.parseBoolean(reminders.get(i).getIntakeList().get(dayIndex).getTaken()))
                                    ViewUtils.setBackgroundFromResource(MyProgressChartFragment.this, R.drawable.cancel_red_icon_small,null,holder.intakeText6);
                            }
                        }
                        break;
                    case 6:
                        // Column 6, the newest day, follows the same rules and is painted in
                        // intakeText7.
                        if(reminders.get(i).getIntakeList().get(dayIndex).isPRN()){
                            if(!reminders.get(i).getIntakeList().get(dayIndex).getTaken().isEmpty() && Boolean.parseBoolean(reminders.get(i).getIntakeList().get(dayIndex).getTaken())){
                                holder.intakeText7.setText(reminders.get(i).getIntakeList().get(dayIndex).getIntakeDosage());
                                ViewUtils.setBackgroundFromResource(MyProgressChartFragment.this, R.drawable.circle_turqoise_fill,null,holder.intakeText7);
                                holder.intakeText7.setTextColor(getResources().getColor(R.color.white));
                            }

                        }
                        else{
                            if (reminders.get(i).getIntakeList().get(dayIndex).getTaken().isEmpty())
                                holder.intakeText7.setText(reminders.get(i).getIntakeList().get(dayIndex).getDosage());
                            else {
                                if (Boolean.parseBoolean(reminders.get(i).getIntakeList().get(dayIndex).getTaken())) {
                                    holder.intakeText7.setText(reminders.get(i).getIntakeList().get(dayIndex).getIntakeDosage());
                                    ViewUtils.setBackgroundFromResource(MyProgressChartFragment.this, R.drawable.circle_turqoise_fill,null,holder.intakeText7);
                                    holder.intakeText7.setTextColor(getResources().getColor(R.color.white));
                                } else if (!Boolean.parseBoolean(reminders.get(i).getIntakeList().get(dayIndex).getTaken()))
                                    ViewUtils.setBackgroundFromResource(MyProgressChartFragment.this, R.drawable.cancel_red_icon_small,null,holder.intakeText7);
                            }
                        }
                        break;
                }
            }

        }

        @NonNull
        @Override
        public ProgressIntakeListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The inflated layout must contain the cells tv1 to tv7 that the holder looks up.
            return new ProgressIntakeListViewHolder(
                    ViewUtils.inflateLayout(parent, R.layout.list_iremind_intake_times_chart_item, parent, false));
        }

        public class ProgressIntakeListViewHolder extends RecyclerView.ViewHolder {
            /**
             * intakeText1 to intakeText7 hold columns 0 to 6, oldest to newest, in the same order
             * as dateIndexMap's values.
             */
            public TextView intakeText1, intakeText2, intakeText3, intakeText4, intakeText5, intakeText6, intakeText7;

            public ProgressIntakeListViewHolder(@NonNull View itemView) {
                super(itemView);
                intakeText1 = itemView.findViewById(R.id.tv1);
                intakeText2 = itemView.findViewById(R.id.tv2);
                intakeText3 = itemView.findViewById(R.id.tv3);
                intakeText4 = itemView.findViewById(R.id.tv4);
                intakeText5 = itemView.findViewById(R.id.tv5);
                intakeText6 = itemView.findViewById(R.id.tv6);
                intakeText7 = itemView.findViewById(R.id.tv7);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the progress data on every resume, not only on the first, so the chart is
        // refreshed each time the fragment returns to the foreground.
        MyApplication.addJobInBackground(new GetMyMedicineProgressNetwork(1, "1"));
    }
}
