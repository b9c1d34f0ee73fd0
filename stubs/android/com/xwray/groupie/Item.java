/*
 * Stand-in for the list library's data-binding Item (not served by any registry).
 * One row of a GroupAdapter: its layout (also its view type), how to fill the layout's binding,
 * and the directions it may be swiped or dragged in (none unless overridden).
 */
package com.xwray.groupie;

import androidx.databinding.ViewDataBinding;

public abstract class Item<T extends ViewDataBinding> {

    public abstract void bind(T viewBinding, int position);

    public abstract int getLayout();

    public int getSwipeDirs() {
        return 0;
    }

    public int getDragDirs() {
        return 0;
    }
}
