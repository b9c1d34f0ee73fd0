/*
 * Stand-in for the list library's TouchCallback (not served by any registry).
 * An ItemTouchHelper callback that takes each row's swipe and drag directions from its item.
 */
package com.xwray.groupie;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TouchCallback extends ItemTouchHelper.SimpleCallback {

    public TouchCallback() {
        super(0, 0);
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Item item = ((ViewHolder) viewHolder).getItem();
        return item == null ? 0 : item.getSwipeDirs();
    }

    @Override
    public int getDragDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Item item = ((ViewHolder) viewHolder).getItem();
        return item == null ? 0 : item.getDragDirs();
    }
}
