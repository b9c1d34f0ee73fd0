/*
 * Backs the notification RecyclerView with a caller-supplied list and inflates one
 * notification_list_item per row. Each row's parsed item, its type and the click callback are
 * handed to NotificationBindingHolder.
 */
package com.dalvovia.azcare4me.view.notification;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationBindingHolder> implements NotificationAdapterInterface {

    private final ArrayList<Notification> list;
    private Handler.Callback callback;


    /**
     * The list is stored as given, not copied, so the caller's list and getList share the same
     * contents.
     */
    public NotificationAdapter(Handler.Callback callback, ArrayList<Notification> list) {
        this.callback = callback;
        this.list = list;
    }

    @Override
    public void add(Notification item) {
        list.add(item);
        notifyDataSetChanged();
    }

    @Override
    public void addPosition(int position, Notification item) {
    }

    @Override
    public void remove(Notification item) {
        list.remove(item);
    }


    @Override
    public void addAll(List<Notification> moreItems) {
        this.list.addAll(moreItems);
        notifyDataSetChanged();
    }


    @Override
    public List<Notification> getList() {
        return list;
    }

    @Override
    public void clear() {
        // Does not notify the RecyclerView, so the caller must call notifyDataSetChanged
        // afterwards, as NotificationFragment does.
        this.list.clear();
    }

    @Override
    public NotificationBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.notification_list_item, parent, false);
        return new NotificationBindingHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationBindingHolder holder, int position) {
        // getData parses the JSON payload again on every bind, and the cast holds for types 1 to
        // 3, which all parse to NotificationItem.
        Notification notification = list.get(position);
        holder.setUpcoming(callback, (NotificationItem) notification.getData(), notification.getType());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
