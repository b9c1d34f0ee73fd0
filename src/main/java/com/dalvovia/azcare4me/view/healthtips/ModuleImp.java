/*
 * List operations a health-tip adapter exposes: append one or many, insert at a position, remove,
 * clear, and read the list.
 */
package com.dalvovia.azcare4me.view.healthtips;

import com.dalvovia.azcare4me.entity.HealthTips;

import java.util.List;

interface ModuleImp {
    void addAll(List<HealthTips> module);

    void addPosition(int position, HealthTips module);

    void add(HealthTips mHomeActivities);

    void remove(HealthTips module);

    void clear();

    List<HealthTips> getList();
}
