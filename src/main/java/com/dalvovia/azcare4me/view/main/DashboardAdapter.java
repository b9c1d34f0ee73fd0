/*
 * Binds a list of Menu entries to dashboard grid cells: each cell is inflated from
 * grid_item_dashboard, wrapped in a DashboardItemBindingHolder, and given the Menu at its
 * position. The adapter keeps the list it was handed rather than a copy. That list's size drives
 * getItemCount, and clear() empties that same list before asking the RecyclerView to rebind.
 */
package com.dalvovia.azcare4me.view.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.entity.Menu;
import com.dalvovia.azcare4me.util.Util;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;

import java.util.ArrayList;

public class DashboardAdapter extends RecyclerView.Adapter<DashboardItemBindingHolder> {

    // ======================================================================
    // Fields
    // ======================================================================

    private final ArrayList<Menu> menuList;
    private final Context context;

    // ======================================================================
    // Constructors
    // ======================================================================

    public DashboardAdapter(Context context, ArrayList<Menu> menuList) {
        this.context = context;
        this.menuList = menuList;
    }

    // Slides the item up from below the screen, later items taking longer
    private void runEnterAnimation(View view, int position) {
        // Only positions that exist in the list animate; with six menus, positions 0 to 5 pass.
        if(position <= menuList.size()-1) {
            view.setTranslationY(Util.getScreenHeight(context));
            // Duration grows by 200 ms per position, e.g. position 2 runs (300 + 2 * 100) * 2 =
            // 1000 ms.
            view.animate()
                    .translationY(0)
                    .setInterpolator(new DecelerateInterpolator(3.f))
                    .setDuration((300 + (position * 100)) * 2)
                    .start();
        }
    }

    // ======================================================================
    // Overridden methods
    // ======================================================================

    @Override public DashboardItemBindingHolder onCreateViewHolder(final ViewGroup parent,
            final int viewType) {
        final View view = ViewUtils
                .inflateLayout(parent, R.layout.grid_item_dashboard, parent, false);
        return new DashboardItemBindingHolder(view);
    }

    @Override public void onBindViewHolder(final DashboardItemBindingHolder holder,
            final int position) {
        holder.setDashboardItem(menuList.get(position));
    }

    @Override public int getItemCount() {
        return menuList.size();
    }

    /**
     * Empties the shared list, then notifyDataSetChanged makes the grid drop every cell because
     * getItemCount now returns 0.
     */
    public void clear() {
        menuList.clear();
        notifyDataSetChanged();
    }
}
