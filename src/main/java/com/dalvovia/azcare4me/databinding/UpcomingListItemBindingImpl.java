/*
 * Builds the upcoming list item binding by finding the eleven child views and the LinearLayout
 * root once, then passing them to the parent's fields. The layout declares no variables, so the
 * rebind cycle only toggles a dirty flag: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.dalvovia.azcare4me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public class UpcomingListItemBindingImpl extends UpcomingListItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each id to its slot in the mapBindings array; slot 0 holds the root, so these ids take
   * slots 1 to 11.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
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
    sViewsWithIds.put(R.id.btn_change, 11);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with all bits set, so pending bindings are reported from construction onwards.
   */
  private long mDirtyFlags = -1L;

  public UpcomingListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Requests 12 slots: the root plus the eleven ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private UpcomingListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parameters are alphabetical while slots follow layout order, so for example btnChange comes
    // first but is read from slot 11, and textStatus comes last but is read from slot 10.
    super(bindingComponent, root, (Button) bindings[11], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[10]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the marker tag the inflated layout placed on the root view.
    this.mboundView0.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Marks the binding dirty right away, so the first frame runs executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings for a later frame rather than running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings resets the flag to zero.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
     // Returns false because no observable field is registered to change.
     return false;
  }
}
