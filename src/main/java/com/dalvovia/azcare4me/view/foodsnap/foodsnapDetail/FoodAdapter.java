/*
 * Feeds a RecyclerView with Food rows, one data-bound food_item row per item, showing title,
 * description, image, fruit and vegetable badges and a result icon. The list given to the
 * constructor is kept and appended to by add and addAll, and each of these refreshes the whole
 * list.
 */
package com.dalvovia.azcare4me.view.foodsnap.foodsnapDetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.FoodItemBinding;
import com.dalvovia.azcare4me.entity.Food;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;

import java.util.ArrayList;
import java.util.List;

class FoodAdapter extends RecyclerView.Adapter<FoodAdapter.FoodItemHolder> {

    /**
     * Held by reference, not copied, so the caller's list and the adapter share the same items.
     */
    private final ArrayList<Food> list;
    private final FragmentManager fm;

    public FoodAdapter(FragmentManager fm, ArrayList<Food> list) {
        this.list = list;
        this.fm = fm;
    }

    /**
     * Rebinds every row, so adding many items one by one triggers one full refresh per item.
     */
    public void add(Food item) {
        list.add(item);
        notifyDataSetChanged();
    }

    public void addAll(List<Food> list) {
        this.list.addAll(list);
        // 新增了多个数据之后通知一次
        notifyDataSetChanged();
    }

    @Override
    public FoodItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.food_item, parent, false);
        return new FoodItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final FoodItemHolder vh, int position) {
        final Food item = list.get(position);
        final Context ctx = vh.binding.getRoot().getContext();
        String foodName = (String) item.getFoodDesc();
        // An empty or null title clears the text, so a recycled row never keeps the previous
        // item's title.
        if (item.getFoodDesc() instanceof String && !TextUtils.isEmpty(foodName))
            vh.binding.foodTitle.setText(foodName);
        else
            vh.binding.foodTitle.setText("");
        if (!TextUtils.isEmpty(item.getDesc()))
            vh.binding.foodDesc.setText(item.getDesc());
        else
            vh.binding.foodDesc.setText("");
        // Image loading is left to the Food item, which receives the context and target view.
        item.getImage(ctx, vh.binding.foodImg);
        if (item.isFruit()) {
            vh.binding.fruitIcon.setImageDrawable(ContextCompat.getDrawable(vh.binding.getRoot().getContext(), R.drawable.fruit_icon));
            vh.binding.fruitIcon.setVisibility(View.VISIBLE);
        } else {
            vh.binding.fruitIcon.setVisibility(View.GONE);
        }
        if (item.isVegetable()) {
            vh.binding.vegetableIcon.setImageDrawable(ContextCompat.getDrawable(vh.binding.getRoot().getContext(), R.drawable.vege_icon));
            vh.binding.vegetableIcon.setVisibility(View.VISIBLE);
        } else {
            vh.binding.vegetableIcon.setVisibility(View.GONE);
        }
        // The badge container is hidden only when neither badge applies; a fruit that is not a
        // vegetable keeps it visible with just the fruit icon.
        if (!item.isFruit() && !item.isVegetable()) {
            vh.binding.includedLayout.setVisibility(View.GONE);
        } else {
            vh.binding.includedLayout.setVisibility(View.VISIBLE);
        }

        int drawableId;
        // Checked in order, so the first true flag wins, and an item with no rating flag gets the
        // pending icon.
        if (item.isExcellent()) {
            drawableId = R.drawable.good_result;
        } else if (item.isAverage()) {
            drawableId = R.drawable.moderate_result;
        } else if (item.isBad()) {
            drawableId = R.drawable.bad_result;
        } else {
            drawableId = R.drawable.pending_icon;
        }
        Glide.with(ctx).asBitmap().load(ContextCompat.getDrawable(vh.binding.getRoot().getContext(), drawableId)).into(vh.binding.resultIcon);

        // A positive count replaces the description set above, e.g. 250 gives the total_calories
        // text followed by " 250". INVISIBLE hides the result icon but keeps its space; zero or
        // negative counts leave it visible.
        if (item.getCalories() > 0) {
            vh.binding.resultIcon.setVisibility(View.INVISIBLE);
            vh.binding.foodDesc.setText(vh.binding.getRoot().getContext().getResources().getString(R.string.total_calories) + " " + item.getCalories());
        } else {
            vh.binding.resultIcon.setVisibility(View.VISIBLE);
        }

        vh.binding.moreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a new dialog and shows it on the constructor's FragmentManager
                // with an empty tag.
                MoreInfoDialogFragment.newInstance().show(fm, "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class FoodItemHolder extends RecyclerView.ViewHolder {
        public final FoodItemBinding binding;

        public FoodItemHolder(View view) {
            super(view);
            this.binding = DataBindingUtil.bind(view);
        }
    }
}
