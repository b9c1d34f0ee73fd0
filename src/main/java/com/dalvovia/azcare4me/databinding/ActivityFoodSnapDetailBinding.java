/*
 * Declares the typed view holder for the activity_food_snap_detail layout. It has one final field
 * per view with an id, the binding of the included toolbar, and a nullable handler variable. Every
 * static inflate and bind overload ends in ViewDataBinding, which builds the concrete subclass;
 * that subclass then fills these fields through the constructor. The handler field is the one
 * piece of mutable shared state: the subclass writes it in setHandler and reads it while binding,
 * and getHandler returns it as is.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.foodsnap.foodsnapDetail.FoodSnapDetailInterface;

public abstract class ActivityFoodSnapDetailBinding extends ViewDataBinding {
  /**
   * Stays null until setHandler is called; bindings that run before then see no handler.
   */
  @Bindable
  public FoodSnapDetailInterface mHandler;

  @NonNull
  public final ImageView activityAddFoodSnapBimg;

  @NonNull
  public final LinearLayout activityAddFoodSnapBll;

  @NonNull
  public final TextView activityAddFoodSnapBtv;

  @NonNull
  public final ImageView activityAddFoodSnapDimg;

  @NonNull
  public final LinearLayout activityAddFoodSnapDll;

  @NonNull
  public final TextView activityAddFoodSnapDtv;

  @NonNull
  public final ImageView activityAddFoodSnapLimg;

  @NonNull
  public final LinearLayout activityAddFoodSnapLll;

  @NonNull
  public final TextView activityAddFoodSnapLtv;

  @NonNull
  public final ImageView activityAddFoodSnapSimg;

  @NonNull
  public final LinearLayout activityAddFoodSnapSll;

  @NonNull
  public final TextView activityAddFoodSnapStv;

  @NonNull
  public final LinearLayout activityFoodSnapDetailsLl;

  @NonNull
  public final RadioButton breakfast;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final RadioButton dinner;

  @NonNull
  public final RadioButton lunch;

  @NonNull
  public final RadioButton snack;

  @NonNull
  public final RadioGroup toggle;

  /**
   * Binding of the included toolbar_light layout, held as a nested binding rather than a plain
   * view, so the toolbar's inner views are reached through it.
   */
  @NonNull
  public final ToolbarLightBinding toolbars;

  @NonNull
  public final TextView totalTodayCal;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Receives views already located by the subclass in the inflated hierarchy and only stores them,
   * doing no lookup or null checks of its own.
   */
  public ActivityFoodSnapDetailBinding(Object _bindingComponent, View _root,
      ImageView activityAddFoodSnapBimg, LinearLayout activityAddFoodSnapBll,
      TextView activityAddFoodSnapBtv, ImageView activityAddFoodSnapDimg,
      LinearLayout activityAddFoodSnapDll, TextView activityAddFoodSnapDtv,
      ImageView activityAddFoodSnapLimg, LinearLayout activityAddFoodSnapLll,
      TextView activityAddFoodSnapLtv, ImageView activityAddFoodSnapSimg,
      LinearLayout activityAddFoodSnapSll, TextView activityAddFoodSnapStv,
      LinearLayout activityFoodSnapDetailsLl, RadioButton breakfast, TextView date,
      LinearLayout dateLayout, RadioButton dinner, RadioButton lunch, RadioButton snack,
      RadioGroup toggle, ToolbarLightBinding toolbars, TextView totalTodayCal,
      ViewPager viewpager) {
    // The third argument is the count of observed local fields: 1 here, matching the single nested
    // binding, toolbars, which the subclass handles as local field 0.
    super(_bindingComponent, _root, 1);
    this.activityAddFoodSnapBimg = activityAddFoodSnapBimg;
    this.activityAddFoodSnapBll = activityAddFoodSnapBll;
    this.activityAddFoodSnapBtv = activityAddFoodSnapBtv;
    this.activityAddFoodSnapDimg = activityAddFoodSnapDimg;
    this.activityAddFoodSnapDll = activityAddFoodSnapDll;
    this.activityAddFoodSnapDtv = activityAddFoodSnapDtv;
    this.activityAddFoodSnapLimg = activityAddFoodSnapLimg;
    this.activityAddFoodSnapLll = activityAddFoodSnapLll;
    this.activityAddFoodSnapLtv = activityAddFoodSnapLtv;
    this.activityAddFoodSnapSimg = activityAddFoodSnapSimg;
    this.activityAddFoodSnapSll = activityAddFoodSnapSll;
    this.activityAddFoodSnapStv = activityAddFoodSnapStv;
    this.activityFoodSnapDetailsLl = activityFoodSnapDetailsLl;
    this.breakfast = breakfast;
    this.date = date;
    this.dateLayout = dateLayout;
    this.dinner = dinner;
    this.lunch = lunch;
    this.snack = snack;
    this.toggle = toggle;
    this.toolbars = toolbars;
    this.totalTodayCal = totalTodayCal;
    this.viewpager = viewpager;
  }

  @Nullable
  public FoodSnapDetailInterface getHandler() {
    return mHandler;
  }

  /**
   * Abstract so the implementation can both store the handler and mark it dirty for the next
   * binding pass; null is accepted.
   */
  public abstract void setHandler(@Nullable FoodSnapDetailInterface handler);

  /**
   * Inflates with no parent, without attaching, and with the default component from
   * DataBindingUtil.
   */
  @NonNull
  public static ActivityFoodSnapDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFoodSnapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean no parent layout parameters apply, and the caller
    // must add the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_food_snap_detail, null, false, component);
  }

  @NonNull
  public static ActivityFoodSnapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFoodSnapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_food_snap_detail, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ActivityFoodSnapDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFoodSnapDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library lookup returns a general ViewDataBinding for the layout id, so the result is
    // cast to this type.
    return (ActivityFoodSnapDetailBinding)bind(component, view, R.layout.activity_food_snap_detail);
  }
}
