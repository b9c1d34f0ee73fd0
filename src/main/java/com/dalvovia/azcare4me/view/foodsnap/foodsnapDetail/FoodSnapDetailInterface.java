/*
 * Click callbacks that take the tapped View, implemented by FoodSnapDetailActivity for back, date
 * changes and adding food.
 */
package com.dalvovia.azcare4me.view.foodsnap.foodsnapDetail;

import android.view.View;

public interface FoodSnapDetailInterface {

    void onBack(View v);

    void onNextDate(View v);

    void onPrevDate(View v);

    void onSetDate(View v);

    void addFood(View v);
}
