/*
 * Concrete binding for module_list_item. The static map gives each view id a slot,
 * ViewDataBinding.mapBindings fills a seven-slot array from the view tree, and the private
 * constructor casts those slots into the parent's fields. The layout has no variables, so the
 * dirty flags are the only state: invalidateAll marks work as pending, executeBindings clears it,
 * and nothing is written to the views.
 */
package com.dalvovia.azcare4me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public class ModuleListItemBindingImpl extends ModuleListItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is reserved for the root view, so the ids take slots 1 to 6, and the size 7 passed to
    // mapBindings must reach slot 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.module_img_layout, 1);
    sViewsWithIds.put(R.id.module_img, 2);
    sViewsWithIds.put(R.id.image_play, 3);
    sViewsWithIds.put(R.id.module_title_layout, 4);
    sViewsWithIds.put(R.id.module_title, 5);
    sViewsWithIds.put(R.id.module_desc, 6);
  }

  /**
   * -1L sets every bit, so hasPendingBindings is true until executeBindings() clears the flags to 0.
   */
  private long mDirtyFlags = -1L;

  public ModuleListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reads under the same lock that invalidateAll and executeBindings use to write the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value counts as pending, so 1 is enough here.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  private ModuleListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast reads the slot set in the static map: image_play was put at 3, so bindings[3]
    // becomes imagePlay, while bindings[0], the root, becomes mainLayout.
    super(bindingComponent, root, (ImageView) bindings[3], (FrameLayout) bindings[0], (TextView) bindings[6], (ImageView) bindings[2], (FrameLayout) bindings[1], (TextView) bindings[5], (LinearLayout) bindings[4]);
    this.mainLayout.setTag(null);
    // Tagging the root with this binding lets later lookups on the same view return it instead of
    // mapping again.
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
    // Accepts any variable id and ignores the value, because no variables exist for this layout.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
