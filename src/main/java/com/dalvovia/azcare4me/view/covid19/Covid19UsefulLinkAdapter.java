/*
 * RecyclerView adapter that shows Covid19UrlItem entries from a list supplied by the caller. Each
 * row holder receives the shared Handler.Callback along with its item. The list is kept by
 * reference, so the caller and the adapter always see the same contents.
 */
package com.dalvovia.azcare4me.view.covid19;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class Covid19UsefulLinkAdapter extends RecyclerView.Adapter<Covid19UsefulLinkBindingHolder> implements Covid19UsefulLinkAdapterInterface {
    private final ArrayList<Covid19UrlItem> list;
    private Handler.Callback callback;

    public Covid19UsefulLinkAdapter(Handler.Callback callback, ArrayList<Covid19UrlItem> list) {
        this.callback = callback;
        this.list = list;
    }

    @Override
    public void addPosition(int index, Covid19UrlItem covid19UrlItem) {

    }

    @Override
    public void add(Covid19UrlItem data) {
        // add and addAll redraw the whole list with notifyDataSetChanged rather than notifying
        // only the changed range.
        list.add(data);
        notifyDataSetChanged();
    }

    @Override
    public void addAll(List<Covid19UrlItem> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Covid19UsefulLinkBindingHolder onCreateViewHolder(ViewGroup parent, final int i) {
        // Every row uses the same list_covid_19_useful_link layout, whatever the view type i.
        View itemView = ViewUtils.inflateLayout(parent, R.layout.list_covid_19_useful_link, parent, false);
        return new Covid19UsefulLinkBindingHolder(itemView);
    }

    @Override
    public void onBindViewHolder(Covid19UsefulLinkBindingHolder holder, int position) {
        // position comes from RecyclerView and lies between 0 and getItemCount minus 1 for the
        // current list.
        final Covid19UrlItem covid19UrlItem = list.get(position);
        holder.setCovid19UsefulLink(callback, covid19UrlItem);
    }

    @Override
    public void clear() {
        // clear and remove only change the list and do not notify the RecyclerView, so the rows on
        // screen change only after some notify call.
        list.clear();
    }

    @Override
    public List<Covid19UrlItem> getList() {
        // Returns the adapter's own list, not a copy, so changes made through it bypass
        // notification.
        return list;
    }

    @Override
    public void remove(Covid19UrlItem data) {
        list.remove(data);
    }
}
