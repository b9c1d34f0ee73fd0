/*
 * Shows a list of strings as button-style rows in a RecyclerView and keeps one of them
 * highlighted. Each bind sets the row's label, its click listener and its colours. A click stores
 * that row's position in selectedPosition and rebinds every row so only that one is drawn
 * highlighted. It then posts a message carrying the clicked text to the Handler.Callback passed to
 * the constructor.
 */
package com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.sort;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.ListItemPurchaseHistorySortButtonBinding;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;

import java.util.List;

public class SortBrandAdapter extends RecyclerView.Adapter<SortBrandAdapter.ViewHolder> {
    /**
     * Position of the highlighted row. Positions start at 0, so -1 matches no row and nothing is
     * highlighted until a click or until the owner sets this field.
     */
    public int selectedPosition = -1;
    private Handler.Callback callback;
    private List<String> mData;

    public SortBrandAdapter(Handler.Callback callback, List<String> mData)
    {
        this.callback = callback;
        // The list is stored as passed, so the row count and labels follow its contents whenever
        // rows are rebound.
        this.mData = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.list_item_purchase_history_sort_button,parent, false);
        return new ViewHolder(view, callback);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setChangeTrackerRV(mData.get(position));

        // Both branches set both colours because holders are recycled. A holder last drawn as
        // selected must be reset to a white fill with black text when it is reused for another
        // row.
        if (selectedPosition == position) {
            holder.binding.btnFilter.setBackgroundColor(Color.parseColor("#830051"));
            holder.binding.btnFilter.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.binding.btnFilter.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.binding.btnFilter.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ListItemPurchaseHistorySortButtonBinding binding;
        private Handler.Callback callback;
        public ViewHolder(View view, Handler.Callback callback) {
            super(view);
            binding = DataBindingUtil.bind(view);
            this.callback = callback;
        }

        /**
         * Runs on every bind, so it replaces the listener from the holder's previous row. The new
         * listener captures this row's text for the message.
         */
        public void setChangeTrackerRV(String item) {
            Context context = binding.getRoot().getContext();
            binding.btnFilter.setText(item);

            binding.btnFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mark this item as selected and redraw so the highlight colours update.
                    selectedPosition = getAdapterPosition();
                    // Rebinding every row clears the old highlight. If the holder is no longer
                    // bound, getAdapterPosition returns NO_POSITION (-1), so no row is drawn
                    // selected.
                    notifyDataSetChanged();

                    int message_id = 456;
                    // The Handler uses the current thread's Looper, so the callback runs later
                    // from the message queue, with what = 456 and obj = the clicked text.
                    new Handler(callback).obtainMessage(message_id, item).sendToTarget();

                }
            });
        }
    }
}
