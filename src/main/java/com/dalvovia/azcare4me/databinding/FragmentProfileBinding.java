/*
 * Gives the profile screen's twenty-six views as typed public fields plus one bindable handler,
 * along with static factories that inflate fragment_profile or bind an existing view from it. The
 * constructor stores the views a subclass passes in, while storing the handler is left to the
 * subclass through setHandler; getHandler only reads the field. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the versions taking a component are deprecated.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.profile.ProfileInterface;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final Spinner dropdownGender;

  @NonNull
  public final EditText editContactNo;

  @NonNull
  public final EditText fragmentProfileKinContactNo;

  @NonNull
  public final LinearLayout fragmentProfileKinLl;

  @NonNull
  public final EditText fragmentProfileKinName;

  @NonNull
  public final EditText fragmentProfileNationality;

  @NonNull
  public final TextView fragmentProfileNationalityTv;

  @NonNull
  public final EditText fragmentProfileNric;

  @NonNull
  public final TextView fragmentProfileTerminate;

  @NonNull
  public final Guideline glv2;

  @NonNull
  public final Guideline glv8;

  @NonNull
  public final ImageView imageCamera;

  @NonNull
  public final ConstraintLayout layoutProfile;

  @NonNull
  public final TextView name2;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textDisclaimer;

  @NonNull
  public final TextView textDob;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhoneFormat;

  @NonNull
  public final TextView titleContactNo;

  @NonNull
  public final TextView titleDob;

  @NonNull
  public final TextView titleGender;

  @NonNull
  public final TextView titlePatientNric;

  @Bindable
  public ProfileInterface mHandler;

  /**
   * Arguments are positional and many share a type, eleven TextViews and five EditTexts among
   * them, so passing two in swapped order still compiles yet wires each field to the other's view.
   */
  public FragmentProfileBinding(Object _bindingComponent, View _root, Button btnSave,
      Spinner dropdownGender, EditText editContactNo, EditText fragmentProfileKinContactNo,
      LinearLayout fragmentProfileKinLl, EditText fragmentProfileKinName,
      EditText fragmentProfileNationality, TextView fragmentProfileNationalityTv,
      EditText fragmentProfileNric, TextView fragmentProfileTerminate, Guideline glv2, Guideline glv8,
      ImageView imageCamera, ConstraintLayout layoutProfile, TextView name2, ImageView photo,
      ProgressBar progress, ScrollView scrollView, TextView textDisclaimer, TextView textDob,
      TextView textName, TextView textPhoneFormat, TextView titleContactNo, TextView titleDob,
      TextView titleGender, TextView titlePatientNric) {
    // Zero observable fields are registered with the base class; the handler is a plain field, not
    // one of them.
    super(_bindingComponent, _root, 0);
    this.btnSave = btnSave;
    this.dropdownGender = dropdownGender;
    this.editContactNo = editContactNo;
    this.fragmentProfileKinContactNo = fragmentProfileKinContactNo;
    this.fragmentProfileKinLl = fragmentProfileKinLl;
    this.fragmentProfileKinName = fragmentProfileKinName;
    this.fragmentProfileNationality = fragmentProfileNationality;
    this.fragmentProfileNationalityTv = fragmentProfileNationalityTv;
    this.fragmentProfileNric = fragmentProfileNric;
    this.fragmentProfileTerminate = fragmentProfileTerminate;
    this.glv2 = glv2;
    this.glv8 = glv8;
    this.imageCamera = imageCamera;
    this.layoutProfile = layoutProfile;
    this.name2 = name2;
    this.photo = photo;
    this.progress = progress;
    this.scrollView = scrollView;
    this.textDisclaimer = textDisclaimer;
    this.textDob = textDob;
    this.textName = textName;
    this.textPhoneFormat = textPhoneFormat;
    this.titleContactNo = titleContactNo;
    this.titleDob = titleDob;
    this.titleGender = titleGender;
    this.titlePatientNric = titlePatientNric;
  }

  /**
   * Left to the implementing class; nothing in this class assigns mHandler, so until some code
   * does, getHandler returns null.
   */
  public abstract void setHandler(@Nullable ProfileInterface handler);

  @Nullable
  public ProfileInterface getHandler() {
    // Returns the field as is, so a value assigned directly to mHandler is seen here even if
    // setHandler never ran.
    return mHandler;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which may be null when none has been set.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout attributes that need a container's params are not
    // applied and the caller must attach the root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives correct layout params without adding the
    // view, as fragments usually need.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over a view that was inflated from fragment_profile and casts it to this
    // type.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
