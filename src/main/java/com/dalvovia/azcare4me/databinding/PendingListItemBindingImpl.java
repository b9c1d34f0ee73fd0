/*
 * Concrete binding for pending_list_item. The static map assigns slots 1 to 10 to the ten text
 * views, ViewDataBinding.mapBindings fills an eleven-slot array from the view tree, and the
 * private constructor casts the slots into the parent's fields. The root LinearLayout in slot 0 is
 * also kept, privately. The dirty flags are the only changing state: invalidateAll sets them and
 * executeBindings clears them, with no values written to views.
 */
package com.dalvovia.azcare4me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public class PendingListItemBindingImpl extends PendingListItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The ten ids take slots 1 to 10, leaving slot 0 for the root; hence the size 11 passed to
    // mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_program_title, 1);
    sViewsWithIds.put(R.id.text_program, 2);
    sViewsWithIds.put(R.id.text_clinic_title, 3);
    sViewsWithIds.put(R.id.text_clinic, 4);
    sViewsWithIds.put(R.id.text_purpose_of_visit_title, 5);
    sViewsWithIds.put(R.id.text_purpose_of_visit, 6);
    sViewsWithIds.put(R.id.text_datetime_title, 7);
    sViewsWithIds.put(R.id.text_datetime, 8);
    sViewsWithIds.put(R.id.text_enrolment_name_title, 9);
    sViewsWithIds.put(R.id.text_status, 10);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits are set, so hasPendingBindings is true until executeBindings() clears the flags to 0.
   */
  private long mDirtyFlags = -1L;

  public PendingListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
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
      // Any nonzero value means pending, so 1 is sufficient.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  private PendingListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are read by slot: text_clinic was mapped to 4 and becomes the first argument,
    // textClinic, while text_status at slot 10 becomes the last, textStatus.
    super(bindingComponent, root, (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[10]);
    // Slot 0 holds the root LinearLayout; the parent has no field for it, so it is kept here.
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag that marked the root during mapping.
    this.mboundView0.setTag(null);
    // Storing this binding on the root lets a later lookup on that view find it again.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and ignores the value, since the layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change needs a rebind.
    return false;
  }
}
