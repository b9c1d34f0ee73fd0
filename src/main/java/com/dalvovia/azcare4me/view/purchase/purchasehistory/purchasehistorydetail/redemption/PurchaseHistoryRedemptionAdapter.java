/*
 * Feeds a RecyclerView from a caller-supplied list of RedemptionDetailsItem, kept by reference
 * rather than copied, so the caller's list and the adapter's rows change together. Each row
 * inflates redemption_list_item. Binding decodes the item's JSON data into
 * RedemptionDetailsItemData and hands it, along with the shared Handler.Callback, to the holder,
 * which fills the row and routes collect taps back through that callback.
 */
package com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.redemption;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class PurchaseHistoryRedemptionAdapter extends RecyclerView.Adapter<PurchaseHistoryRedemptionBindingHolder> implements PurchaseHistoryRedemptionAdapterInterface {

    private Handler.Callback callback;
    private final ArrayList<RedemptionDetailsItem> list;

    public PurchaseHistoryRedemptionAdapter(Handler.Callback callback, final ArrayList<RedemptionDetailsItem> list) {
        this.callback = callback;
        this.list = list;
    }

    @Override
    public void add(final RedemptionDetailsItem item) {
        this.list.add(item);
        // notifyDataSetChanged redraws every visible row, not only the appended one.
        this.notifyDataSetChanged();
    }

    @Override
    public void addAll(final List<RedemptionDetailsItem> list) {
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public void addPosition(int i, RedemptionDetailsItem item) {

    }

    @Override
    public void clear() {
        this.list.clear();
    }

    @NonNull
    @Override
    public PurchaseHistoryRedemptionBindingHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View view = ViewUtils.inflateLayout(parent, R.layout.redemption_list_item, parent, false);
        return new PurchaseHistoryRedemptionBindingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final PurchaseHistoryRedemptionBindingHolder holder, final int position) {
        final RedemptionDetailsItem item = this.list.get(position);
        // Rows must have type 1: for any other type getData returns null, and the holder then
        // receives null data.
        holder.setHistory(callback, (RedemptionDetailsItemData) item.getData());
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }



    @Override
    public List<RedemptionDetailsItem> getList() {
        // Returns the live backing list itself, so edits made through it skip the notifications
        // that add and addAll send.
        return this.list;
    }

    @Override
    public void remove(RedemptionDetailsItem item) {
        this.list.remove(item);
    }


}
