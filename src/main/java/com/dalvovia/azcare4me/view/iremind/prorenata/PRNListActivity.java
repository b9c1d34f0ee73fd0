/*
 * Lists the as-needed medicines and opens PRNDetailsActivity for the one the user taps. Each
 * resume requests unit measures first, and only when they arrive does it request the PRN list, so
 * the descriptions are in place before any rows bind. The activity and the adapter share the same
 * unitDescriptions map, so refilling it in place updates the adapter's lookups, while the list
 * itself is swapped through addPRNAll. Of the ReminderListener callbacks, only viewPRN acts here.
 */
package com.dalvovia.azcare4me.view.iremind.prorenata;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.dalvovia.azcare4me.entity.UnitMeasure;
import com.dalvovia.azcare4me.event.PRNEvent;
import com.dalvovia.azcare4me.event.UnitMeasureEvent;
import com.dalvovia.azcare4me.network.GetPRNListNetwork;
import com.dalvovia.azcare4me.network.GetUnitMeasureNetwork;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;
import com.dalvovia.azcare4me.view.BaseActivity;
import com.dalvovia.azcare4me.view.iremind.ReminderListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PRNListActivity extends BaseActivity implements ReminderListener {

    public RecyclerView recyclerView;
    public PRNAdapter adapter;
    /**
     * This initial empty list is handed to the adapter; addPRNAll then replaces the adapter's
     * reference, so this field does not track the rows shown afterwards.
     */
    public ArrayList<MedicineReminder> medicineReminders = new ArrayList<>();
    /**
     * The same instance is held by the adapter, so it must be changed in place with clear and put
     * and never reassigned.
     */
    public HashMap<String, String> unitDescriptions = new HashMap<>();

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prn_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.title);
        title.setText("Select PRN");

        toolbar.setNavigationIcon(R.drawable.az_back_24);
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        recyclerView = findViewById(R.id.prnList);
        adapter = new PRNAdapter(this, medicineReminders, unitDescriptions);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnitMeasureEvent.OnUnitMeasure event) {
        if (event.getType() == 1 && event.getMedDose() != null) {
            unitDescriptions.clear();
            for (UnitMeasure unitMeasure : event.getMedDose().getUnitMeasureList()) {
                unitDescriptions.put(unitMeasure.getUnitCode(), unitMeasure.getUnitDesc());
            }
            // The list request is chained here so that it always follows a fresh unit map.
            MyApplication.addJobInBackground(new GetPRNListNetwork(1));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        MyApplication.addJobInBackground(new GetUnitMeasureNetwork(1));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PRNEvent.OnGetPRN event) {
        // An empty or failed-type result leaves the rows already shown unchanged.
        if (event.getType() == 1 && event.getList().size() > 0) {
            adapter.addPRNAll(event.getList());
        }
    }

    @Override
    public void viewPRN(MedicineReminder medicineReminder, String unitCode) {
        Intent intent = new Intent(this, PRNDetailsActivity.class);
        intent.putExtra("medicineReminder", medicineReminder);
        intent.putExtra("unitCode", unitCode);
        startActivity(intent);
    }

    @Override
    public void editDose(int position, String dose) {

    }

    @Override
    public void deleteTime(int position) {

    }

    @Override
    public void editIntake(String intake) {

    }

    @Override
    public void editTime(int position, String session) {

    }

    @Override
    public void viewReminder(MedicineReminder medicineReminder) {

    }

    public static class PRNAdapter extends RecyclerView.Adapter<PRNAdapter.PRNViewHolder> {

        private ArrayList<MedicineReminder> prnList;
        public ReminderListener listener;
        public HashMap<String, String> unitDescriptions;

        public PRNAdapter(ReminderListener listener, ArrayList<MedicineReminder> prnList, HashMap<String, String> unitDescriptions) {
            this.listener = listener;
            this.prnList = prnList;
            this.unitDescriptions = unitDescriptions;
        }

        /**
         * Keeps the given list by reference and redraws every row.
         */
        public void addPRNAll(ArrayList<MedicineReminder> prnList) {
            this.prnList = prnList;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public PRNAdapter.PRNViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View layoutinflater = ViewUtils.inflateLayout(parent, R.layout.list_prn_item, parent, false);
            PRNViewHolder rcv = new PRNViewHolder(layoutinflater);
            return rcv;
        }

        @Override
        public void onBindViewHolder(@NonNull PRNViewHolder holder, int position) {
            holder.drugName.setText(prnList.get(position).getDrugName());
            holder.drugDosage.setText(prnList.get(position).getStrength());
            // An empty quantity hides the label while keeping its space in the row.
            if (prnList.get(position).getCurrentQuantity().isEmpty()) {
                holder.drugUnit.setVisibility(View.INVISIBLE);
            } else {
                // The unit code is resolved through the shared map, which is filled before the
                // list request is made.
                holder.drugUnit.setVisibility(View.VISIBLE);
                holder.drugUnit.setText(prnList.get(position).getCurrentQuantity() + " " + unitDescriptions.get(prnList.get(position).getUnitCode()));
            }
        }

        @Override
        public int getItemCount() {
            // The count comes from whichever list addPRNAll set last.
            return prnList.size();
        }

        public class PRNViewHolder extends RecyclerView.ViewHolder {

            public ConstraintLayout itemLayout;
            public TextView drugName, drugDosage, drugUnit;

            public PRNViewHolder(@NonNull View itemView) {
                super(itemView);
                itemLayout = (ConstraintLayout) itemView.findViewById(R.id.prnItem);
                drugName = itemView.findViewById(R.id.drugName);
                drugDosage = itemView.findViewById(R.id.drugDosage);
                drugUnit = itemView.findViewById(R.id.drugUnit);
                // The position is read at click time, so the tap follows the current list after
                // notifyDataSetChanged; the inner class reads the adapter's prnList and listener
                // directly.
                itemLayout.setOnClickListener(view -> {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    listener.viewPRN(prnList.get(getAdapterPosition()), unitDescriptions.get(prnList.get(getAdapterPosition()).getUnitCode()));
                });
            }
        }
    }
}
