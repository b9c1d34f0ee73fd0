/*
 * Stand-in for the list library's data-binding view holder (not served by any registry).
 * Holds the inflated binding of one row and the item last bound to it.
 */
package com.xwray.groupie;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public final T binding;
    private Item<T> item;

    public ViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public Item<T> getItem() {
        return item;
    }

    void bind(Item<T> item, int position) {
        this.item = item;
        item.bind(binding, position);
        binding.executePendingBindings();
    }
}
