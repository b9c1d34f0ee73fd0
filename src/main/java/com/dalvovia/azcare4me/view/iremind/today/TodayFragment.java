/*
 * Reminders load on every onResume through a GetReminderTodayNetwork job. The OnGetReminder reply
 * hands the list to TodayAdapter and switches between the list and the empty-state text. The
 * adapter holds the fragment as its listener, so a row tap calls viewReminder, which opens
 * TodayActivity for that intake. BaseFragment registers the fragment on the EventBus, so replies
 * are delivered on the main thread while it is registered.
 */
package com.dalvovia.azcare4me.view.iremind.today;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.entity.MedicineReminder;
import com.dalvovia.azcare4me.event.ReminderEvent;
import com.dalvovia.azcare4me.network.GetReminderTodayNetwork;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;
import com.dalvovia.azcare4me.view.BaseFragment;
import com.dalvovia.azcare4me.view.iremind.ReminderListener;
import com.dalvovia.azcare4me.view.iremind.prorenata.PRNListActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Start page of iRemind: today's scheduled intakes, each opening TodayActivity to record it, and
 * a card that opens the as-needed (PRN) medicine list.
 */
public class TodayFragment extends BaseFragment implements ReminderListener {

    public RecyclerView recyclerView;
    public TextView noReminderView;
    public TodayAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_today_iremind, container, false);
        // The title is set on the host activity's toolbar, so the host layout must contain
        // R.id.toolbar with an R.id.title inside it.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.title)).setText("Today");
        noReminderView = view.findViewById(R.id.noReminderTV);
        recyclerView = view.findViewById(R.id.recyclerview);
        // The adapter starts empty, so the list can be attached before the first reply arrives.
        adapter = new TodayAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The PRN card opens PRNListActivity without extras.
        view.findViewById(R.id.prnReminder).setOnClickListener(v -> startActivity(new Intent(getActivity(), PRNListActivity.class)));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so an intake recorded in TodayActivity shows its new status.
        MyApplication.addJobInBackground(new GetReminderTodayNetwork(1));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReminderEvent.OnGetReminder event) {
        // Replies of other types, or with no data, are ignored, and the previous list stays shown.
        if (event.getType() == 1 && event.getData() != null) {
            // A null reminder list is treated as empty, which shows the no-reminder text.
            List<MedicineReminder> reminders = event.getData().getReminder() != null ? event.getData().getReminder() : new ArrayList<>();
            // The times are turned into the 12-hour form once here, since the formatter rewrites
            // the field it reads.
            for (MedicineReminder reminder : reminders) {
                reminder.getReminderTimeFormat();
            }
            adapter.setReminders(reminders);
            // After each reply exactly one of the list and the empty-state text is visible.
            recyclerView.setVisibility(reminders.isEmpty() ? View.GONE : View.VISIBLE);
            noReminderView.setVisibility(reminders.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void viewReminder(MedicineReminder reminder) {
        Intent intent = new Intent(getActivity(), TodayActivity.class);
        // The minutes id is the key TodayActivity uses to load this intake.
        intent.putExtra("myMedicineReminderMinutesId", reminder.getMyMedicineReminderMinutesId());
        // An intake already answered is opened for editing.
        intent.putExtra("editProgress", !reminder.getTaken().isEmpty());
        startActivity(intent);
    }

    @Override
    public void viewPRN(MedicineReminder reminder, String startDate) {

    }

    @Override
    public void editTime(int position, String time) {

    }

    @Override
    public void editIntake(String time) {

    }

    @Override
    public void editDose(int position, String dose) {

    }

    @Override
    public void deleteTime(int position) {

    }

    public class TodayAdapter extends RecyclerView.Adapter<TodayAdapter.TodayViewHolder> {
        public List<MedicineReminder> reminders;
        public ReminderListener listener;

        public TodayAdapter(ReminderListener listener, List<MedicineReminder> reminders) {
            this.listener = listener;
            this.reminders = reminders;
        }

        public void setReminders(List<MedicineReminder> reminders) {
            // The list is kept by reference, not copied, and every row is redrawn.
            this.reminders = reminders;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public TodayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TodayViewHolder(ViewUtils.inflateLayout(parent, R.layout.list_today_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TodayViewHolder holder, int position) {
            MedicineReminder reminder = reminders.get(position);
            // Reads the field that the loop in the reply handler already rewrote to 12-hour form.
            holder.timeText.setText(reminder.getReminderTime());
            holder.drugNameText.setText(reminder.getDrugName());
            holder.dosageText.setText(reminder.getStrength());
            // The intake column joins the planned quantity and the unit description, for example
            // "1 tablet".
            holder.intakeText.setText(reminder.getQuantityintake() + " " + reminder.getUnitDescriptions());
            // Open: question mark; taken: turquoise; skipped: red cross.
            if (reminder.getTaken().isEmpty()) {
                holder.statusIcon.setImageResource(R.drawable.question_mark_icon);
            } else if (Boolean.parseBoolean(reminder.getTaken())) {
                holder.statusIcon.setImageResource(R.drawable.circle_turqoise_fill);
            } else {
                holder.statusIcon.setImageResource(R.drawable.cancel_red_icon);
            }
        }

        @Override
        public int getItemCount() {
            return reminders.size();
        }

        public class TodayViewHolder extends RecyclerView.ViewHolder {
            public TextView timeText, drugNameText, dosageText, intakeText;
            public ImageView statusIcon;

            public TodayViewHolder(@NonNull View itemView) {
                super(itemView);
                timeText = itemView.findViewById(R.id.reminderTime);
                drugNameText = itemView.findViewById(R.id.drugName);
                dosageText = itemView.findViewById(R.id.drugDosage);
                intakeText = itemView.findViewById(R.id.intake);
                statusIcon = itemView.findViewById(R.id.taken);
                ConstraintLayout item = itemView.findViewById(R.id.todayItem);
                item.setOnClickListener(view -> {
                    int position = getAdapterPosition();
                    // Taps on a row without a valid adapter position, such as during removal, are
                    // ignored.
                    if (position != RecyclerView.NO_POSITION) {
                        listener.viewReminder(reminders.get(position));
                    }
                });
            }
        }
    }
}
