/*
 * Feeds upcoming appointments to a RecyclerView by inflating one upcoming_list_item row per entry
 * and handing each UpcomingBindingHolder its item plus the shared Handler.Callback. Every mutation
 * goes through the backing list and then calls notifyDataSetChanged, so the whole list is redrawn
 * rather than animated per row.
 */
package com.dalvovia.azcare4me.view.Appointment.Upcoming;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class UpcomingAdapter extends RecyclerView.Adapter<UpcomingBindingHolder> implements UpcomingAdapterInterface {

    /**
     * Kept by reference from the constructor and returned as is by getList, so outside changes to
     * it bypass the notify calls.
     */
    private final ArrayList<UpcomingItem> list;

    /**
     * Passed to every holder so that a row's change button can message the owner of this adapter.
     */
    private Handler.Callback callback;

    public UpcomingAdapter(Handler.Callback callback, ArrayList<UpcomingItem> list) {
        this.callback = callback;
        this.list = list;
    }

    @Override
    public void add(UpcomingItem upcomingItem) {
        this.list.add(upcomingItem);
        notifyDataSetChanged();
    }

    @Override
    public void addAll(List<UpcomingItem> upcomingItems) {
        // Appends after the existing rows; callers that want a replacement call clear first.
        this.list.addAll(upcomingItems);
        notifyDataSetChanged();
    }

    @Override
    public UpcomingBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.upcoming_list_item, parent, false);
        return new UpcomingBindingHolder(v);
    }

    @Override
    public void onBindViewHolder(UpcomingBindingHolder holder, int position) {
        // Position comes from RecyclerView and stays below getItemCount, which is the list size.
        UpcomingItem upcomingItem = list.get(position);
        holder.setUpcoming(callback, upcomingItem);
    }

    @Override
    public void addPosition(int position, UpcomingItem upcomingItem) {

    }

    /**
     * Notifies the view so the cleared rows leave the screen at once.
     */
    @Override
    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public List<UpcomingItem> getList() {
        return list;
    }

    /**
     * Removes by equals, which UpcomingItem does not override, so only the same instance matches;
     * the view is then refreshed.
     */
    @Override
    public void remove(UpcomingItem data) {
        this.list.remove(data);
        notifyDataSetChanged();
    }
}
