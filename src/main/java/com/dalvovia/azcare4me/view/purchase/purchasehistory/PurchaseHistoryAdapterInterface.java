/*
 * List operations the purchase history adapter exposes, so callers can change its rows without
 * depending on the RecyclerView adapter class.
 */
package com.dalvovia.azcare4me.view.purchase.purchasehistory;

import java.util.List;

public interface PurchaseHistoryAdapterInterface {

    void add(PurchaseHistoryItem object);

    void addAll(List<PurchaseHistoryItem> collection);

    void addPosition(int position, PurchaseHistoryItem object);

    void clear();

    List<PurchaseHistoryItem> getList();

    void remove(PurchaseHistoryItem object);

}
