/*
 * Routes a view click to one of three NewPurchaseActivity handlers, chosen by the int code fixed
 * at construction, so one listener class can serve several buttons.
 */
package com.dalvovia.azcare4me.view.purchase.purchasehistory;

import android.view.View;

public final class PurchaseActionListener implements View.OnClickListener {
    public final int action;
    public final NewPurchaseActivity activity;

    public PurchaseActionListener(NewPurchaseActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 goes to the photo permission handler and 1 to the date picker; any other value,
        // such as 2 or -1, falls through to the photo upload handler.
        switch (this.action) {
            case 0:
                this.activity.onUploadPhotoPermissionClick(view);
                return;
            case 1:
                this.activity.onPickDateClick(view);
                return;
            default:
                this.activity.onUploadPhotoClick(view);
                return;
        }
    }
}
