/*
 * Operations a ProgramItem list adapter exposes: read its list, add one, add at an index, add
 * many, remove one, or clear.
 */
package com.dalvovia.azcare4me.view.program;

import java.util.List;

public interface ProgramAdapterInterface {
    public List<ProgramItem> getList();

    void add(ProgramItem item);

    void addPosition(int position, ProgramItem item);

    void addAll(List<ProgramItem> items);

    void remove(ProgramItem item);

    void clear();

}
