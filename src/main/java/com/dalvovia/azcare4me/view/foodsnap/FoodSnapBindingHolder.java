/*
 * Binds one Foodsnap to a list row through data binding. The constructor attaches the generated
 * binding to the inflated row. The adapter calls setFoodSnap on each bind, and it writes the date,
 * the three counts and the button colour, then sets the row's click to open the detail screen for
 * that entry.
 */
package com.dalvovia.azcare4me.view.foodsnap;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.FoodsnapListItemBinding;
import com.dalvovia.azcare4me.entity.Foodsnap;
import com.dalvovia.azcare4me.util.DatetimeUtil;
import com.dalvovia.azcare4me.view.foodsnap.foodsnapDetail.FoodSnapDetailActivity;

import org.joda.time.DateTime;

class FoodSnapBindingHolder extends RecyclerView.ViewHolder {

    private final FoodsnapListItemBinding binding;

    public FoodSnapBindingHolder(@NonNull View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView); // call dataBinding to generate the binding
    }

    /**
     * Every field is set on each call because the holder is recycled. A non-empty date is parsed
     * by Joda's DateTime constructor, which expects ISO-8601 text and throws
     * IllegalArgumentException on anything else.
     */
    public void setFoodSnap(final Foodsnap foodsnap){
        // The date row is cleared when empty, so a recycled holder does not keep the previous
        // item's date.
        if (!TextUtils.isEmpty(foodsnap.getDate())) binding.textDate.setText(DatetimeUtil.formatDateWithDay(new DateTime(foodsnap.getDate())));
        else binding.textDate.setText("");

        // Turning a numeric count into text first keeps setText from reading the number as a
        // string resource id.
        binding.goodNo.setText(String.valueOf(foodsnap.getExcellent()));
        binding.moderateNo.setText(String.valueOf(foodsnap.getAverage()));
        binding.badNo.setText(String.valueOf(foodsnap.getBad()));

        // "view" in any case gets yellow, every other value, null included, red.
        if (foodsnap.getStatus()!=null && foodsnap.getStatus().toLowerCase().equals("view"))
            binding.viewBtn.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.capsule_button_yellow));
        else
            binding.viewBtn.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.capsule_button_red));

        // The listener is replaced on each bind and captures this call's foodsnap, so a recycled
        // row opens the entry it now shows.
        binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FoodSnapDetailActivity.start(view.getContext(), foodsnap.toJson());
                
            }
        });
        
    }
}
