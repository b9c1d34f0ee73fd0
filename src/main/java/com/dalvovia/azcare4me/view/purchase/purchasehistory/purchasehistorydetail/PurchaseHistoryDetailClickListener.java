package com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail;

import android.view.View;

/**
 * Click listener for the document pager arrows: index 0 goes to the previous page, any other index to the next.
 */
public final class PurchaseHistoryDetailClickListener implements View.OnClickListener {

    public final int index;

    public final PurchaseHistoryDetailBindingHolder holder;

    public PurchaseHistoryDetailClickListener(PurchaseHistoryDetailBindingHolder holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    /**
     * Any index other than 0 counts as "next", so only 0 and 1 are expected.
     */
    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                this.holder.onPreviousClicked(v);
                return;
            default:
                this.holder.onNextClicked(v);
                return;
        }
    }
}
