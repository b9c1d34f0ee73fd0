/*
 * Stand-in for the list library's Group (not served by any registry).
 * A run of rows in a GroupAdapter; it tells its observer (the adapter) when rows come and go.
 */
package com.xwray.groupie;

public interface Group {

    int getItemCount();

    Item getItem(int position);

    /** The position of the item in this group, or -1. */
    int getPosition(Item item);

    void setGroupDataObserver(GroupDataObserver observer);

    interface GroupDataObserver {

        void onChanged(Group group);

        void onItemInserted(Group group, int position);

        void onItemRemoved(Group group, int position);
    }
}
