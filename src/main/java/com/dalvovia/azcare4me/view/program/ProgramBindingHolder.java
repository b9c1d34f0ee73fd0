/*
 * Fills one enrolled-program row in a RecyclerView. The row layout is bound once in the
 * constructor. setHistory then writes the name, date, status and an optional logo, and
 * getProgramID attaches a click handler that reports the given id to the listener.
 */
package com.dalvovia.azcare4me.view.program;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvovia.azcare4me.databinding.PurchaseHistoryNewListItemBinding;

class ProgramBindingHolder extends RecyclerView.ViewHolder {

    private final PurchaseHistoryNewListItemBinding binding;

    public ProgramBindingHolder(@NonNull View itemView) {
        super(itemView);
        // Binding happens once here, so every later bind of this holder reuses the generated view
        // references instead of looking the views up again.
        this.binding = DataBindingUtil.bind(itemView);

    }

    public void setHistory(Handler.Callback callback, ProgramItem history) {
        Context context;
        context = this.binding.getRoot().getContext();
        this.binding.textEnrolmentNameTitle.setText(history.getProgramName());
        // Glide is asked to load only when a logo value exists. The load runs asynchronously into
        // imageLogo and is tied to the row's context.
        if (history.getLogoName() != null) {
            Glide.with(context)
                    .load(history.getLogoName())
                    .into(this.binding.imageLogo);
        } else {
            Glide.with(context).clear(this.binding.imageLogo);
        }

        this.binding.textDate.setText(history.getDateEnrolled());

        this.binding.purchaseHistoryNewListItemEstatus.setText(history.getEnrolmentStatus());

    }

    public void getProgramID(ProgramListener listener, String programID) {
        // Each call replaces any earlier click listener, so a recycled row reports the id from its
        // most recent bind.
        this.binding.layout.setOnClickListener((v) -> {
            listener.viewProgramDetails(programID);
        });
    }

}
