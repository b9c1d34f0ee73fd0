/*
 * Holds non-null references to every view of the activity_ienquiry_detail layout, which include
 * the call and directions buttons, the phone, address and operating-hours texts and a
 * RecyclerView. It also keeps the binding of the included light toolbar. The static inflate and
 * bind overloads that take no component add DataBindingUtil's default component and delegate to
 * the deprecated overloads. Those overloads pass R.layout.activity_ienquiry_detail to the data
 * binding library, which returns the matching concrete binding.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;

/**
 * buttonCall and buttonDirections are LinearLayouts, not Buttons, so a click handler must be set
 * on the container view.
 */
public abstract class ActivityIenquiryDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonCall;

  @NonNull
  public final LinearLayout buttonDirections;

  /**
   * layout is the root ConstraintLayout itself, so the base class exposes the root under this
   * field.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView rvOperatingHours;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textPhoneNo;

  @NonNull
  public final TextView textTitleAddress;

  @NonNull
  public final TextView textTitleClinic;

  @NonNull
  public final TextView textTitleOperatingHours;

  @NonNull
  public final TextView textTitlePhoneNo;

  @NonNull
  public final ToolbarLightBinding toolbars;

  /**
   * The constructor parameters come in alphabetical order by field name, not in layout order; a
   * subclass must pass them in exactly this order.
   */
  public ActivityIenquiryDetailBinding(Object _bindingComponent, View _root,
      LinearLayout buttonCall, LinearLayout buttonDirections,
      ConstraintLayout layout, LinearLayout layoutButton, LinearLayout layoutContent,
      RecyclerView rvOperatingHours, TextView textAddress, TextView textPhoneNo,
      TextView textTitleAddress, TextView textTitleClinic, TextView textTitleOperatingHours,
      TextView textTitlePhoneNo, ToolbarLightBinding toolbars) {
    // One observable local field is tracked: the toolbar binding.
    super(_bindingComponent, _root, 1);
    this.buttonCall = buttonCall;
    this.buttonDirections = buttonDirections;
    this.layout = layout;
    this.layoutButton = layoutButton;
    this.layoutContent = layoutContent;
    this.rvOperatingHours = rvOperatingHours;
    this.textAddress = textAddress;
    this.textPhoneNo = textPhoneNo;
    this.textTitleAddress = textTitleAddress;
    this.textTitleClinic = textTitleClinic;
    this.textTitleOperatingHours = textTitleOperatingHours;
    this.textTitlePhoneNo = textTitlePhoneNo;
    this.toolbars = toolbars;
  }

  @NonNull
  public static ActivityIenquiryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; it is used as the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIenquiryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters from a parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIenquiryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIenquiryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIenquiryDetailBinding>inflateInternal(inflater, R.layout.activity_ienquiry_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityIenquiryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a detached root that the caller must attach.
    return ViewDataBinding.<ActivityIenquiryDetailBinding>inflateInternal(inflater, R.layout.activity_ienquiry_detail, null, false, component);
  }

  @Deprecated
  public static ActivityIenquiryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout instead of creating a new one.
    return (ActivityIenquiryDetailBinding)bind(component, view, R.layout.activity_ienquiry_detail);
  }
}
