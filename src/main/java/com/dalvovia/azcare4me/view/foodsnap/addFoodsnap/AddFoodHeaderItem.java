/*
 * A Groupie list item that shows a single header text. Each time the row is bound, the title given
 * at construction is written into the header view of list_header_no_food.
 */
package com.dalvovia.azcare4me.view.foodsnap.addFoodsnap;

import androidx.annotation.NonNull;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.ListHeaderNoFoodBinding;
import com.xwray.groupie.Item;

public class AddFoodHeaderItem extends Item<ListHeaderNoFoodBinding> {

    private final String title;

    public AddFoodHeaderItem(String title) {
        this.title = title;
    }

    @Override
    public void bind(@NonNull ListHeaderNoFoodBinding viewBinding, int position) {
        viewBinding.header.setText(title);
    }

    @Override
    public int getLayout() {
        return R.layout.list_header_no_food;
    }

}
