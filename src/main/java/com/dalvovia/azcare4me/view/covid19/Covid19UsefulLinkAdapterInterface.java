/*
 * The operations a Covid19UrlItem list adapter offers to add, read, clear and remove items.
 */
package com.dalvovia.azcare4me.view.covid19;

import java.util.List;

public interface Covid19UsefulLinkAdapterInterface {
    void addPosition(int index, Covid19UrlItem appInfo);
    void add(Covid19UrlItem appInfo);
    void addAll(List<Covid19UrlItem> appInfoList);
    void clear();
    List<Covid19UrlItem> getList();
    void remove(Covid19UrlItem appInfo);
}
