/*
 * Binds one redemption row. Five title/value pairs from RedemptionDetailsItemData fill fixed text
 * views in order: title1/value1 go to the brand name views and so on through clinic, rebate
 * amount, purchase date and quantity. A string flag shows or hides the collect button, and a tap
 * forwards the row's redemption id to the Handler.Callback passed in by the adapter.
 */
package com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.redemption;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.databinding.RedemptionListItemBinding;

class PurchaseHistoryRedemptionBindingHolder extends RecyclerView.ViewHolder {

    private final RedemptionListItemBinding binding;

    public PurchaseHistoryRedemptionBindingHolder(@NonNull View v) {
        super(v);
        // Binds to the view the adapter already inflated rather than inflating again, so the
        // layout must be a data-binding layout for the generated binding to exist.
        this.binding = DataBindingUtil.bind(v);
    }

    public void setHistory(Handler.Callback callback, RedemptionDetailsItemData data) {
        final Context context = this.binding.getRoot().getContext();

        // Fields that are null clear the text, so a recycled view shows no value from another row.
        if (data.getTitle1() != null) {
            this.binding.textBrandNameTitle.setText(data.getTitle1());
        } else {
            this.binding.textBrandNameTitle.setText("");
        }

        if (data.getValue1() != null) {
            this.binding.textBrandName.setText(data.getValue1());
        } else {
            this.binding.textBrandName.setText("");
        }

        if (data.getTitle2() != null) {
            this.binding.textClinicNameTitle.setText(data.getTitle2());
        } else {
            this.binding.textClinicNameTitle.setText("");
        }

        if (data.getValue2() != null) {
            this.binding.textClinicName.setText(data.getValue2());
        } else {
            this.binding.textClinicName.setText("");
        }

        if (data.getTitle3() != null) {
            this.binding.textAmountRebateTitle.setText(data.getTitle3());
        } else {
            this.binding.textAmountRebateTitle.setText("");
        }

        if (data.getValue3() != null) {
            this.binding.textAmountRebate.setText(data.getValue3());
        } else {
            this.binding.textAmountRebate.setText("");
        }

        if (data.getTitle4() != null) {
            this.binding.textPurchaseDateTitle.setText(data.getTitle4());
        } else {
            this.binding.textPurchaseDateTitle.setText("");
        }

        if (data.getValue4() != null) {
            this.binding.textPurchaseDate.setText(data.getValue4());
        } else {
            this.binding.textPurchaseDate.setText("");
        }

        if (data.getTitle5() != null) {
            this.binding.textPurchaseQuantityTitle.setText(data.getTitle5());
        } else {
            this.binding.textPurchaseQuantityTitle.setText("");
        }

        if (data.getValue5() != null) {
            this.binding.textPurchaseQuantity.setText(data.getValue5());
        } else {
            this.binding.textPurchaseQuantity.setText("");
        }

        // Only the exact string "0" hides the button; any other value, such as "1", shows it.
        if(data.getShowCollectButton().equals("0")) {
            this.binding.buttonCollect.setVisibility(View.GONE);
        } else {
            this.binding.buttonCollect.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on every bind, so a recycled holder always sends the id from
        // its current data, which the anonymous class captures as an effectively final parameter.
        this.binding.buttonCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null id the tap does nothing.
                if (data.getRedemptionId() != null) {
                    // Each tap builds a new Handler on the current thread's looper. obtainMessage
                    // stores 123 in what and the id in obj, and sendToTarget queues it, so the
                    // callback runs in a later loop pass rather than inside onClick.
                    final Message message = new Handler(callback).obtainMessage(123, data.getRedemptionId());
                    message.sendToTarget();
                }
            }
        });
    }
}
