/*
 * ButterKnife view binder for NavigationDrawerFragment. The constructor looks up five views by id
 * in source and stores them in the fragment's public fields, failing if a view is missing or has
 * the wrong type. unbind clears those fields and drops the fragment reference, so it can only
 * succeed once.
 */
package com.dalvovia.azcare4me.view.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.widget.CircleImageView;

public class NavigationDrawerFragment_ViewBinding implements Unbinder {
  private NavigationDrawerFragment target;

  @UiThread
  public NavigationDrawerFragment_ViewBinding(NavigationDrawerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted field name appears in that error.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.fragment_navigation_drawer_name, "field 'name_tv'", TextView.class);
    target.userProfileImg = Utils.findRequiredViewAsType(source, R.id.icon, "field 'userProfileImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationDrawerFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImg = null;
    target.username = null;
    target.lv = null;
    target.name_tv = null;
    target.userProfileImg = null;
  }
}
