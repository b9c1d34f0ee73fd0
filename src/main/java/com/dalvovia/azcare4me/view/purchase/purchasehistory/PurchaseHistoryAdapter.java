/*
 * Feeds a RecyclerView from a caller-supplied list of PurchaseHistoryItem. Each row inflates
 * purchase_history_new_list_item, and the holder fills it from the item at that position together
 * with the callback given at construction. The list is held by reference, so changes made through
 * getList or by the caller show at the next bind. add and addAll refresh the view themselves,
 * while clear and remove only change the data, so the adapter must be notified after them for rows
 * to change.
 */
package com.dalvovia.azcare4me.view.purchase.purchasehistory;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the purchase history list
 */
public class PurchaseHistoryAdapter extends RecyclerView.Adapter<PurchaseHistoryBindingHolder> implements PurchaseHistoryAdapterInterface {

    private Handler.Callback callback;

    private final ArrayList<PurchaseHistoryItem> list;

    public PurchaseHistoryAdapter(Handler.Callback callback, ArrayList<PurchaseHistoryItem> list) {
        this.callback = callback;
        this.list = list;
    }

    @Override
    public void add(PurchaseHistoryItem object) {
        list.add(object);
        notifyDataSetChanged();
    }

    @Override
    public void addAll(List<PurchaseHistoryItem> collection) {
        list.addAll(collection);
        notifyDataSetChanged();
    }
    @Override
    public void clear() {
        list.clear();
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public List<PurchaseHistoryItem> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(PurchaseHistoryBindingHolder holder, int position) {
        PurchaseHistoryItem item = list.get(position);
        holder.setHistory(callback, item);
    }

    @Override
    public PurchaseHistoryBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to parent, because RecyclerView attaches rows
        // itself; parent is still passed so the layout params resolve.
        View view = ViewUtils.inflateLayout(parent, R.layout.purchase_history_new_list_item, parent, false);
        return new PurchaseHistoryBindingHolder(view);
    }

    @Override
    public void remove(PurchaseHistoryItem object) {
        // Removes the first element equal to object. PurchaseHistoryItem does not override equals,
        // so only that same instance matches.
        list.remove(object);
    }

    @Override
    public void addPosition(int position, PurchaseHistoryItem object) {

    }
}
