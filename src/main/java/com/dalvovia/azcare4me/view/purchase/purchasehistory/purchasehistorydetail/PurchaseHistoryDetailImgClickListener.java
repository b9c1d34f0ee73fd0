package com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail;

import android.view.View;

/**
 * Click listener for a document page: action 0 opens the URL in a viewer, any other action shows it enlarged.
 */
public final class PurchaseHistoryDetailImgClickListener implements View.OnClickListener {

    public final int action;

    public final PurchaseHistoryDetailBindingHolderImg fragment;
    public final String url;

    public PurchaseHistoryDetailImgClickListener(PurchaseHistoryDetailBindingHolderImg fragment, String url, int action) {
        this.action = action;
        this.fragment = fragment;
        this.url = url;
    }

    /**
     * Action 0 is used for PDFs and action 1 for images; any other value also shows the enlarged
     * view.
     */
    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                this.fragment.openInBrowser(this.url, v);
                return;
            default:
                this.fragment.showEnlarge(this.url, v);
                return;
        }
    }
}
