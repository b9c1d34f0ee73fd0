/*
 * Shows a list of Foodsnap entries in a RecyclerView. It keeps the list it was given, gives each
 * row a FoodSnapBindingHolder built from the foodsnap_list_item layout, and fills each row by its
 * position. Callers change the rows through the FoodSnapImp methods, and add and addAll refresh
 * every row after changing the list.
 */
package com.dalvovia.azcare4me.view.foodsnap;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.entity.Foodsnap;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;

import java.util.ArrayList;
import java.util.List;

class FoodSnapAdapter extends RecyclerView.Adapter<FoodSnapBindingHolder> implements FoodSnapImp {
    private final ArrayList<Foodsnap> list;

    /**
     * The list is stored as given, not copied, so the caller and the adapter share the same
     * entries and a change from either side affects both.
     */
    public FoodSnapAdapter(ArrayList<Foodsnap> list){
        this.list = list;
    }

    @Override
    public void add(Foodsnap item) {
        list.add(item);
        notifyDataSetChanged();
    }

    @Override
    public void addAll(List<Foodsnap> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void addPosition(int position, Foodsnap item) {

    }

    @Override
    public void clear() {
        list.clear();
    }

    @NonNull
    @Override
    public FoodSnapBindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FoodSnapBindingHolder(ViewUtils.inflateLayout(parent, R.layout.foodsnap_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FoodSnapBindingHolder holder, int position) {
        holder.setFoodSnap(list.get(position));
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public List<Foodsnap> getList() {
        return list;
    }

    @Override
    public void remove(Foodsnap item) {
        // Removes only the first entry equal to item, and does nothing if no entry matches.
        list.remove(item);
    }
}
