/*
 * Declares the list operations iEnquiryDetailsAdapter exposes for OperatingHoursItem entries:
 * single and bulk add, clear, removal, and direct access to the list.
 */
package com.dalvovia.azcare4me.view.ienquiry.ienquiryDetails;

import java.util.List;

public interface iEnquiryDetailsAdapterInterface {
    void add(OperatingHoursItem iEnquiryDetailsItem);

    void addAll(List<OperatingHoursItem> iEnquiryDetailsItem);

    void addPosition(int position, OperatingHoursItem iEnquiryDetailsItem);

    void clear();

    List<OperatingHoursItem> getList();

    void remove(OperatingHoursItem iEnquiryDetailsItem);
}
