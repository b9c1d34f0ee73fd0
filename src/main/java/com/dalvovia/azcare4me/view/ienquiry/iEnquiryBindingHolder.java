/*
 * Binds one enquiry row by showing the item's clinic name and wiring the details button to open
 * iEnquiryDetailActivity for that item. The binding is made once per view in the constructor and
 * reused each time the row is rebound.
 */
package com.dalvovia.azcare4me.view.ienquiry;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.databinding.IenquiryListItemBinding;
import com.dalvovia.azcare4me.view.ienquiry.ienquiryDetails.iEnquiryDetailActivity;

class iEnquiryBindingHolder extends RecyclerView.ViewHolder {
    private final IenquiryListItemBinding binding;

    public iEnquiryBindingHolder(View view) {
        super(view);
        binding = DataBindingUtil.bind(view);
    }

    public void setIEnquiryList(final iEnquiryItem item) {
        final Context context = binding.getRoot().getContext();

        // A null clinic name clears the text, so a recycled row never shows the previous
        // item's clinic.
        if(item.getClinicName() != null) {
            binding.textClinic.setText(item.getClinicName());
        } else {
            binding.textClinic.setText("");
        }

        // A fresh listener replaces the old one on each bind, so the button opens the item the row
        // currently shows.
        binding.buttonDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iEnquiryDetailActivity.start(context, item);
            }
        });
    }
}
