package com.dalvovia.azcare4me.view.purchase.purchasehistory;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvovia.azcare4me.databinding.PurchaseHistoryNewListItemBinding;

/**
 * Holder for a purchase history item
 */
class PurchaseHistoryBindingHolder extends RecyclerView.ViewHolder {

    private PurchaseHistoryNewListItemBinding binding;

    public PurchaseHistoryBindingHolder(View view) {
        super(view);
        // DataBindingUtil.bind expects a view inflated from purchase_history_new_list_item. A
        // different layout would give a binding of another type.
        binding = DataBindingUtil.bind(view);
    }

    public void setHistory(Handler.Callback callback, PurchaseHistoryItem item){

        Context context = binding.getRoot().getContext();

        // A null field clears the view. Because holders are recycled, that view could
        // otherwise still show the previous row's logo or date.
        if(item.getLogoName() != null){
            Glide.with(context).load(item.getLogoName()).into(binding.imageLogo);
        } else {
            Glide.with(context).load((String) null).into(binding.imageLogo);
        }
        if(item.getDateEnrolment()!=null){
            binding.textDate.setText(item.getDateEnrolment());
        } else {
            binding.textDate.setText("");
        }
    }

}
