/*
 * Operations on the adapter's backing item list, so callers can add, remove or read rows without
 * using RecyclerView types.
 */
package com.dalvovia.azcare4me.view.purchase.acknowledgement;

import java.util.List;

public interface AcknowledgementAdapterInterface {
    void add(AcknowledgementItem item);
    void addPosition(int position, AcknowledgementItem item);
    void addAll(List<AcknowledgementItem> items);
    void clear();
    List<AcknowledgementItem> getList();
    void remove(AcknowledgementItem item);
}
