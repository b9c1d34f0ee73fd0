/*
 * Contract PurchaseFragment uses to fill PurchaseHistoryDetailAdapter: it adds, clears and removes
 * rows, and sets the showPOP flag handed to each bound row.
 */
package com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail;

import java.util.List;

public interface PurchaseHistoryDetailAdapterInterface {
    public void add(PurchaseDetailsItem group);
    public void addAll(List<PurchaseDetailsItem> results);
    public void addPosition(int pointer,PurchaseDetailsItem group);
    public void clear();
    public List<PurchaseDetailsItem> getList();
    public void remove(PurchaseDetailsItem group);
    public void updatePOPShow(Boolean showPOP);
}
