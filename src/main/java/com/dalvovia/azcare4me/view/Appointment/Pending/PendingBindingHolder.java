/*
 * Binds one PendingItem to a pending_list_item view. Clinic name and purpose of visit are written
 * as text, the appointment timestamp is reformatted for display, and the status label is set.
 * PendingAdapter calls setPending every time a row view is bound, so null fields are written as
 * empty text rather than skipped, and a reused view does not keep the previous row's values.
 */
package com.dalvovia.azcare4me.view.Appointment.Pending;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.databinding.PendingListItemBinding;
import com.dalvovia.azcare4me.util.LangUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class PendingBindingHolder extends RecyclerView.ViewHolder {
    private final PendingListItemBinding binding;
    private int status;

    public PendingBindingHolder(View view) {
        super(view);
        binding = DataBindingUtil.bind(view);
    }

    /**
     * Requires a non-null dateAppointment in "yyyy-MM-dd HH:mm:ss" form. A null value throws at
     * the contains check below.
     */
    public void setPending(PendingItem data) {
        Context context = binding.getRoot().getContext();
        if (data.getClinicName() != null) {
            binding.textClinic.setText(data.getClinicName());
        } else {
            binding.textClinic.setText("");
        }
        if (data.getPurposeOfVisit() != null) {
            binding.textPurposeOfVisit.setText(data.getPurposeOfVisit());
        } else {
            binding.textPurposeOfVisit.setText("");
        }
        // A time part of exactly 00:00:00 is treated as a date without a time, so a real midnight
        // appointment also shows only its date.
        if (data.getDateAppointment().contains("00:00:00")) {
            Date date;
            try {
                // Parsing uses the locale of the app language, while both output formats use the
                // device default locale.
                date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(LangUtils.getLang(context))).parse(data.getDateAppointment());
                DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
                binding.textDatetime.setText(outputFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            Date date;
            try {
                date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(LangUtils.getLang(context))).parse(data.getDateAppointment());
                // For example, a time part of 14:30:00 is shown as "/ 02:30 PM" after the day,
                // month and year when the default locale is English.
                DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy / hh:mm a");
                binding.textDatetime.setText(outputFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The label is always the literal "Pending". The item's status field is not read.
        binding.textStatus.setText("Pending");
    }

}
