/*
 * Gives typed access to the views of the activity_add_food_snap layout, plus one layout variable,
 * the handler. The views include four radio buttons in a radio group, two check boxes, a search
 * view with a recycler view and a progress bar, image and text views, submit and upload buttons,
 * and an included light toolbar with its own binding. Every inflate overload resolves to
 * ViewDataBinding.inflateInternal with that layout resource, and bind attaches to a view already
 * inflated from it. Subclasses supply the views through the constructor and implement setHandler,
 * while getHandler only reads the stored field.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.foodsnap.addFoodsnap.AddFoodSnapInterface;

public abstract class ActivityAddFoodSnapBinding extends ViewDataBinding {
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
  public final TextView activityAddFoodSnapImgName;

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
  public final RadioButton breakfast;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button chasUploadButton;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final RadioButton dinner;

  @NonNull
  public final ImageView foodImg;

  @NonNull
  public final CheckBox isFruit;

  @NonNull
  public final CheckBox isVegetable;

  @NonNull
  public final RadioButton lunch;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SearchView searchViewBtn;

  @NonNull
  public final RadioButton snack;

  @NonNull
  public final RadioGroup toggle;

  @NonNull
  public final ToolbarLightBinding toolbars;

  @Bindable
  public AddFoodSnapInterface mHandler;

  /**
   * The parameters are in alphabetical order of the field names, from activityAddFoodSnapBimg to
   * toolbars, and a subclass must pass the views in exactly this order.
   */
  public ActivityAddFoodSnapBinding(Object _bindingComponent, View _root,
      ImageView activityAddFoodSnapBimg, LinearLayout activityAddFoodSnapBll,
      TextView activityAddFoodSnapBtv, ImageView activityAddFoodSnapDimg,
      LinearLayout activityAddFoodSnapDll, TextView activityAddFoodSnapDtv,
      TextView activityAddFoodSnapImgName, ImageView activityAddFoodSnapLimg,
      LinearLayout activityAddFoodSnapLll, TextView activityAddFoodSnapLtv,
      ImageView activityAddFoodSnapSimg, LinearLayout activityAddFoodSnapSll,
      TextView activityAddFoodSnapStv, RadioButton breakfast, Button btnSubmit,
      Button chasUploadButton, ConstraintLayout coordinatorLayout, TextView date,
      RadioButton dinner, ImageView foodImg, CheckBox isFruit, CheckBox isVegetable,
      RadioButton lunch, ProgressBar progress, ProgressBar progressSearch, RecyclerView rv,
      NestedScrollView scrollView, SearchView searchViewBtn, RadioButton snack, RadioGroup toggle,
      ToolbarLightBinding toolbars) {
    // The 1 reserves one observed local field slot in ViewDataBinding for this binding.
    super(_bindingComponent, _root, 1);
    this.activityAddFoodSnapBimg = activityAddFoodSnapBimg;
    this.activityAddFoodSnapBll = activityAddFoodSnapBll;
    this.activityAddFoodSnapBtv = activityAddFoodSnapBtv;
    this.activityAddFoodSnapDimg = activityAddFoodSnapDimg;
    this.activityAddFoodSnapDll = activityAddFoodSnapDll;
    this.activityAddFoodSnapDtv = activityAddFoodSnapDtv;
    this.activityAddFoodSnapImgName = activityAddFoodSnapImgName;
    this.activityAddFoodSnapLimg = activityAddFoodSnapLimg;
    this.activityAddFoodSnapLll = activityAddFoodSnapLll;
    this.activityAddFoodSnapLtv = activityAddFoodSnapLtv;
    this.activityAddFoodSnapSimg = activityAddFoodSnapSimg;
    this.activityAddFoodSnapSll = activityAddFoodSnapSll;
    this.activityAddFoodSnapStv = activityAddFoodSnapStv;
    this.breakfast = breakfast;
    this.btnSubmit = btnSubmit;
    this.chasUploadButton = chasUploadButton;
    this.coordinatorLayout = coordinatorLayout;
    this.date = date;
    this.dinner = dinner;
    this.foodImg = foodImg;
    this.isFruit = isFruit;
    this.isVegetable = isVegetable;
    this.lunch = lunch;
    this.progress = progress;
    this.progressSearch = progressSearch;
    this.rv = rv;
    this.scrollView = scrollView;
    this.searchViewBtn = searchViewBtn;
    this.snack = snack;
    this.toggle = toggle;
    this.toolbars = toolbars;
  }

  @NonNull
  public static ActivityAddFoodSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload with the default component, so both paths
    // inflate activity_add_food_snap.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddFoodSnapBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, so the root view comes back detached and bound with
    // the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  @NonNull
  public static ActivityAddFoodSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddFoodSnapBinding>inflateInternal(inflater, R.layout.activity_add_food_snap, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddFoodSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is returned unattached, and the
    // caller must add it to a hierarchy itself.
    return ViewDataBinding.<ActivityAddFoodSnapBinding>inflateInternal(inflater, R.layout.activity_add_food_snap, null, false, component);
  }

  public static ActivityAddFoodSnapBinding bind(@NonNull View view) {
    // Uses the default component and then follows the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddFoodSnapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_add_food_snap, because the binding is
    // looked up by that layout id.
    return (ActivityAddFoodSnapBinding)bind(component, view, R.layout.activity_add_food_snap);
  }

  @Nullable
  public AddFoodSnapInterface getHandler() {
    // Returns the field directly, without locking or observation, and as the annotation states the
    // value can be null.
    return mHandler;
  }

  /**
   * Left abstract, so each subclass decides how a new handler is stored and applied to the views.
   */
  public abstract void setHandler(@Nullable AddFoodSnapInterface handler);
}
