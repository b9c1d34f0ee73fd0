/*
 * Holds non-null references to the views of the activity_login layout, which include the username
 * and password inputs, login button, progress bar, logo, guidelines, and the forgot, sign-up and
 * version texts. The static inflate and bind overloads without a component add DataBindingUtil's
 * default component and delegate to the deprecated overloads. Those overloads pass
 * R.layout.activity_login to the data binding library. Unlike the other layouts, this one has no
 * included binding and no observable fields.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dalvovia.azcare4me.R;

/**
 * The four Guideline fields are exposed like any other view, so code can read or move them through
 * this binding.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton activityLoginContactusBg;

  @NonNull
  public final TextView activityLoginUnlock;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final Guideline glh775;

  @NonNull
  public final Guideline glv2;

  @NonNull
  public final Guideline glv47;

  @NonNull
  public final Guideline glv925;

  @NonNull
  public final ImageView imageLogo;

  /**
   * The password is a TextInputEditText while the username is a plain EditText, so code that reads
   * them must use the matching types.
   */
  @NonNull
  public final TextInputEditText inputPassword;

  @NonNull
  public final EditText inputUsername;

  @NonNull
  public final ConstraintLayout layoutLogin;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textForgot;

  @NonNull
  public final TextView textSignUp;

  @NonNull
  public final TextView textVersion;

  /**
   * Parameters come in alphabetical order by field name, and a subclass must pass its views in
   * exactly this order.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root,
      ImageButton activityLoginContactusBg, TextView activityLoginUnlock, Button btnLogin,
      ScrollView container, Guideline glh775, Guideline glv2, Guideline glv47, Guideline glv925,
      ImageView imageLogo, TextInputEditText inputPassword, EditText inputUsername,
      ConstraintLayout layoutLogin, ProgressBar progressBar, TextView textForgot,
      TextView textSignUp, TextView textVersion) {
    // The 0 means there are no observable local fields, because this layout includes no other
    // binding that could signal changes.
    super(_bindingComponent, _root, 0);
    this.activityLoginContactusBg = activityLoginContactusBg;
    this.activityLoginUnlock = activityLoginUnlock;
    this.btnLogin = btnLogin;
    this.container = container;
    this.glh775 = glh775;
    this.glv2 = glv2;
    this.glv47 = glv47;
    this.glv925 = glv925;
    this.imageLogo = imageLogo;
    this.inputPassword = inputPassword;
    this.inputUsername = inputUsername;
    this.layoutLogin = layoutLogin;
    this.progressBar = progressBar;
    this.textForgot = textForgot;
    this.textSignUp = textSignUp;
    this.textVersion = textVersion;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; it is used as the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so the caller must attach it, for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library picks the concrete binding for R.layout.activity_login and returns it typed as
    // this class.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root view.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout; the cast narrows the library's general
    // result to this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
