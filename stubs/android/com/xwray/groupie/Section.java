/*
 * Stand-in for the list library's Section (not served by any registry).
 * An optional header item followed by child items. With hide-when-empty set, a section without
 * children shows no rows at all (its header included).
 */
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Groupie's Section, this stub has no footer or placeholder, and it holds only single
 * items, whereas the library's Section also takes nested groups as children.
 */
public class Section implements Group {

    private final Item header;
    private final List<Item> children = new ArrayList<>();
    private boolean hideWhenEmpty = false;
    private GroupDataObserver observer;

    public Section() {
        this(null);
    }

    public Section(Item header) {
        this.header = header;
    }

    private int headerCount() {
        return header != null && !isHidden() ? 1 : 0;
    }

    private boolean isHidden() {
        return hideWhenEmpty && children.isEmpty();
    }

    @Override
    public int getItemCount() {
        return isHidden() ? 0 : headerCount() + children.size();
    }

    @Override
    public Item getItem(int position) {
        if (position < headerCount()) {
            return header;
        }
        return children.get(position - headerCount());
    }

    @Override
    public int getPosition(Item item) {
        if (isHidden()) {
            return -1;
        }
        if (item == header) {
            return 0;
        }
        int index = children.indexOf(item);
        return index < 0 ? -1 : headerCount() + index;
    }

    public void setHideWhenEmpty(boolean hide) {
        boolean wasHidden = isHidden();
        hideWhenEmpty = hide;
        if (wasHidden != isHidden() && observer != null) {
            observer.onChanged(this);
        }
    }

    public void add(Item item) {
        add(children.size() + headerCount(), item);
    }

    /** Inserts the item at the position within this section (header included in the count). */
    public void add(int position, Item item) {
        boolean wasHidden = isHidden();
        int index = Math.max(0, Math.min(children.size(), position - headerCount()));
        children.add(index, item);
        if (observer != null) {
            if (wasHidden) {
                observer.onChanged(this);
            } else {
                observer.onItemInserted(this, headerCount() + index);
            }
        }
    }

    public void remove(Item item) {
        int position = getPosition(item);
        if (!children.remove(item)) {
            return;
        }
        if (observer != null) {
            if (isHidden()) {
                observer.onChanged(this);
            } else {
                observer.onItemRemoved(this, position);
            }
        }
    }

    @Override
    public void setGroupDataObserver(GroupDataObserver observer) {
        this.observer = observer;
    }
}
