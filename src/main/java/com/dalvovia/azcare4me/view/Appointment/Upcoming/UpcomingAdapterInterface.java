/*
 * Mutation and access operations for a list of upcoming appointments, implemented by
 * UpcomingAdapter.
 */
package com.dalvovia.azcare4me.view.Appointment.Upcoming;

import java.util.List;

public interface UpcomingAdapterInterface {
    void add(UpcomingItem mcId);

    void addAll(List<UpcomingItem> mcIdList);

    void addPosition(int index, UpcomingItem data);

    void clear();

    List<UpcomingItem> getList();
    void remove(UpcomingItem data);
}
