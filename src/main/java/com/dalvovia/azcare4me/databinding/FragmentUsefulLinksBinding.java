/*
 * Holds direct references to the views of the fragment_useful_links layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * short bind and inflate overload fetches DataBindingUtil's default component and forwards to the
 * matching deprecated overload. That overload passes the layout id to the ViewDataBinding base and
 * casts the result to this type. Subclasses receive the views already looked up and must pass them
 * in the constructor's fixed order.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;

public abstract class FragmentUsefulLinksBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final RecyclerView rvCovid19UsefulLink;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * Arguments arrive in field-name order, not layout order, so a subclass must map each found view
   * to the right parameter. The 0 given to super declares that no observable fields are tracked.
   */
  public FragmentUsefulLinksBinding(Object _bindingComponent, View _root,
      ConstraintLayout coordinatorLayout, ImageView imageView13,
      RecyclerView rvCovid19UsefulLink, TextView textView13, TextView textView7, TextView textView8) {
    super(_bindingComponent, _root, 0);
    this.coordinatorLayout = coordinatorLayout;
    this.imageView13 = imageView13;
    this.rvCovid19UsefulLink = rvCovid19UsefulLink;
    this.textView13 = textView13;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  /**
   * Attaches to a view already inflated from fragment_useful_links, using the default component.
   */
  public static FragmentUsefulLinksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUsefulLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever binding the base class returns for this layout id; the component may be null.
   */
  @Deprecated
  public static FragmentUsefulLinksBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUsefulLinksBinding)bind(component, view, R.layout.fragment_useful_links);
  }

  @Deprecated
  @NonNull
  public static FragmentUsefulLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentUsefulLinksBinding)inflateInternal(inflater, R.layout.fragment_useful_links, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUsefulLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUsefulLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return (FragmentUsefulLinksBinding)inflateInternal(inflater, R.layout.fragment_useful_links, null, false, component);
  }
}
