/*
 * Backs the HbA1c history list with the ArrayList passed in, which it changes in place rather than
 * copying. Each row is filled by HbA1CBindingHolder. Tapping a row opens SetHbA1CDialogFragment
 * with that item's JSON and the listener given at construction, so a save goes back to the screen
 * that owns the adapter.
 */
package com.dalvovia.azcare4me.view.tracker.bloodSugar.hba1c;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.entity.HBA1CItem;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;
import com.dalvovia.azcare4me.view.tracker.UpdateDialogWithObjListener;

import java.util.ArrayList;
import java.util.List;

public class HbA1CAdapter extends RecyclerView.Adapter<HbA1CBindingHolder> implements HbA1CAdapterInterface {

    /**
     * Kept by reference: getList returns this same object, so callers that change it change the
     * rows shown here.
     */
    private final ArrayList<HBA1CItem> list;
    private final FragmentManager fm;
    private final UpdateDialogWithObjListener dialogListener;

    public HbA1CAdapter(FragmentManager fm, final ArrayList<HBA1CItem> items, UpdateDialogWithObjListener dialogListener) {
        this.fm = fm;
        list = items;
        this.dialogListener = dialogListener;
    }

    @Override
    public void add(HBA1CItem item) {

        list.add(item);
        // add and addAll redraw the whole list; remove and clear do not notify, which is why
        // HbA1cActivity calls notifyDataSetChanged itself after clear.
        notifyDataSetChanged();
    }

    @Override
    public void addAll(List<HBA1CItem> lists) {
        list.addAll(lists);
        notifyDataSetChanged();
    }

    @Override
    public void addPosition(int position, HBA1CItem item) {

    }

    @Override
    public void remove(HBA1CItem item) {
        list.remove(item);
    }

    @Override
    public void clear() {
        list.clear();
    }

    @Override
    public List<HBA1CItem> getList() {
        return list;
    }

    @Override
    public HbA1CBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = ViewUtils.inflateLayout(parent, R.layout.list_item_hba1c, parent, false);
        return new HbA1CBindingHolder(view);
    }

    @Override
    public void onBindViewHolder(HbA1CBindingHolder holder, final int position) {
        holder.setBloodGlucose(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item at click time using the bound position and sends it as JSON, so
                // the dialog opens in edit mode with that item's id.
                SetHbA1CDialogFragment fragment = SetHbA1CDialogFragment.newInstance(list.get(position).toJson());
                fragment.setUpdateData(dialogListener);
                fragment.show(fm, "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
