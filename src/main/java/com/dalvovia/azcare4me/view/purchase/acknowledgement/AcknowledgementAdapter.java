/*
 * RecyclerView adapter that shows AcknowledgementItem rows in the history_list_item layout. It
 * keeps the list given to its constructor and changes it in place through the
 * AcknowledgementAdapterInterface methods. Each row is filled by AcknowledgementBindingHolder.
 */
package com.dalvovia.azcare4me.view.purchase.acknowledgement;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class AcknowledgementAdapter extends RecyclerView.Adapter<AcknowledgementBindingHolder> implements AcknowledgementAdapterInterface {

    private final ArrayList<AcknowledgementItem> list;

    public AcknowledgementAdapter(ArrayList<AcknowledgementItem> list) {
        // The caller's list is stored by reference, so the adapter and the caller share one list.
        this.list = list;
    }

    @Override
    public void add(AcknowledgementItem item) {
        list.add(item);
        // notifyDataSetChanged rebinds every visible row, not just the one that was appended.
        notifyDataSetChanged();
    }

    @Override
    public void addPosition(int position, AcknowledgementItem item) {

    }

    @Override
    public void addAll(List<AcknowledgementItem> itemList) {
        list.addAll(itemList);
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        list.clear();
    }

    @Override
    public AcknowledgementBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.history_list_item, parent, false);
        return new AcknowledgementBindingHolder(view);
    }

    @Override
    public void onBindViewHolder(AcknowledgementBindingHolder holder, int position) {
        // The position comes from the RecyclerView and is below getItemCount, so list.get stays in
        // range.
        holder.setHistory(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public List<AcknowledgementItem> getList() {
        return list;
    }

    @Override
    public void remove(AcknowledgementItem item) {
        // ArrayList.remove(Object) drops only the first matching entry. AcknowledgementItem does
        // not override equals, so an entry matches only if it is the same instance.
        list.remove(item);
    }
}
