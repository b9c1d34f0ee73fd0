/*
 * Concrete binding for notification_list_item. A nine-slot array is filled by
 * ViewDataBinding.mapBindings using the static id-to-slot map, and the private constructor casts
 * each slot into the parent's matching field. The only state is the dirty-flag word. It starts as
 * pending, is set again by invalidateAll and is cleared by executeBindings, which writes nothing
 * to the views because the layout declares no variables.
 */
package com.dalvovia.azcare4me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public class NotificationListItemBindingImpl extends NotificationListItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots start at 1 because mapBindings puts the root layout in slot 0; the highest slot is 8,
    // which is why the array size passed below is 9.
    sViewsWithIds.put(R.id.image_logo, 1);
    sViewsWithIds.put(R.id.linearLayout4, 2);
    sViewsWithIds.put(R.id.notification_list_item_date, 3);
    sViewsWithIds.put(R.id.text_description, 4);
    sViewsWithIds.put(R.id.layout_button, 5);
    sViewsWithIds.put(R.id.btn_yes, 6);
    sViewsWithIds.put(R.id.btn_no, 7);
    sViewsWithIds.put(R.id.image_thumbnail, 8);
  }

  /**
   * Starts with every bit set, so a newly built binding reports pending work until its first
   * executeBindings call.
   */
  private long mDirtyFlags = -1L;

  public NotificationListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value marks the binding as pending; requestRebind then schedules the rebind.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  private NotificationListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the static map: btn_no sits in slot 7 and becomes btnNo, btn_yes in slot 6
    // becomes btnYes, and slot 0, the root, becomes layoutNotification.
    super(bindingComponent, root, (Button) bindings[7], (Button) bindings[6], (ImageView) bindings[1], (ImageView) bindings[8], (LinearLayout) bindings[5], (ConstraintLayout) bindings[0], (LinearLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
    this.layoutNotification.setTag(null);
    // Storing this binding on the root lets later lookups on that view reuse it.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // With no variables, clearing the flags is the whole update.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports success for every id and discards the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
