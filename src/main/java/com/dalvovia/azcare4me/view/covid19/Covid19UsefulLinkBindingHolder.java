/*
 * Fills one recycled row of the useful-link list from a Covid19UrlItem, loading its icon with
 * Glide. It forwards a tap on the row to a Handler.Callback as a message carrying the item's link.
 */
package com.dalvovia.azcare4me.view.covid19;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvovia.azcare4me.databinding.ListCovid19UsefulLinkBinding;

class Covid19UsefulLinkBindingHolder extends RecyclerView.ViewHolder {

    private final ListCovid19UsefulLinkBinding binding;

    public Covid19UsefulLinkBindingHolder(View view) {
        super(view);
        binding = (ListCovid19UsefulLinkBinding) DataBindingUtil.bind(view);
    }

    /**
     * Binds one link row; a null title, description or icon clears what the recycled row showed
     * before.
     */
    public void setCovid19UsefulLink(final Handler.Callback callback, final Covid19UrlItem item) {
        Context context = binding.getRoot().getContext();
        if(item.getTitle() != null)
            binding.textTitle.setText(item.getTitle());
        else
            binding.textTitle.setText("");
        if(item.getDescription() != null)
            binding.textDesc.setText(item.getDescription());
        else
            binding.textDesc.setText("");
        if(item.getIcon() != null)
            Glide.with(context).load(item.getIcon()).into(binding.imageLogo);
        else
            Glide.with(context).clear(binding.imageLogo);
        binding.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A Handler is built from the caller's callback on each tap and bound to the
                // looper of the thread handling the click. Code 456 is the value
                // UsefulLinkFragment.handleMessage checks, and obj is the link.
                Handler handler = new Handler(callback);
                handler.obtainMessage(456, item.getLink()).sendToTarget();
            }
        });
    }
}
