/*
 * Declares the typed view holder for the disclaimer dialog layout. The constructor stores each
 * view with an id as a final field, including three radio options that each have a matching answer
 * field. The static factories either inflate fragment_disclaimer_dialog or bind an existing view
 * tree. Overloads without a component forward to the deprecated ones with DataBindingUtil's
 * default component. No bindable variables are declared, so these fields are the whole interface.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class FragmentDisclaimerDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText otherTxt;

  @NonNull
  public final Button setBtn;

  /**
   * w1, w2 and w3 each come with an EditText of matching name, such as w1AnswerTxt.
   */
  @NonNull
  public final RadioButton w1;

  @NonNull
  public final EditText w1AnswerTxt;

  @NonNull
  public final RadioButton w2;

  @NonNull
  public final EditText w2AnswerTxt;

  @NonNull
  public final RadioButton w3;

  @NonNull
  public final EditText w3AnswerTxt;

  @NonNull
  public final RadioGroup weightGoalRG;

  public FragmentDisclaimerDialogBinding(Object _bindingComponent, View _root,
      ImageView btnExit, LinearLayout layoutTitle, LinearLayout linearLayout, EditText otherTxt,
      Button setBtn, RadioButton w1, EditText w1AnswerTxt, RadioButton w2, EditText w2AnswerTxt,
      RadioButton w3, EditText w3AnswerTxt, RadioGroup weightGoalRG) {
    // 0 means no observable fields are tracked for this layout.
    super(_bindingComponent, _root, 0);
    this.btnExit = btnExit;
    this.layoutTitle = layoutTitle;
    this.linearLayout = linearLayout;
    this.otherTxt = otherTxt;
    this.setBtn = setBtn;
    this.w1 = w1;
    this.w1AnswerTxt = w1AnswerTxt;
    this.w2 = w2;
    this.w2AnswerTxt = w2AnswerTxt;
    this.w3 = w3;
    this.w3AnswerTxt = w3AnswerTxt;
    this.weightGoalRG = weightGoalRG;
  }

  @NonNull
  public static FragmentDisclaimerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDisclaimerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDisclaimerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, both keyed to
    // R.layout.fragment_disclaimer_dialog.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_disclaimer_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDisclaimerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_disclaimer_dialog, null, false, component);
  }

  public static FragmentDisclaimerDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDisclaimerDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated fragment_disclaimer_dialog tree rather than creating one, and
    // casts the result to this type.
    return (FragmentDisclaimerDialogBinding)bind(component, view, R.layout.fragment_disclaimer_dialog);
  }
}
