/*
 * RecyclerView adapter that shows a ProgramItem list in purchase_history_new_list_item rows. Each
 * row is bound through ProgramBindingHolder with the shared Handler.Callback and the
 * ProgramListener. The adapter keeps the caller's own ArrayList, not a copy. add and addAll
 * refresh the view, while remove and clear change the list without notifying, so the caller has to
 * refresh after those.
 */
package com.dalvovia.azcare4me.view.program;

import android.os.Handler;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ProgramAdapter extends RecyclerView.Adapter<ProgramBindingHolder> implements ProgramAdapterInterface {

    /**
     * Same object the caller passed in, so changes made by either side are visible to both.
     */
    private final ArrayList<ProgramItem> list;
    private Handler.Callback callback;
    private ProgramListener listener;

    public ProgramAdapter(Handler.Callback callback, ArrayList<ProgramItem> data, ProgramListener listener) {
        this.callback = callback;
        this.list = data;
        this.listener = listener;

    }

    @Override
    public void addPosition(int position, ProgramItem entity) {

    }

    @Override
    public void add(ProgramItem entity) {
        list.add(entity);
        this.notifyDataSetChanged();
    }

    @Override
    public void addAll(List<ProgramItem> newlist) {
        list.addAll(newlist);
        this.notifyDataSetChanged();
    }

    @Override
    public void remove(ProgramItem entity) {
        list.remove(entity);
    }

    @Override
    public void clear() {
        list.clear();
    }

    @NonNull
    @Override
    public ProgramBindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProgramBindingHolder(
                ViewUtils.inflateLayout
                        (parent, R.layout.purchase_history_new_list_item,
                                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProgramBindingHolder holder, int position) {
        // Each bind passes the callback together with the item, then gives the listener the item's
        // program id.
        ProgramItem item = list.get(position);
        holder.setHistory(callback, item);
        holder.getProgramID(listener, item.getProgramId());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the live backing list, not a copy.
     */
    @Override
    public List<ProgramItem> getList() {
        return list;
    }
}
