/*
 * Routes clicks from the quantity dialog's controls to QuantityDialog's static handlers, handing
 * each the dialog, the TextView that shows the quantity and the clicked view.
 */
package com.dalvovia.azcare4me.view.iremind.dialog;

import android.view.View;
import android.widget.TextView;

public final class QuantityClickListener implements View.OnClickListener {
    public final int index;

    public final QuantityDialog dialog;
    public final TextView textView;

    public QuantityClickListener(QuantityDialog quantityDialog, TextView textView,
                                 int index) {
        this.index = index;
        this.dialog = quantityDialog;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        // 0 increments, 1 decrements, and any other index confirms the value.
        switch (index) {
            case 0:
                QuantityDialog.incrementQuantity(dialog, textView, view);
                break;
            case 1:
                QuantityDialog.decrementQuantity(dialog, textView, view);
                break;
            default:
                QuantityDialog.confirmQuantity(dialog, textView, view);
        }
    }
}
