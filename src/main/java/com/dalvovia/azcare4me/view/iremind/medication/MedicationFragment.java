/*
 * Shows the user's medication reminders in a list and keeps it in step with background loads. Each
 * time the fragment resumes, it queues a GetMedicineNetwork job after 1.5 seconds. That job's
 * result arrives as a MedicineEvent.OnGetMedicine on the main thread, which either refills the
 * adapter or swaps in the empty-state text. The fragment and its inner adapter share one
 * ArrayList, so the adapter's in-place edits are exactly what the fragment holds. Row taps and the
 * row menu's edit item open MedicationActivity with the row's medicine id, the delete item opens
 * DeleteMedicationDialog, and a delete event of type 1 triggers the same reload.
 */
package com.dalvovia.azcare4me.view.iremind.medication;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.entity.MedicineReminder;
import com.dalvovia.azcare4me.event.MedicineEvent;
import com.dalvovia.azcare4me.network.GetMedicineNetwork;
import com.dalvovia.azcare4me.view.BaseFragment;
import com.dalvovia.azcare4me.view.iremind.ReminderListener;
import com.dalvovia.azcare4me.view.iremind.dialog.DeleteMedicationDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MedicationFragment extends BaseFragment implements ReminderListener {
    
    public RecyclerView recyclerView;
    /**
     * Handed by reference to the adapter in onCreateView, so the fragment and the adapter work on
     * the same list object; it stays empty until the first load event arrives.
     */
    public ArrayList<MedicineReminder> medicines = new ArrayList<>();
    public TextView noMedicationView;
    public MedicationAdapter adapter;
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medication_iremind, container, false);
        // The title lives in the host activity's toolbar, not in this fragment's layout, so it is
        // looked up through getActivity() and overwritten each time the view is created.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView textView = toolbar.findViewById(R.id.title);
        textView.setText("My Medication");
        noMedicationView = view.findViewById(R.id.noMedicationTV);
        recyclerView = view.findViewById(R.id.recyclerview);
        adapter = new MedicationAdapter(this, medicines);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        CardView addReminder = view.findViewById(R.id.addReminder);
        // The add button opens MedicationActivity without a medicineID extra, unlike the edit and
        // row-click paths further down.
        addReminder.setOnClickListener(view1 -> startMedicationActivity(view1));
        return view;
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MedicineEvent.OnGetMedicine event){
        // Only events tagged 1, the same value this fragment passes to GetMedicineNetwork in
        // onResume, are handled; events with any other type are ignored.
        if (event.getType() == 1){
            if (event.getList().size() > 0){
                adapter.addMedicationAll(event.getList());
                recyclerView.setVisibility(View.VISIBLE);
                noMedicationView.setVisibility(View.GONE);
            }else {
                // An empty result still clears the adapter, so rows from an earlier load do not
                // stay on screen beside the empty-state text.
                adapter.clearMedication();
                recyclerView.setVisibility(View.GONE);
                noMedicationView.setVisibility(View.VISIBLE);
            }
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Reload the medication list after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The job runs in the background, and its result comes back through
                // onEventMainThread(MedicineEvent.OnGetMedicine).
                MyApplication.addJobInBackground(new GetMedicineNetwork(1));
            }
        }, 1500);
    }
    
    /**
     * These ReminderListener callbacks have empty bodies here; rows act through their own click
     * and menu handlers instead.
     */
    @Override
    public void viewReminder(MedicineReminder medicineReminder) {
    
    }
    
    @Override
    public void viewPRN(MedicineReminder medicineReminder, String type) {
    
    }
    
    @Override
    public void editIntake(String intake) {
    
    }
    
    @Override
    public void editDose(int index, String dose) {
    
    }
    
    @Override
    public void editTime(int index, String time) {
    
    }
    
    @Override
    public void deleteTime(int index) {
    
    }
    
    private void startMedicationActivity(View view){
        startActivity(new Intent(getActivity(), MedicationActivity.class));
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MedicineEvent.OnDeleteMedicine event){
        if (event.getType() == 1){
            // Calling onResume again, including super.onResume, schedules another delayed
            // GetMedicineNetwork job, so the list is fetched afresh after a delete event of type
            // 1.
            onResume();
        }
    }
    
    public class MedicationAdapter extends RecyclerView.Adapter<MedicationAdapter.MedicationVH>{
    
        public ReminderListener listener;
        public ArrayList<MedicineReminder> medicines;

        /**
         * Keeps the caller's list rather than a copy, which is what ties the fragment's medicines
         * field to the rows shown.
         */
        public MedicationAdapter(ReminderListener listener, ArrayList<MedicineReminder> medicines) {
            this.listener = listener;
            this.medicines = medicines;
        }

        /**
         * Replaces the contents in place: clear then addAll keeps the same list object, and
         * notifyDataSetChanged rebinds every visible row. For example, three rows followed by a
         * load of two leaves exactly two rows.
         */
        public void addMedicationAll(ArrayList<MedicineReminder> medicineReminders){
            medicines.clear();
            medicines.addAll(medicineReminders);
            notifyDataSetChanged();
        }
    
        public void clearMedication(){
            medicines.clear();
            notifyDataSetChanged();
        }
    
        @NonNull
        @Override
        public MedicationVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MedicationVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_medication, parent, false));
        }
    
        @Override
        public void onBindViewHolder(@NonNull MedicationVH holder, int position) {
            holder.drugNameView.setText(medicines.get(position).getDrugName());
            holder.drugDosageView.setText(medicines.get(position).getStrength());
            // Holders are recycled, so both branches must set visibility; otherwise a bell icon
            // hidden for a row without reminder times would stay hidden on a later row that has
            // them.
            if (!medicines.get(position).getReminderTimes().isEmpty()){
                holder.reminderTimeView.setVisibility(View.VISIBLE);
                holder.notificationIcon.setVisibility(View.VISIBLE);
                holder.reminderTimeView.setText(medicines.get(position).getReminderTimes());
            } else {
                holder.reminderTimeView.setVisibility(View.GONE);
                holder.notificationIcon.setVisibility(View.GONE);
            }
            // The start date text shows the duration when one is present, and is cleared otherwise.
            if (!medicines.get(position).getDuration().isEmpty()){
                holder.startDateView.setText(medicines.get(position).getDuration());
            } else {
                holder.startDateView.setText("");
            }
            // The inventory string is what fills the consumption text.
            holder.consumptionView.setText(medicines.get(position).getInventory());
        }
    
        @Override
        public int getItemCount() {
            return medicines.size();
        }
        
        public class MedicationVH extends RecyclerView.ViewHolder {
            
            public TextView consumptionView, drugDosageView, drugNameView, reminderTimeView, startDateView;
            public Toolbar menuToolbar;
            public ImageView notificationIcon;

            
            /**
             * Click handlers are wired once per holder, and each reads getAdapterPosition() at
             * click time instead of a captured position, so a recycled holder acts on the item it
             * currently shows.
             */
            public MedicationVH(@NonNull View itemView) {
                super(itemView);
                CardView medicationItem = itemView.findViewById(R.id.medicationItem);
                drugNameView = itemView.findViewById(R.id.drugName);
                drugDosageView = itemView.findViewById(R.id.drugDosage);
                startDateView = itemView.findViewById(R.id.date1);
                TextView endDateView = itemView.findViewById(R.id.date2);
                reminderTimeView = itemView.findViewById(R.id.reminderTime);
                consumptionView = itemView.findViewById(R.id.consumption);
                menuToolbar = itemView.findViewById(R.id.medicationMenu);
                notificationIcon = itemView.findViewById(R.id.notificationReminder);
    
                medicationItem.setOnClickListener(view1 -> openMedicationActivity(view1));
                menuToolbar.inflateMenu(R.menu.menu_reminder_iremind);
                menuToolbar.setOnMenuItemClickListener((MenuItem item1) -> {
                    // NO_POSITION (-1) is returned while the holder is being removed or before
                    // layout; returning false here keeps medicines.get(-1) from throwing
                    // IndexOutOfBoundsException.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return false;
                    switch (item1.getItemId()){
                        case R.id.edit:
                            // Edit passes the row's medicine id under the "medicineID" key, the
                            // same key used by a plain row tap.
                            Intent intent = new Intent(getActivity(), MedicationActivity.class);
                            intent.putExtra("medicineID", medicines.get(getAdapterPosition()).getMyMedicineId());
                            startActivity(intent);
                            return true;
                        case R.id.delete:
                            DeleteMedicationDialog dialog = new DeleteMedicationDialog(medicines.get(getAdapterPosition()).getMyMedicineId());
                            // The dialog cannot be dismissed with back or an outside tap, and it
                            // is attached to this fragment's child fragment manager.
                            dialog.setCancelable(false);
                            dialog.show(getChildFragmentManager(), null);
                            return true;
                        default:
                            return false;
                    }
                });
            
            }
    
            private void openMedicationActivity(View view){
                // The same NO_POSITION guard as the menu, so a tap on a row that is being removed
                // does nothing.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                Intent intent = new Intent(getActivity(), MedicationActivity.class);
                intent.putExtra("medicineID", medicines.get(getAdapterPosition()).getMyMedicineId());
                startActivity(intent);
            }
        }
    }

}
