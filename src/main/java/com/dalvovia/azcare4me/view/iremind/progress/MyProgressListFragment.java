package com.dalvovia.azcare4me.view.iremind.progress;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.dalvovia.azcare4me.event.ProgressEvent;
import com.dalvovia.azcare4me.network.GetMyMedicineProgressNetwork;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;
import com.dalvovia.azcare4me.view.BaseFragment;
import com.dalvovia.azcare4me.view.iremind.IRemindActivity;
import com.dalvovia.azcare4me.view.iremind.ReminderListener;
import com.dalvovia.azcare4me.view.iremind.today.TodayActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows medicine progress grouped by day, then by drug, then by each intake, using three nested
 * RecyclerViews.
 */
public class MyProgressListFragment extends BaseFragment implements ReminderListener {

  /**
   * The list adapter is given this same list object, so the adapter's data and this field stay one
   * list.
   */
  public ArrayList<MedicineReminder> reminders = new ArrayList<>();
  public RecyclerView recyclerView;
  public ListProgressAdapter progressAdapter;
  public TextView noProgressText;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_progress_list, container, false);
    Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
    TextView toolbarTitle = toolbar.findViewById(R.id.title);
    toolbarTitle.setText("My Progress");
    noProgressText = v.findViewById(R.id.noProgressTV);
    recyclerView = v.findViewById(R.id.progressRV);
    progressAdapter = new ListProgressAdapter(reminders, this);
    recyclerView.setAdapter(progressAdapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    return v;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(ProgressEvent.OnProgressList event) {
    if (event.getType() == 1) {
      // A null result or an empty day list both show the "no progress" text in place of the list.
      if (event.getData() != null && event.getData().getDateDay().size() > 0) {
        // Replaces the whole list, so an event that arrives twice does not add duplicate days.
        progressAdapter.addProgressAll(event.getData().getDateDay());
        recyclerView.setVisibility(View.VISIBLE);
        noProgressText.setVisibility(View.GONE);
      } else {
        recyclerView.setVisibility(View.GONE);
        noProgressText.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The fetch starts 1500 ms after every resume, not only the first, so coming back to the
    // screen loads the data again; the result arrives as an OnProgressList event.
    Handler h = new Handler();
    h.postDelayed(new Runnable() {
      @Override
      public void run() {
        MyApplication.addJobInBackground(new GetMyMedicineProgressNetwork(1, "2"));
      }
    }, 1500);
  }

  /**
   * Outer adapter with one row per day; each row holds its own drug list.
   */
  public class ListProgressAdapter extends RecyclerView.Adapter<ListProgressAdapter.ProgressListViewHolder> {

    public ArrayList reminders;
    public ReminderListener listener;
    /**
     * One pool is shared by every day row's drug list, so drug item views can be reused across
     * days.
     */
    public RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

    public ListProgressAdapter(ArrayList<MedicineReminder> reminders, ReminderListener listener) {
      this.reminders = reminders;
      this.listener = listener;
    }

    /**
     * Clears and refills the shared list in place, then redraws every row.
     */
    public void addProgressAll(ArrayList<MedicineReminder> newList) {
      reminders.clear();
      reminders.addAll(newList);
      notifyDataSetChanged();
    }

    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to
     * represent an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items of the
     * given type. You can either create a new View manually or inflate it from an XML layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using {@link
     * #onBindViewHolder(RecyclerView.ViewHolder, int, List)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of the
     * View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to an
     *                 adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(RecyclerView.ViewHolder, int)
     */
    @NonNull
    @Override
    public ProgressListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View v = ViewUtils.inflateLayout(parent, R.layout.list_iremind_list_item, parent, false);
      ProgressListViewHolder vh = new ProgressListViewHolder(v);

      return vh;
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect the item at
     * the given position.
     * <p>
     * Note that unlike {@link ListView}, RecyclerView will not call this method again if the
     * position of the item changes in the data set unless the item itself is invalidated or the
     * new position cannot be determined. For this reason, you should only use the <code>position</code>
     * parameter while acquiring the related data item inside this method and should not keep a copy
     * of it. If you need the position of an item later on (e.g. in a click listener), use
     * {@link RecyclerView.ViewHolder#getAdapterPosition()} which will have the updated
     * adapter position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(@NonNull ProgressListViewHolder holder, int position) {
      // Row header shown as "date, day".
      holder.dateText.setText(
          ((MedicineReminder) reminders.get(position)).getReminderDate() + ", "
              + ((MedicineReminder) reminders.get(position)).getReminderDay());

      // A new drug adapter is built on each bind, so a recycled row never keeps the drugs of the
      // day it showed before.
      ListProgressDrugAdapter listDrugAdapter = new ListProgressDrugAdapter(
          ((MedicineReminder) reminders.get(position)).getDrugList(), listener);
      holder.drugList.setAdapter(listDrugAdapter);
      holder.drugList.setLayoutManager(
          new LinearLayoutManager(holder.drugList.getContext(), LinearLayoutManager.VERTICAL,
              false));
      // All drug lists must use the same drug item layout for this shared pool to be valid.
      holder.drugList.setRecycledViewPool(viewPool);

    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
      return reminders.size();
    }

    public class ProgressListViewHolder extends RecyclerView.ViewHolder {

      public TextView dateText;
      public RecyclerView drugList;

      public ProgressListViewHolder(@NonNull View itemView) {
        super(itemView);

        dateText = itemView.findViewById(R.id.date);
        // These two views are looked up but never kept; the drug rows bind them in the drug
        // adapter.
        TextView drugNameText = itemView.findViewById(R.id.drugName);
        TextView drugStrengthText = itemView.findViewById(R.id.drugStrength);
        drugList = itemView.findViewById(R.id.listDrugRV);
      }


    }
  }

  /**
   * Middle adapter with one row per drug in a day; each row holds its list of intakes.
   */
  public class ListProgressDrugAdapter extends
      RecyclerView.Adapter<ListProgressDrugAdapter.ProgressDrugListViewHolder> {

    public List<MedicineReminder> drugs;
    public ReminderListener listener;
    /**
     * Shared by the intake lists of all drug rows made by this adapter instance only, because
     * every day gets a new instance.
     */
    public RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

    public ListProgressDrugAdapter(List<MedicineReminder> drugs, ReminderListener listener) {
      this.drugs = drugs;
      this.listener = listener;
    }


    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to
     * represent an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items of the
     * given type. You can either create a new View manually or inflate it from an XML layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using {@link
     * #onBindViewHolder(RecyclerView.ViewHolder, int, List)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of the
     * View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to an
     *                 adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(RecyclerView.ViewHolder, int)
     */
    @NonNull
    @Override
    public ProgressDrugListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View v = ViewUtils.inflateLayout(parent, R.layout.list_iremind_drug_item, parent, false);
      ProgressDrugListViewHolder vh = new ProgressDrugListViewHolder(v);

      return vh;
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect the item at
     * the given position.
     * <p>
     * Note that unlike {@link ListView}, RecyclerView will not call this method again if the
     * position of the item changes in the data set unless the item itself is invalidated or the
     * new position cannot be determined. For this reason, you should only use the <code>position</code>
     * parameter while acquiring the related data item inside this method and should not keep a copy
     * of it. If you need the position of an item later on (e.g. in a click listener), use
     * {@link RecyclerView.ViewHolder#getAdapterPosition()} which will have the updated
     * adapter position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(@NonNull ProgressDrugListViewHolder holder, int position) {
      holder.nameText.setText(drugs.get(position).getDrugName());
      holder.strengthText.setText(drugs.get(position).getStrength());
      // Intakes come from the drug's dosage list; the adapter is rebuilt on every bind, like the
      // drug adapter.
      ListProgressIntakeAdapter listProgressIntakeAdapter = new ListProgressIntakeAdapter(
          (drugs.get(position)).getDosageList(), listener);
      holder.intakeList.setAdapter(listProgressIntakeAdapter);
      holder.intakeList.setLayoutManager(
          new LinearLayoutManager(holder.intakeList.getContext(), LinearLayoutManager.VERTICAL,
              false));
      holder.intakeList.setRecycledViewPool(viewPool);

    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
      return drugs.size();
    }

    public class ProgressDrugListViewHolder extends RecyclerView.ViewHolder {

      public TextView nameText;
      public TextView strengthText;
      public RecyclerView intakeList;

      public ProgressDrugListViewHolder(@NonNull View itemView) {
        super(itemView);

        nameText = itemView.findViewById(R.id.drugName);
        strengthText = itemView.findViewById(R.id.drugStrength);
        intakeList = itemView.findViewById(R.id.listIntakeRV);
      }


    }
  }

  /**
   * Inner adapter with one row per scheduled intake, showing its state through the icon and the
   * dose and time text.
   */
  public class ListProgressIntakeAdapter extends
      RecyclerView.Adapter<ListProgressIntakeAdapter.ProgressIntakeListViewHolder> {

    public List<MedicineReminder> intakes;
    public ReminderListener listener;

    public ListProgressIntakeAdapter(List<MedicineReminder> intakes, ReminderListener listener) {
      this.intakes = intakes;
      this.listener = listener;
    }


    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to
     * represent an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items of the
     * given type. You can either create a new View manually or inflate it from an XML layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using {@link
     * #onBindViewHolder(RecyclerView.ViewHolder, int, List)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of the
     * View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to an
     *                 adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(RecyclerView.ViewHolder, int)
     */
    @NonNull
    @Override
    public ProgressIntakeListViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
        int viewType) {
      View v = ViewUtils.inflateLayout(parent, R.layout.list_iremind_intake_item, parent, false);
      ProgressIntakeListViewHolder vh = new ProgressIntakeListViewHolder(v);

      return vh;
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect the item at
     * the given position.
     * <p>
     * Note that unlike {@link ListView}, RecyclerView will not call this method again if the
     * position of the item changes in the data set unless the item itself is invalidated or the
     * new position cannot be determined. For this reason, you should only use the <code>position</code>
     * parameter while acquiring the related data item inside this method and should not keep a copy
     * of it. If you need the position of an item later on (e.g. in a click listener), use
     * {@link RecyclerView.ViewHolder#getAdapterPosition()} which will have the updated
     * adapter position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(@NonNull ProgressIntakeListViewHolder holder, int position) {
      // An empty taken value means the intake is still open: show the planned dose and reminder
      // time with a question mark.
      if ((intakes.get(position)).getTaken().isEmpty()) {
        // The unit label comes from the host activity's unit map, so this fragment must sit inside
        // IRemindActivity or the cast fails.
        holder.dosageText.setText((intakes.get(position)).getDosage() + " " + ((IRemindActivity) getActivity()).unitMap
            .get(intakes.get(position).getUnitCode()));
        holder.timeText.setText(
            (intakes.get(position)).getReminderTimeFormat());
        holder.statusIcon.setImageDrawable(MyProgressListFragment.this.getResources().getDrawable(R.drawable.question_mark_icon));
      } else if (!Boolean.parseBoolean((intakes.get(position)).getTaken())) {
        holder.dosageText.setText((intakes.get(position)).getDosage() + " " + ((IRemindActivity) getActivity()).unitMap
            .get(intakes.get(position).getUnitCode()));
        holder.timeText.setText(
            (intakes.get(position)).getReminderTimeFormat());
        holder.statusIcon.setImageDrawable(MyProgressListFragment.this.getResources().getDrawable(R.drawable.cancel_red_icon));
      } else {
        // A taken intake shows the dose actually taken and the intake time, not the planned ones.
        holder.dosageText.setText((intakes.get(position)).getIntakeDosage() + " " + ((IRemindActivity) getActivity()).unitMap
            .get(intakes.get(position).getUnitCode()));
        holder.timeText.setText(
            (intakes.get(position)).getIntakeTimeFormat());
        holder.statusIcon.setImageDrawable(MyProgressListFragment.this.getResources().getDrawable(R.drawable.good_result));
        holder.statusIcon.setVisibility(View.VISIBLE);
      }
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
      return intakes.size();
    }

    public class ProgressIntakeListViewHolder extends RecyclerView.ViewHolder {

      public TextView dosageText;
      public TextView timeText;
      public ImageView statusIcon;

      public ProgressIntakeListViewHolder(@NonNull View itemView) {
        super(itemView);

        dosageText = itemView.findViewById(R.id.dosageIntake);
        timeText = itemView.findViewById(R.id.time);
        statusIcon = itemView.findViewById(R.id.taken);

        ConstraintLayout intakeIremind = itemView.findViewById(R.id.iremindIntakeItem);
        // Only open intakes, those with an empty taken value, can be edited; tapping a taken or
        // missed one does nothing.
        intakeIremind.setOnClickListener(view -> {
          // The position is read at click time, not bind time, so it follows the item after the
          // list changes.
          if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
          if ((intakes.get(getAdapterPosition())).getTaken().isEmpty()) {
            listener.editIntake(
                (intakes.get(getAdapterPosition())).getMyMedicineReminderMinutesId());
          }
        });
      }


    }
  }

  @Override
  public void viewReminder(MedicineReminder reminder) {

  }

  @Override
  public void viewPRN(MedicineReminder reminder, String remindrMinutesId) {

  }

  @Override
  public void editIntake(String reminderMinRemindId) {
    // Opens TodayActivity in edit mode for one intake, chosen by its reminder-minutes id.
    Intent i = new Intent(getActivity(), TodayActivity.class);
    i.putExtra("myMedicineReminderMinutesId", reminderMinRemindId);
    i.putExtra("editProgress", true);
    startActivity(i);
  }

  @Override
  public void editTime(int id, String description) {

  }

  @Override
  public void editDose(int id, String description) {

  }

  @Override
  public void deleteTime(int id) {

  }
}
