/*
 * RecyclerView adapter that lists document entries in the pop-up. It inflates one
 * purchase_history_details_pop_list_item row per entry and hands that entry to
 * PurchaseHistoryDetailPopBindingHolder.setHistory.
 */
package com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;

import java.util.ArrayList;

public class PurchaseHistoryDetailPopAdapter extends RecyclerView.Adapter<PurchaseHistoryDetailPopBindingHolder> {

    private final ArrayList<PurchaseDetailsItemPopData> list;

    public PurchaseHistoryDetailPopAdapter(ArrayList<PurchaseDetailsItemPopData> list) {
        // Holds the caller's list without copying it, so the item count and bound rows follow that
        // list.
        this.list = list;
    }

    @Override
    public PurchaseHistoryDetailPopBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View historyRedemptionListItemView = ViewUtils.inflateLayout(parent, R.layout.purchase_history_details_pop_list_item,
                parent, false);
        return new PurchaseHistoryDetailPopBindingHolder(historyRedemptionListItemView);
    }

    @Override
    public void onBindViewHolder(PurchaseHistoryDetailPopBindingHolder holder, int position) {
        // Rebinds on every call, so a recycled holder gets the new position's data.
        holder.setHistory(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
