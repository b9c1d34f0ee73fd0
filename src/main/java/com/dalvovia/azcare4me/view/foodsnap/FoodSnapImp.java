/*
 * Operations for reading and changing the rows of a food-snap list adapter, implemented by
 * FoodSnapAdapter.
 */
package com.dalvovia.azcare4me.view.foodsnap;

import com.dalvovia.azcare4me.entity.Foodsnap;

import java.util.List;

interface FoodSnapImp {
    void add(Foodsnap item);
    void addAll(List<Foodsnap> list);
    void addPosition(int position, Foodsnap item);
    void clear();
    List<Foodsnap> getList();

    void remove(Foodsnap item);
}
