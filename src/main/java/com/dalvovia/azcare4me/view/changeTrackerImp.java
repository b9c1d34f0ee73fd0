package com.dalvovia.azcare4me.view;

import com.dalvovia.azcare4me.entity.Devices;

import java.util.List;

/**
 * List operations that changeTrackerAdapter supplies over its Devices list, in addition to the
 * RecyclerView adapter methods.
 */
interface changeTrackerImp {

        /**
         * Add List items.
         *
         * @param item object  the parameter passed
         */
        void add(Devices item);

        /**
         * Add all List items.
         *
         * @param list object  the parameter passed
         */
        void addAll(List<Devices> list);

        /**
         * Add item by position.
         *
         * @param position int  the parameter passed
         * @param item     object  the parameter passed
         */
        void addPosition(int position, Devices item);

        /**
         * clear all List Items.
         */
        void clear();

        /**
         * Get List item.
         *
         * @return object
         */
        List<Devices> getList();

        /**
         * Remove item.
         *
         * @param carePlanHistoryItem object  the parameter passed
         */
        void remove(Devices carePlanHistoryItem);
    }
