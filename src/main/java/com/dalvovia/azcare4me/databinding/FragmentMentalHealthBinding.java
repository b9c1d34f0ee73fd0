/*
 * Holds typed references to the fragment_mental_health views and offers factories that inflate the
 * layout or attach to an existing tree. There are three linear sections (layout1 to layout3) and
 * three ExpandableLayout widgets. Some parts are plain Views (layoutContent1 and layoutContent2).
 * Others are nested bindings: three LayoutTitleBinding instances and one
 * LayoutMentalHealthContent3Binding. The nested bindings are child objects with their own views
 * and rebind state, and the subclass watches them through four local fields. Every factory ends in
 * ViewDataBinding's bind or inflateInternal with R.layout.fragment_mental_health and casts the
 * result; the non-deprecated overloads add the default component and delegate.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class FragmentMentalHealthBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final ExpandableLayout expandableLayout1;

  @NonNull
  public final ExpandableLayout expandableLayout2;

  @NonNull
  public final ExpandableLayout expandableLayout3;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  /**
   * Typed as plain View, unlike layoutContent3, so no nested binding is available for this content
   * area.
   */
  @NonNull
  public final View layoutContent1;

  @NonNull
  public final View layoutContent2;

  /**
   * A child binding, not a view; its own views are reached through its fields, and its rebind
   * state is tracked by the subclass.
   */
  @NonNull
  public final LayoutMentalHealthContent3Binding layoutContent3;

  /**
   * Each of the three title fields is a separate LayoutTitleBinding instance built from the same
   * layout_title layout.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle1;

  @NonNull
  public final LayoutTitleBinding layoutTitle2;

  @NonNull
  public final LayoutTitleBinding layoutTitle3;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  public FragmentMentalHealthBinding(Object _bindingComponent, View _root,
      ConstraintLayout coordinatorLayout, ExpandableLayout expandableLayout1,
      ExpandableLayout expandableLayout2, ExpandableLayout expandableLayout3, ImageView imageView13,
      LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, View layoutContent1,
      View layoutContent2, LayoutMentalHealthContent3Binding layoutContent3,
      LayoutTitleBinding layoutTitle1, LayoutTitleBinding layoutTitle2,
      LayoutTitleBinding layoutTitle3, TextView textView1, TextView textView2, TextView textView7,
      TextView textView8) {
    // The 4 is the number of observed local fields, one for each nested binding: the three titles
    // and the content-3 binding.
    super(_bindingComponent, _root, 4);
    this.coordinatorLayout = coordinatorLayout;
    this.expandableLayout1 = expandableLayout1;
    this.expandableLayout2 = expandableLayout2;
    this.expandableLayout3 = expandableLayout3;
    this.imageView13 = imageView13;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layoutContent1 = layoutContent1;
    this.layoutContent2 = layoutContent2;
    this.layoutContent3 = layoutContent3;
    this.layoutTitle1 = layoutTitle1;
    this.layoutTitle2 = layoutTitle2;
    this.layoutTitle3 = layoutTitle3;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  @NonNull
  public static FragmentMentalHealthBinding bind(@NonNull View view) {
    // The view must come from fragment_mental_health; the registered default component is passed
    // on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMentalHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout params; attachToRoot decides whether the tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMentalHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and attachToRoot false, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMentalHealthBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding built for R.layout.fragment_mental_health is cast down to this type.
    return (FragmentMentalHealthBinding)bind(component, view, R.layout.fragment_mental_health);
  }

  @Deprecated
  @NonNull
  public static FragmentMentalHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMentalHealthBinding)inflateInternal(inflater, R.layout.fragment_mental_health, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMentalHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout params reach the inflated root.
    return (FragmentMentalHealthBinding)inflateInternal(inflater, R.layout.fragment_mental_health, null, false, component);
  }
}
