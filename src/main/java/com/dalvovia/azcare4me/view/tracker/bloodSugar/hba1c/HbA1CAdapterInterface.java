/*
 * List operations HbA1CAdapter implements so callers can fill, clear and read its HBA1CItem rows.
 */
package com.dalvovia.azcare4me.view.tracker.bloodSugar.hba1c;

import com.dalvovia.azcare4me.entity.HBA1CItem;

import java.util.List;

public interface HbA1CAdapterInterface {

    void add(HBA1CItem item);

    void addAll(List<HBA1CItem> items);

    void addPosition(int position, HBA1CItem item);

    void remove(HBA1CItem item);

    void clear();

    List<HBA1CItem> getList();
}
