/*
 * A swipe-left Groupie row for one food in the add-food list, showing the food name and a servings
 * spinner. selectedPosition keeps the spinner choice across rebinds. Choosing an entry past the
 * first writes its parsed number into the FoodItem, which callers read back through getFoodItem
 * and check with isSpinnerEntered.
 */
package com.dalvovia.azcare4me.view.foodsnap.addFoodsnap;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.ListItemFoodBinding;
import com.dalvovia.azcare4me.entity.FoodItem;
import com.xwray.groupie.Item;

public class AddFoodItem extends Item<ListItemFoodBinding> {

    private FoodItem foodItem;
    private Spinner mSpinner;
    /**
     * Index of the chosen spinner entry. It starts at 0, and 0 counts as no choice.
     */
    private int selectedPosition;
    private final ArrayAdapter<String> adapter;

    public AddFoodItem(FoodItem foodItem, Context context) {
        this.foodItem = foodItem;
        adapter = new ArrayAdapter<>(
                context, android.R.layout.simple_spinner_dropdown_item,
                context.getResources().getStringArray(R.array.servings1_5));
    }

    @Override
    public void bind(@NonNull ListItemFoodBinding viewBinding, int position) {
        viewBinding.foodName.setText(foodItem.getFoodName());
        viewBinding.foodMeasurement.setAdapter(adapter);
        // Restores this item's last choice, because the row view may have been showing another
        // item.
        viewBinding.foodMeasurement.setSelection(selectedPosition);
        // Spinner of the row this item was last bound to; only valid after bind has run.
        mSpinner = viewBinding.foodMeasurement;

        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedPosition = position;
                // Index 0 leaves the serving number at its earlier value. Other entries must be
                // integer text, or parseInt throws NumberFormatException. For example, choosing
                // index 3 stores the parsed value of the array's fourth string.
                if (position != 0) {
                    String servingNo = adapter.getItem(position);
                    foodItem.setServingNo(Integer.parseInt(servingNo));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public FoodItem getFoodItem() {
        return foodItem;
    }

    @Override
    public int getLayout() {
        return R.layout.list_item_food;
    }

    @Override
    public int getSwipeDirs() {
        return  ItemTouchHelper.LEFT;
    }

    /**
     * Returns whether a serving entry other than the prompt was picked for this item.
     */
    public boolean isSpinnerEntered() {
        return selectedPosition != 0;
    }

}
