/*
 * Declares the list operations iEnquiryAdapter offers on top of RecyclerView.Adapter, letting
 * callers add, clear, remove and read its iEnquiryItem entries.
 */
package com.dalvovia.azcare4me.view.ienquiry;

import java.util.List;

public interface iEnquiryAdapterInterface {

    void add(iEnquiryItem iEnquiryItem);

    void addAll(List<iEnquiryItem> iEnquiryItem);

    void addPosition(int position, iEnquiryItem iEnquiryItem);

    void clear();

    List<iEnquiryItem> getList();

    void remove(iEnquiryItem iEnquiryItem);
}
