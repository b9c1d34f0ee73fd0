/*
 * Typed holder for the views of the food_item layout: a title, description, remarks, an image,
 * three icons and several LinearLayouts. The static inflate and bind factories either inflate
 * R.layout.food_item or wrap a view already inflated from it. Each short overload only supplies
 * DataBindingUtil's default component and forwards to a deprecated overload that takes one
 * explicitly. The constructor stores the ten view references it receives, in parameter order.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class FoodItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView foodDesc;

  @NonNull
  public final ImageView foodImg;

  @NonNull
  public final TextView foodRemarks;

  @NonNull
  public final TextView foodTitle;

  @NonNull
  public final ImageView fruitIcon;

  @NonNull
  public final LinearLayout includedLayout;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final LinearLayout moreInfo;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final ImageView vegetableIcon;

  public FoodItemBinding(Object _bindingComponent, View _root,
      TextView foodDesc, ImageView foodImg, TextView foodRemarks, TextView foodTitle,
      ImageView fruitIcon, LinearLayout includedLayout, LinearLayout layoutItem,
      LinearLayout moreInfo, ImageView resultIcon, ImageView vegetableIcon) {
    // Zero observable local fields are reserved, so no data source is watched for this binding.
    super(_bindingComponent, _root, 0);
    this.foodDesc = foodDesc;
    this.foodImg = foodImg;
    this.foodRemarks = foodRemarks;
    this.foodTitle = foodTitle;
    this.fruitIcon = fruitIcon;
    this.includedLayout = includedLayout;
    this.layoutItem = layoutItem;
    this.moreInfo = moreInfo;
    this.resultIcon = resultIcon;
    this.vegetableIcon = vegetableIcon;
  }

  /**
   * Inflates using the default component; with attachToRoot false, root only provides layout
   * parameters for the new item.
   */
  @NonNull
  public static FoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodItemBinding>inflateInternal(inflater, R.layout.food_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, through the two-argument overload.
   */
  @NonNull
  public static FoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FoodItemBinding>inflateInternal(inflater, R.layout.food_item, null, false, component);
  }

  /**
   * Binds an existing food_item view tree using the default component.
   */
  public static FoodItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FoodItemBinding)bind(component, view, R.layout.food_item);
  }
}
