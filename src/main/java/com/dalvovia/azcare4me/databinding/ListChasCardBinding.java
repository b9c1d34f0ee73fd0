/*
 * Declares the view holder for a card layout: a CardView holding six TextViews, whose ids name a
 * reference number, type, status, and submitted, approved and expired fields, plus a Button. The
 * static bind and inflate overloads resolve the component and call ViewDataBinding with
 * R.layout.list_chas_card, then cast the result to this type. The concrete subclass fills the
 * eight final fields once, in the constructor.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class ListChasCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardApproved;

  @NonNull
  public final TextView cardExpired;

  @NonNull
  public final TextView cardStatus;

  @NonNull
  public final TextView cardSubmitted;

  @NonNull
  public final TextView cardType;

  @NonNull
  public final CardView chasCard;

  @NonNull
  public final TextView chasReferenceNum;

  @NonNull
  public final Button viewCardButton;

  public ListChasCardBinding(Object _bindingComponent, View _root, TextView cardApproved,
      TextView cardExpired, TextView cardStatus, TextView cardSubmitted, TextView cardType,
      CardView chasCard, TextView chasReferenceNum, Button viewCardButton) {
    // Zero observable fields are passed, so no field-change listeners are set up.
    super(_bindingComponent, _root, 0);
    this.cardApproved = cardApproved;
    this.cardExpired = cardExpired;
    this.cardStatus = cardStatus;
    this.cardSubmitted = cardSubmitted;
    this.cardType = cardType;
    this.chasCard = chasCard;
    this.chasReferenceNum = chasReferenceNum;
    this.viewCardButton = viewCardButton;
  }

  public static ListChasCardBinding bind(@NonNull View view) {
    // Uses the default component; the two-argument overload performs the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListChasCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListChasCardBinding)ViewDataBinding.bind(component, view, R.layout.list_chas_card);
  }

  @NonNull
  public static ListChasCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListChasCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is left for the
    // caller to add. With true, it is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListChasCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListChasCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_chas_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListChasCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attachment.
    return (ListChasCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_chas_card, null, false, component);
  }
}
