/*
 * Lists a clinic's operating hours. It keeps the OperatingHoursItem list handed to the
 * constructor, inflates one ienquiry_details_list_item row per entry, and lets
 * iEnquiryDetailsBindingHolder fill it. add and addAll refresh the whole view, while clear and
 * remove change only the list.
 */
package com.dalvovia.azcare4me.view.ienquiry.ienquiryDetails;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class iEnquiryDetailsAdapter extends RecyclerView.Adapter<iEnquiryDetailsBindingHolder> implements iEnquiryDetailsAdapterInterface {
    /**
     * This is the constructor's own instance, returned as is by getList, so outside edits bypass
     * notifications.
     */
    private final ArrayList<OperatingHoursItem> list;

    public iEnquiryDetailsAdapter(ArrayList<OperatingHoursItem> list) {
        this.list = list;
    }

    @Override
    public void add(OperatingHoursItem iEnquiryDetailsItem) {
        this.list.add(iEnquiryDetailsItem);
        notifyDataSetChanged();
    }

    @Override
    public void addAll(List<OperatingHoursItem> iEnquiryDetailsItem) {
        this.list.addAll(iEnquiryDetailsItem);
        notifyDataSetChanged();
    }

    @Override
    public void addPosition(int position, OperatingHoursItem iEnquiryDetailsItem) {

    }

    @Override
    public void clear() {
        this.list.clear();
    }

    @Override
    public List<OperatingHoursItem> getList() {
        return this.list;
    }

    @Override
    public void remove(OperatingHoursItem iEnquiryDetailsItem) {
        this.list.remove(iEnquiryDetailsItem);
    }

    @Override
    public iEnquiryDetailsBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.ienquiry_details_list_item, parent, false);
        return new iEnquiryDetailsBindingHolder(v);
    }

    @Override
    public void onBindViewHolder(iEnquiryDetailsBindingHolder holder, final int position) {
        holder.setIEnquiryDetailsList(list.get(position));
    }


    @Override
    public int getItemCount() {
        // The row count is read live from the list, so it differs from the view until something
        // notifies after clear or remove.
        return this.list.size();
    }
}
