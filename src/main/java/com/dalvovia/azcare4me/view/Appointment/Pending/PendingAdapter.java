/*
 * RecyclerView adapter that shows PendingItem rows from a list it receives and keeps by reference,
 * so the caller and the adapter see the same items. add and addAll change the list and refresh the
 * whole view. remove and clear only change the list, so callers such as PendingFragment call
 * notifyDataSetChanged themselves afterwards. Each row is a pending_list_item view filled by
 * PendingBindingHolder.
 */
package com.dalvovia.azcare4me.view.Appointment.Pending;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class PendingAdapter extends RecyclerView.Adapter<PendingBindingHolder> implements PendingAdapterInterface {
    private final ArrayList<PendingItem> list;


    public PendingAdapter(ArrayList<PendingItem> list) {
        this.list = list;
    }

    @Override
    public void add(PendingItem pending) {
        list.add(pending);
        notifyDataSetChanged();
    }

    @Override
    public void addAll(List<PendingItem> pending) {
        list.addAll(pending);
        notifyDataSetChanged();
    }

    @Override
    public void remove(PendingItem pending) {
        // Removes the first equal item. No view refresh follows, so rows on screen stay stale
        // until the caller notifies.
        list.remove(pending);
    }

    @Override
    public void addPosition(int position, PendingItem pending) {

    }

    @Override
    public void clear() {
        list.clear();
    }

    @Override
    public List<PendingItem> getList() {
        // Returns the live backing list, not a copy. Edits made through it skip notification.
        return list;
    }

    @NonNull
    @Override
    public PendingBindingHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.pending_list_item, viewGroup, false);
        return new PendingBindingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PendingBindingHolder viewHolder, int position) {
        // position comes from RecyclerView and stays below getItemCount, which is list.size().
        viewHolder.setPending(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


}
