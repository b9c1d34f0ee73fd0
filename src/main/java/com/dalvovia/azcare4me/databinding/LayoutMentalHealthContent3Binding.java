/*
 * Holds typed references to the seventeen text views of layout_mental_health_content_3: two email
 * fields, eleven phone fields and four website fields. The inflate overloads create the layout,
 * either detached or under a parent, and the bind overloads wrap a tree that already exists. Each
 * path casts the binding that ViewDataBinding creates for this layout id, so every field is set
 * once construction ends. Overloads without a component argument supply DataBindingUtil's default
 * component and forward to the deprecated ones.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class LayoutMentalHealthContent3Binding extends ViewDataBinding {
  @NonNull
  public final TextView email1;

  @NonNull
  public final TextView email2;

  @NonNull
  public final TextView textPhone1;

  @NonNull
  public final TextView textPhone10;

  @NonNull
  public final TextView textPhone11;

  @NonNull
  public final TextView textPhone2;

  @NonNull
  public final TextView textPhone3;

  @NonNull
  public final TextView textPhone4;

  @NonNull
  public final TextView textPhone5;

  @NonNull
  public final TextView textPhone6;

  @NonNull
  public final TextView textPhone7;

  @NonNull
  public final TextView textPhone8;

  @NonNull
  public final TextView textPhone9;

  @NonNull
  public final TextView website1;

  @NonNull
  public final TextView website2;

  @NonNull
  public final TextView website3;

  @NonNull
  public final TextView website4;

  /**
   * Parameters follow the field names sorted as strings, not as numbers: textPhone10 and
   * textPhone11 come right after textPhone1 and before textPhone2. Passing the phone views in
   * numeric order would put the view for 2 into textPhone10. The 0 given to super means no
   * observable fields are tracked, so all seventeen views change only when code sets them
   * directly.
   */
  public LayoutMentalHealthContent3Binding(Object _bindingComponent, View _root,
      TextView email1, TextView email2, TextView textPhone1,
      TextView textPhone10, TextView textPhone11, TextView textPhone2, TextView textPhone3,
      TextView textPhone4, TextView textPhone5, TextView textPhone6, TextView textPhone7,
      TextView textPhone8, TextView textPhone9, TextView website1, TextView website2,
      TextView website3, TextView website4) {
    super(_bindingComponent, _root, 0);
    this.email1 = email1;
    this.email2 = email2;
    this.textPhone1 = textPhone1;
    this.textPhone10 = textPhone10;
    this.textPhone11 = textPhone11;
    this.textPhone2 = textPhone2;
    this.textPhone3 = textPhone3;
    this.textPhone4 = textPhone4;
    this.textPhone5 = textPhone5;
    this.textPhone6 = textPhone6;
    this.textPhone7 = textPhone7;
    this.textPhone8 = textPhone8;
    this.textPhone9 = textPhone9;
    this.website1 = website1;
    this.website2 = website2;
    this.website3 = website3;
    this.website4 = website4;
  }

  @NonNull
  public static LayoutMentalHealthContent3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMentalHealthContent3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root's XML layout params are not resolved, so this
    // overload suits views that are not placed in a container.
    return (LayoutMentalHealthContent3Binding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_mental_health_content_3, null, false, component);
  }

  @NonNull
  public static LayoutMentalHealthContent3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMentalHealthContent3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the tree is already a child of root when the binding is returned;
    // if false, root only resolves layout params.
    return (LayoutMentalHealthContent3Binding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_mental_health_content_3, root, attachToRoot, component);
  }

  public static LayoutMentalHealthContent3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMentalHealthContent3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from layout_mental_health_content_3, whose id tells the
    // superclass which binding class to create.
    return (LayoutMentalHealthContent3Binding)bind(component, view, R.layout.layout_mental_health_content_3);
  }
}
