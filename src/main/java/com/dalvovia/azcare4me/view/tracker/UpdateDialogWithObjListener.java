/*
 * Callback carrying an object, for a dialog that updates or adds an entry.
 */
package com.dalvovia.azcare4me.view.tracker;

public interface UpdateDialogWithObjListener {
    void onUpdate(Object object);
    void onAdd(Object object);
}
