/*
 * List operations the notification adapter exposes for adding, removing, reading and clearing
 * Notification rows.
 */
package com.dalvovia.azcare4me.view.notification;

import java.util.List;

public interface NotificationAdapterInterface {

    void add(Notification item);

    void addPosition(int position, Notification item);

    void remove(Notification item);

    void addAll(List<Notification> moreItems);

    List<Notification> getList();

    void clear();
}
