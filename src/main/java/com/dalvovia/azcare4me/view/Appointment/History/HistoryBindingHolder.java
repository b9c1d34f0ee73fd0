/*
 * Binds one HistoryItem to a history list row through data binding. The constructor attaches the
 * generated binding to the inflated view, and setHistory copies the clinic name, the purpose of
 * visit and a reformatted appointment date into the row's text views. HistoryAdapter creates
 * holders in onCreateViewHolder and calls setHistory on every bind.
 */
package com.dalvovia.azcare4me.view.Appointment.History;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.databinding.HistoryListItemBinding;
import com.dalvovia.azcare4me.util.LangUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class HistoryBindingHolder extends RecyclerView.ViewHolder {

    private final HistoryListItemBinding binding;

    public HistoryBindingHolder(final View itemView) {
        super(itemView);
        // bind returns the binding generated for history_list_item, so that layout must be
        // declared as a data-binding layout.
        binding = DataBindingUtil.bind(itemView);

    }

    /**
     * Fields that are null clear the row's text, so a recycled row does not keep the previous
     * item's text.
     */
    public void setHistory(HistoryItem item) {

        // The context is used only to look up the language for the parser's locale.
        Context context = binding.getRoot().getContext();

        if (item.getClinicName() != null)
            binding.textClinic.setText(item.getClinicName());
        else
            binding.textClinic.setText("");

        if (item.getPurposeOfVisit() != null)
            binding.textPurposeOfVisit.setText(item.getPurposeOfVisit());
        else
            binding.textPurposeOfVisit.setText("");

        if (item.getDateAppointment() != null) {
            // A time of exactly midnight is treated as date-only and shown as day, short month and
            // year. Any other time also gets the 12-hour clock, so a time part of "14:30:00"
            // appears after the date as "/ 02:30 PM".
            if (item.getDateAppointment().contains("00:00:00")) {
                try {

                    Date tempDueDate = null;

                    String strDueDate = item.getDateAppointment();

                    tempDueDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(LangUtils.getLang(context))).parse(strDueDate);

                    // This output formatter has no locale argument, so the month abbreviation
                    // follows the device's default locale, not the language used for parsing.
                    SimpleDateFormat objSDF = new SimpleDateFormat("dd MMM yyyy");

                    String strOutDueDate = objSDF.format(tempDueDate);

                    binding.textDatetime.setText(strOutDueDate);

                } catch (ParseException e) {

                    // Input that does not match "yyyy-MM-dd HH:mm:ss" is only logged to standard
                    // error here.
                    e.printStackTrace();

                }

            } else {
                try {

                    Date tempDueDate = null;

                    String strDueDate = item.getDateAppointment();

                    tempDueDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(LangUtils.getLang(context))).parse(strDueDate);

                    SimpleDateFormat objSDF = new SimpleDateFormat("dd MMM yyyy / hh:mm a");

                    String strOutDueDate = objSDF.format(tempDueDate);

                    binding.textDatetime.setText(strOutDueDate);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else {
            binding.textDatetime.setText("");
        }
    }

}
