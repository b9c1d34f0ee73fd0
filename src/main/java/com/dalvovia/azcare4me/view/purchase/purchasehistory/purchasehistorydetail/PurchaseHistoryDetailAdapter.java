/*
 * Backs the purchase rows of PurchaseFragment's RecyclerView with the list passed to the
 * constructor. The fragment fills the list through the PurchaseHistoryDetailAdapterInterface
 * methods. Each bound row receives the shared callback, the fragment and the current showPop flag.
 */
package com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class PurchaseHistoryDetailAdapter extends RecyclerView.Adapter<PurchaseHistoryDetailBindingHolder> implements PurchaseHistoryDetailAdapterInterface {
    /**
     * The same list object the constructor received; PurchaseFragment passes a new empty
     * ArrayList.
     */
    private final ArrayList<PurchaseDetailsItem> list;
    /**
     * Read at bind time, so a change affects only rows bound afterwards.
     */
    public Boolean showPop = false;
    private Handler.Callback callback;
    public PurchaseFragment fragment;

    public PurchaseHistoryDetailAdapter(Handler.Callback callback, PurchaseFragment fragment, ArrayList<PurchaseDetailsItem> list) {
        this.callback = callback;
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void add(PurchaseDetailsItem item) {
        list.add(item);
        // Refreshes all rows rather than announcing a single insertion.
        notifyDataSetChanged();
    }

    @Override
    public void addAll(List<PurchaseDetailsItem> moveResults) {
        list.addAll(moveResults);
        notifyDataSetChanged();
    }

    @Override
    public void addPosition(int i, PurchaseDetailsItem item) {
    }

    @Override
    public void clear() {
        // Does not notify the view; callers must call notifyDataSetChanged, as PurchaseFragment
        // does right after clear.
        list.clear();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public List<PurchaseDetailsItem> getList() {
        return list;
    }

    @Override
    public void remove(PurchaseDetailsItem item) {
        // Removes the first item equal to the argument and does not notify the view.
        list.remove(item);
    }

    @Override
    public void updatePOPShow(Boolean showPOP) {
        // Does not refresh rows already on screen; they keep the old flag until they are bound
        // again.
        this.showPop = showPOP;
    }


    @Override
    public void onBindViewHolder(PurchaseHistoryDetailBindingHolder holder, final int position) {
        PurchaseDetailsItem item = list.get(position);
        // Casts the item's data to PurchaseDetailsItemData; any other data type throws
        // ClassCastException.
        holder.setHistory(callback, fragment, (PurchaseDetailsItemData) item.getData(), showPop);

    }

    @Override
    public PurchaseHistoryDetailBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.purchase_history_details_list_item, parent, false);
        return new PurchaseHistoryDetailBindingHolder(v);
    }

}
