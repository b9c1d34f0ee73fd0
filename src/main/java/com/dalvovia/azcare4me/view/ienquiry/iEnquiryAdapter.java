/*
 * Backs the enquiry list screen. It holds a caller-supplied list of iEnquiryItem, inflates one
 * ienquiry_list_item row per entry, and hands each row's item to iEnquiryBindingHolder for
 * binding. The add methods refresh the whole view, while clear and remove only change the list, so
 * callers notify afterwards.
 */
package com.dalvovia.azcare4me.view.ienquiry;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class iEnquiryAdapter extends RecyclerView.Adapter<iEnquiryBindingHolder> implements iEnquiryAdapterInterface {
    /**
     * This is the same instance passed to the constructor, and getList returns it directly, so
     * edits made through it skip any notification.
     */
    private final ArrayList<iEnquiryItem> list;

    public iEnquiryAdapter(ArrayList<iEnquiryItem> list) {
        this.list = list;
    }

    @Override
    public void add(iEnquiryItem iEnquiryItem) {
        this.list.add(iEnquiryItem);
        notifyDataSetChanged();
    }

    @Override
    public void addAll(List<iEnquiryItem> iEnquiryItem) {
        this.list.addAll(iEnquiryItem);
        notifyDataSetChanged();
    }

    @Override
    public void addPosition(int position, iEnquiryItem iEnquiryItem) {

    }

    @Override
    public void clear() {
        this.list.clear();
    }

    @Override
    public List<iEnquiryItem> getList() {
        return this.list;
    }

    @Override
    public void remove(iEnquiryItem iEnquiryItem) {
        this.list.remove(iEnquiryItem);
    }

    @Override
    public iEnquiryBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.ienquiry_list_item, parent, false);
        return new iEnquiryBindingHolder(v);
    }

    @Override
    public void onBindViewHolder(iEnquiryBindingHolder holder, final int position) {
        holder.setIEnquiryList(list.get(position));
    }


    @Override
    public int getItemCount() {
        return this.list.size();
    }
}
