/*
 * Feeds a list of health tips into a RecyclerView, one ModuleBindingHolder per row, and lets
 * callers append to or empty that list through ModuleImp.
 */
package com.dalvovia.azcare4me.view.healthtips;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.entity.HealthTips;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;

import java.util.ArrayList;
import java.util.List;

class ModuleAdapter extends RecyclerView.Adapter<ModuleBindingHolder> implements ModuleImp {

    /**
     * This is the caller's list itself, not a copy, and getList hands out the same object, so
     * edits made through it reach the screen only after a later notify.
     */
    private final ArrayList<HealthTips> mHealthTips;

    public ModuleAdapter(ArrayList<HealthTips> mHealthTips) {
        this.mHealthTips = mHealthTips;
    }

    @Override
    public void add(HealthTips moduleItem) {
        mHealthTips.add(moduleItem);
        notifyDataSetChanged();
    }

    @Override
    public void addAll(List<HealthTips> moduleItems) {
        mHealthTips.addAll(moduleItems);
        notifyDataSetChanged();
    }

    @Override
    public void addPosition(int position, HealthTips homeActivities) {

    }

    @Override
    public void remove(HealthTips city) {

    }

    @Override
    public void clear() {
        // Only empties the list; ModuleFragment follows it with addAll, whose notifyDataSetChanged
        // redraws the rows.
        mHealthTips.clear();
    }

    @Override
    public List<HealthTips> getList() {
        return mHealthTips;
    }

    @NonNull
    @Override
    public ModuleBindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.module_list_item, parent, false);
        return new ModuleBindingHolder(view);
    }

    /**
     * Each bind hands the holder the item at that position along with whether the row index is
     * odd.
     */
    @Override
    public void onBindViewHolder(@NonNull ModuleBindingHolder holder, int position) {
        // odd rows use the alternate background colours
        if (position%2==1){
            holder.setGoal(mHealthTips.get(position), true);
        }else {
            holder.setGoal(mHealthTips.get(position), false);
        }

    }

    @Override
    public int getItemCount() {
        return mHealthTips.size();
    }

}
