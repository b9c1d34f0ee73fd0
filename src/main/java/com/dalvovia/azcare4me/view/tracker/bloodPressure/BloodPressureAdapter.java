/*
 * Lists blood pressure readings in a RecyclerView, one blood_pressure_list_item row per
 * PointGraphItem. Each row is filled by BloodPressureBindingHolder. Tapping a row serializes that
 * reading to JSON and opens SetBloodPressureDialogFragment with it. The listener passed in at
 * construction is handed to the dialog, so edits flow back to the owner of the list. The list is
 * held by reference, so the item count follows whatever the caller puts in it.
 */
package com.dalvovia.azcare4me.view.tracker.bloodPressure;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.entity.PointGraphItem;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;
import com.dalvovia.azcare4me.view.tracker.UpdateDialogWithObjListener;

import java.util.ArrayList;

class  BloodPressureAdapter
        extends RecyclerView.Adapter<BloodPressureBindingHolder> {
    private final FragmentManager fm;
    private PointGraphItem item;
    private final ArrayList<PointGraphItem> list;
    private final UpdateDialogWithObjListener dialogListener;

    public BloodPressureAdapter(FragmentManager fm, ArrayList<PointGraphItem> list, UpdateDialogWithObjListener dialogListener) {
        this.fm = fm;
        this.list = list;
        this.dialogListener = dialogListener;
    }

    @NonNull
    @Override
    public BloodPressureBindingHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View listItem = ViewUtils.inflateLayout(viewGroup, R.layout.blood_pressure_list_item, viewGroup, false);
        return new BloodPressureBindingHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull BloodPressureBindingHolder holder, int position) {
        holder.setBloodPressure(list.get(position));
        // The listener is set again on every bind, so a recycled row always opens the reading for
        // its current position.
        holder.itemView.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reading is looked up again at tap time and converted to JSON, so the dialog
                // gets a serialized snapshot rather than the object itself.
                SetBloodPressureDialogFragment fragment = SetBloodPressureDialogFragment.newInstance(list.get(position).toJson());
                fragment.setUpdateDataWithObj(dialogListener);
                fragment.show(fm, "");
            }
        }));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
