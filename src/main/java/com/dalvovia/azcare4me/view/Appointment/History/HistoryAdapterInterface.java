package com.dalvovia.azcare4me.view.Appointment.History;

import java.util.List;

/**
 * List operations that HistoryAdapter supplies over its HistoryItem list.
 */
public interface HistoryAdapterInterface {

    /**
     * Add List items.
     *
     * @param item object  the parameter passed
     */
    void add(HistoryItem item);

    /**
     * Add all List items.
     *
     * @param list object  the parameter passed
     */
    void addAll(List<HistoryItem> list);

    /**
     * Add item by position.
     *
     * @param position int  the parameter passed
     * @param item     object  the parameter passed
     */
    void addPosition(int position, HistoryItem item);

    /**
     * clear all List Items.
     */
    void clear();

    /**
     * Get List item.
     *
     * @return object
     */
    List<HistoryItem> getList();

    /**
     * Remove item.
     *
     * @param HistoryItem object  the parameter passed
     */
    void remove(HistoryItem HistoryItem);
}
