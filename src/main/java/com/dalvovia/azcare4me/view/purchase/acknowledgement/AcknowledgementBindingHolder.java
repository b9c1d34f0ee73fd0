/*
 * ViewHolder that copies one AcknowledgementItem into the data-binding object of a
 * history_list_item row. It fills the program, clinic and combined date/time text views.
 */
package com.dalvovia.azcare4me.view.purchase.acknowledgement;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.databinding.HistoryListItemBinding;

class AcknowledgementBindingHolder extends RecyclerView.ViewHolder {

    private final HistoryListItemBinding binding;

    public AcknowledgementBindingHolder(View itemView) {
        super(itemView);
        // DataBindingUtil.bind returns the binding only if itemView was inflated from a
        // data-binding layout; the adapter always passes history_list_item.
        binding = DataBindingUtil.bind(itemView);
    }

    public void setHistory(AcknowledgementItem item) {
        Context context = binding.getRoot().getContext();

        // Null fields clear the view's text, so a recycled row never shows an earlier
        // item's values.
        if (item.getProgram() != null) {
            binding.textProgram.setText(item.getProgram());
        } else {
            binding.textProgram.setText("");
        }

        if (item.getClinic() != null) {
            binding.textClinic.setText(item.getClinic());
        } else {
            binding.textClinic.setText("");
        }

        // Date and time are shown together, joined by a comma and space, only when both are
        // present. For example, date "D" and time "T" give "D, T", while a null time leaves the
        // field blank even if the date is set.
        if (item.getDate() != null && item.getTime() != null) {
            binding.textDatetime.setText(item.getDate() + ", " + item.getTime());
        } else {
            binding.textDatetime.setText("");
        }
    }
}
