/*
 * Finishes the forgot-screen binding by locating its eight views; it has no includes, variables or
 * expressions. The constructor maps the views by id into an array, stores them through the
 * superclass and requests an initial pass. Every later pass only clears the single dirty flag.
 */
package com.dalvovia.azcare4me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public class ActivityForgotBindingImpl extends ActivityForgotBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 7 come from these ids, and slot 0 is the root CoordinatorLayout, which gives the
    // slot count of 8 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progressBar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(R.id.forgotTitle, 4);
    sViewsWithIds.put(R.id.forgotText, 5);
    sViewsWithIds.put(R.id.backBtn, 6);
    sViewsWithIds.put(R.id.submitBtn, 7);
  }
  // views
  @NonNull
  private final CoordinatorLayout mboundView0;

  public ActivityForgotBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityForgotBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
      , (android.widget.Button) bindings[6]
      , (android.widget.ScrollView) bindings[3]
      , (android.widget.EditText) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (android.widget.ProgressBar) bindings[1]
      , (android.widget.Button) bindings[7]
      , (androidx.appcompat.widget.Toolbar) bindings[2]
      );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Clears the root view's tag once mapping has finished with it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit covers the whole binding; once it is set, hasPendingBindings reports true until
        // the next pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so every change report is ignored.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final void executeBindings() {
    // With nothing to bind, a pass only resets the flags and leaves the views as they are.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
  flag 0 (1L): null
  flag mapping end*/
}
