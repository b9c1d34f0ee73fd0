/*
 * Forwards clicks from the add-inventory editing controls to static handlers on
 * AddInventoryDialog, chosen by the constructor index. Indices 0 to 3 go to increment, decrement,
 * incrementRemind and decrementRemind, and any other value goes to confirm, each given the dialog,
 * the text field, the related view and the clicked view.
 */
package com.dalvovia.azcare4me.view.iremind.dialog;

import android.view.View;
import android.widget.EditText;

public final class AddInventoryEditClickListener implements View.OnClickListener {
    public final int index;

    public final AddInventoryDialog dialog;
    public final EditText editText;
    public final View relatedView;

    public AddInventoryEditClickListener(AddInventoryDialog dialog,
                                         EditText editText, View view, int index) {
        this.index = index;
        this.dialog = dialog;
        this.editText = editText;
        this.relatedView = view;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                AddInventoryDialog.increment(dialog, editText, relatedView, view);
                break;
            case 1:
                AddInventoryDialog.decrement(dialog, editText, relatedView, view);
                break;
            case 2:
                AddInventoryDialog.incrementRemind(dialog, editText, relatedView, view);
                break;
            case 3:
                AddInventoryDialog.decrementRemind(dialog, editText, relatedView, view);
                break;
            default:
                // On this branch relatedView is cast to EditText, so a listener built with an
                // index outside 0 to 3 must be given an EditText as its view, or the click throws
                // ClassCastException.
                AddInventoryDialog.confirm(dialog, editText, (EditText) relatedView, view);
        }
    }
}
