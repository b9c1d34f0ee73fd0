/*
 * Binds one appointment row: clinic name, purpose of visit, a formatted date, a fixed status and a
 * change button. A click on the button posts a message with code 123 carrying the item to the
 * Handler.Callback given by the adapter, which lets the fragment open the change screen.
 */
package com.dalvovia.azcare4me.view.Appointment.Upcoming;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.databinding.UpcomingListItemBinding;
import com.dalvovia.azcare4me.util.LangUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class UpcomingBindingHolder extends RecyclerView.ViewHolder {
    private final UpcomingListItemBinding binding;

    public UpcomingBindingHolder(View v) {
        super(v);
        // Needs a view inflated from the upcoming_list_item layout, or the generated binding
        // cannot be used.
        binding = DataBindingUtil.bind(v);

    }

    /**
     * Fills a row; text fields are cleared when null, so a recycled row shows no clinic or
     * purpose when the new item has none.
     */
    public void setUpcoming(final Handler.Callback callback, final UpcomingItem upcomingItem) {
        Context ctx = binding.getRoot().getContext();

        if (upcomingItem.getClinicName() != null)
            this.binding.textClinic.setText(upcomingItem.getClinicName());
        else
            this.binding.textClinic.setText("");

        if (upcomingItem.getPurposeOfVisit() != null)
            this.binding.textPurposeOfVisit.setText(upcomingItem.getPurposeOfVisit());
        else
            this.binding.textPurposeOfVisit.setText("");

        // A stored time of exactly 00:00:00 is treated as date-only. Both branches parse
        // "yyyy-MM-dd HH:mm:ss" in the app language's locale, but format with the default locale.
        if (upcomingItem.getDateAppointment().contains("00:00:00")) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(LangUtils.getLang(ctx)));
                Date d = sdf.parse(upcomingItem.getDateAppointment());
                // Shows only day, abbreviated month and year, such as "05" followed by the month
                // abbreviation and the year.
                SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM yyyy");
                String formattedTime = sdf2.format(d);
                this.binding.textDatetime.setText(formattedTime);
            } catch (ParseException e) {
                // On a parse failure the text is left as it was, so a recycled row can keep the
                // previous item's date.
                e.printStackTrace();
            }
        } else {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(LangUtils.getLang(ctx)));
                Date d = sdf.parse(upcomingItem.getDateAppointment());
                // Adds a 12-hour time, so a stored time of 14:30:00 is shown as "02:30 PM" after
                // the date.
                SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM yyyy / hh:mm a");
                String formattedTime = sdf2.format(d);
                this.binding.textDatetime.setText(formattedTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        // Every upcoming row shows the same status, whatever the item holds.
        this.binding.textStatus.setText("Confirmed");
        this.binding.btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built on click, so the Handler uses the main thread's looper, and handleMessage
                // runs there.
                Handler handler = new Handler(callback);
                // Code 123 must match the case in UpcomingFragment.handleMessage, or the click is
                // ignored.
                handler.obtainMessage(123, upcomingItem).sendToTarget();
            }
        });

    }
}
