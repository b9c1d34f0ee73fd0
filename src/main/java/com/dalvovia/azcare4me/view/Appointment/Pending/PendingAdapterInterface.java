/*
 * Operations that a pending-appointment list adapter offers for changing and reading its items.
 * PendingAdapter implements them.
 */
package com.dalvovia.azcare4me.view.Appointment.Pending;

import java.util.List;

public interface PendingAdapterInterface {

    void add(PendingItem d);

    void addAll(List<PendingItem> d);

    void remove(PendingItem d);

    void clear();

    List<PendingItem> getList();

    void addPosition(int position, PendingItem pending);
}
