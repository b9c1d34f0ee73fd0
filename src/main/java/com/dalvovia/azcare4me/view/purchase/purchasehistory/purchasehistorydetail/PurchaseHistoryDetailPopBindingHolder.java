/*
 * Binds one document entry of the pop-up list: it shows the entry's file name and, when the name
 * is tapped, opens the entry's file URL through DialogUtil.showEnlarge.
 */
package com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.databinding.PurchaseHistoryDetailsPopListItemBinding;
import com.dalvovia.azcare4me.util.DialogUtil;

public class PurchaseHistoryDetailPopBindingHolder extends RecyclerView.ViewHolder {

    private final PurchaseHistoryDetailsPopListItemBinding binding;

    public PurchaseHistoryDetailPopBindingHolder(@NonNull View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public void setHistory (final PurchaseDetailsItemPopData data) {

        // The context comes from the row's root view, so the dialog opens in the context the list
        // is shown in.
        Context context = binding.getRoot().getContext();
        binding.purchaseHistoryDetailBindingHolderTv.setText(data.getDocumentFileName());
        // The listener is replaced on every bind, so a recycled row opens the URL of the entry it
        // currently shows.
        binding.purchaseHistoryDetailBindingHolderTv.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new DialogUtil().showEnlarge(context, data.getDocumentFileURL());
                    }
                }
        );
        }
    }
