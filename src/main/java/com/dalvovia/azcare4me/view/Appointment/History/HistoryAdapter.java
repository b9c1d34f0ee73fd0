/*
 * RecyclerView adapter over a list of HistoryItem supplied by the caller. Each row is inflated
 * from history_list_item and wrapped in a HistoryBindingHolder, and setHistory fills it with the
 * item at its position. The list is held by reference, so getList returns the same list the
 * adapter draws from, and direct edits to it appear only after a notify call.
 */
package com.dalvovia.azcare4me.view.Appointment.History;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryBindingHolder> implements HistoryAdapterInterface {

    private final ArrayList<HistoryItem> list;

    public HistoryAdapter(ArrayList<HistoryItem> list) {
        // Stored without copying; HistoryFragment passes in a fresh empty list and fills it
        // through addAll.
        this.list = list;
    }

    /**
     * Changes made with add, addAll, clear and remove refresh the view.
     */
    @Override
    public void add(HistoryItem item) {
        list.add(item);
        notifyDataSetChanged();
    }

    @Override
    public void addAll(List<HistoryItem> list) {
        this.list.addAll(list);
        // A full refresh rather than a ranged notify, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public void addPosition(int position, HistoryItem item) {
    }

    @Override
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public List<HistoryItem> getList() {
        return list;
    }

    @Override
    public void remove(HistoryItem item) {
        // HistoryItem defines no equals, so List.remove matches by reference and the argument must
        // be the same object held in the list.
        list.remove(item);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HistoryBindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // parent supplies the context and the layout params; attachToParent is false because
        // RecyclerView attaches rows itself.
        View itemView = ViewUtils.inflateLayout(parent,
                R.layout.history_list_item, parent, false);
        return new HistoryBindingHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryBindingHolder holder, int position) {
        holder.setHistory(list.get(position));
    }
}
