/*
 * Lists tracker devices in a RecyclerView, each row with a checkable trackerSelect control, and
 * reports a tap to the caller through a Handler.Callback. A row starts checked when the device's
 * name equals the myTrackerDevice string passed to the constructor. A tap records the row in
 * lastSelectedPosition and rebinds the whole list so that only that row stays checked. It then
 * sends two messages carrying the device's name and pathAPI to the callback. Unlike
 * HistoryAdapter, add, addAll and clear do not notify, so callers must refresh the view
 * themselves.
 */
package com.dalvovia.azcare4me.view;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.ListItemChangeproviderBinding;
import com.dalvovia.azcare4me.entity.Devices;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for Change tracker list
 */

public class changeTrackerAdapter extends RecyclerView.Adapter<changeTrackerAdapter.ViewHolder> implements changeTrackerImp {
    private final ArrayList<Devices> list;
    private final String myTrackerDevice;
    /**
     * -1 means no tap yet, so rows keep the checked state from the name match; any other value
     * overrides it in onBindViewHolder.
     */
    private int lastSelectedPosition = -1;
    /**
     * Receives the selection messages; the same callback is given to every holder.
     */
    private Handler.Callback callback;

    public changeTrackerAdapter(Handler.Callback changeTracker, ArrayList<Devices> list, String myTrackerDevice) {
        this.list = list;
        this.callback = changeTracker;
        this.myTrackerDevice = myTrackerDevice;
    }


    @Override
    public void add(Devices device) {
        // The new row appears only after the caller triggers a notify.
        list.add(device);
    }

    @Override
    public void addAll(List<Devices> list) {
        this.list.addAll(list);
    }

    @Override
    public void addPosition(int position, Devices device) {
    }

    @Override
    public void clear() {
            list.clear();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public List<Devices> getList() {
        return list;
    }

    @Override
    public void remove(Devices device) {

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.list_item_changeprovider, parent, false);
        return new ViewHolder(itemView, callback);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.setChangeTrackerRV(list.get(position), myTrackerDevice);
        // Runs after setChangeTrackerRV, so a tap overrides the name match. For example, with the
        // saved tracker at row 0 and a tap on row 2, row 0 is checked by name and then unchecked,
        // and row 2 ends up checked.
        if (lastSelectedPosition > -1)
            holder.getBinding(holder).trackerSelect.setChecked(lastSelectedPosition == position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ListItemChangeproviderBinding binding;
        private Handler.Callback callback;

        public static ListItemChangeproviderBinding getBinding(ViewHolder obj) {
            return obj.binding;
        }

        public ViewHolder(View itemView, Handler.Callback callback) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            this.callback = callback;
        }

        /**
         * trackerId is compared with device.name, so the caller must pass the saved device's name.
         */
        public void setChangeTrackerRV(final Devices device, String trackerId) {
            if (!TextUtils.isEmpty(device.name)) {
                binding.trackerName.setText(device.name);
            } else {
                binding.trackerName.setText("");
            }
            // device.name may be null or empty, so the comparison goes through TextUtils.
            if(TextUtils.equals(device.name, trackerId))
            {
                binding.trackerSelect.setChecked(true);
            }
            else
            {
                binding.trackerSelect.setChecked(false);
            }
            binding.trackerSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is RecyclerView.NO_POSITION (-1) while a row is pending
                    // removal; storing that turns the position override off.
                    setSelectedPosition(changeTrackerAdapter.this, getAdapterPosition());
                    // Rebinds every row so onBindViewHolder unchecks the previously checked one.
                    notifyDataSetChanged();
                    // Each Handler wraps the callback on the looper of the clicking thread, so
                    // both messages reach handleMessage after this click returns, in the order
                    // sent.
                    new Handler(callback).obtainMessage(7340033, device.name).sendToTarget();
                    new Handler(callback).obtainMessage(7340034, device.pathAPI).sendToTarget();
                }
            });
        }

        public static Handler.Callback getCallback(ViewHolder viewHolder) {
            return viewHolder.callback;
        }
    }
    /**
     * Static so the holder's click listener can set the field on the given adapter instance;
     * returns the stored value.
     */
    public static int setSelectedPosition(changeTrackerAdapter adapter, int lastSelectedPosition) {
        adapter.lastSelectedPosition = lastSelectedPosition;
        return lastSelectedPosition;
    }
}
