/*
 * Builds the redemption list item binding by finding the layout's views once and handing them to
 * the parent's fields. The layout declares no variables or expressions, so the rebind cycle only
 * tracks a dirty flag: invalidateAll sets it and schedules a rebind, executeBindings clears it,
 * and nothing is ever written to the views.
 */
package com.dalvovia.azcare4me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public class RedemptionListItemBindingImpl extends RedemptionListItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 is reserved for the
   * root, so the eleven ids take slots 1 to 11.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.text_brand_name_title, 1);
    sViewsWithIds.put(R.id.text_brand_name, 2);
    sViewsWithIds.put(R.id.text_clinic_name_title, 3);
    sViewsWithIds.put(R.id.text_clinic_name, 4);
    sViewsWithIds.put(R.id.text_amount_rebate_title, 5);
    sViewsWithIds.put(R.id.text_amount_rebate, 6);
    sViewsWithIds.put(R.id.text_purchase_date_title, 7);
    sViewsWithIds.put(R.id.text_purchase_date, 8);
    sViewsWithIds.put(R.id.text_purchase_quantity_title, 9);
    sViewsWithIds.put(R.id.text_purchase_quantity, 10);
    sViewsWithIds.put(R.id.button_collect, 11);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1, with all bits set, so the binding reports pending work even before invalidateAll
   * runs.
   */
  private long mDirtyFlags = -1L;

  public RedemptionListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks for 12 slots: the root plus the eleven ids listed above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private RedemptionListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot numbers follow layout order, while the parent's parameters are alphabetical, so each
    // cast picks its slot by id; for example, buttonCollect is the first parameter but is read
    // from slot 11.
    super(bindingComponent, root, (Button) bindings[11], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[9]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the marker tag that the inflated layout left on its root view.
    this.mboundView0.setTag(null);
    // Storing this binding under the dataBinding key lets later lookups on the same view return it
    // instead of building another.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variable id and drops the value, because the layout has nothing to bind it to.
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
     // With no observed fields, no change notification ever leads to a rebind.
     return false;
  }
}
