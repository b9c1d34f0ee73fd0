/*
 * Declares the list operations a redemption adapter offers its owner: adding one item, several, or
 * one at a position, removing, clearing, and reading the backing list.
 */
package com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.redemption;

import java.util.List;

public interface PurchaseHistoryRedemptionAdapterInterface {
    void add(final RedemptionDetailsItem item);
    void addAll(final List<RedemptionDetailsItem> list);
    void addPosition(final int position,final RedemptionDetailsItem item);
    void remove(final RedemptionDetailsItem item);

    void clear();

    List<RedemptionDetailsItem> getList();
}
