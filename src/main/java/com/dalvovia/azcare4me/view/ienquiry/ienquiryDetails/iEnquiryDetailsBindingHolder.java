/*
 * Fills one operating-hours row with the day name from dayOfWeek and an hours text from the open
 * flag and times. The binding is created once per view and reused on each rebind.
 */
package com.dalvovia.azcare4me.view.ienquiry.ienquiryDetails;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.databinding.IenquiryDetailsListItemBinding;

class iEnquiryDetailsBindingHolder extends RecyclerView.ViewHolder{
    private final IenquiryDetailsListItemBinding binding;

    public iEnquiryDetailsBindingHolder(View view) {
        super(view);
        binding = DataBindingUtil.bind(view);
    }

    public void setIEnquiryDetailsList(final OperatingHoursItem item) {
        // dayOfWeek counts from 0 for Sunday up to 6 for Saturday, and other values set no day
        // text.
        if(item.getDayOfWeek() == 0) {
            binding.textDay.setText("Sunday");
        } else if(item.getDayOfWeek() == 1) {
            binding.textDay.setText("Monday");
        } else if(item.getDayOfWeek() == 2) {
            binding.textDay.setText("Tuesday");
        } else if(item.getDayOfWeek() == 3) {
            binding.textDay.setText("Wednesday");
        } else if(item.getDayOfWeek() == 4) {
            binding.textDay.setText("Thursday");
        } else if(item.getDayOfWeek() == 5) {
            binding.textDay.setText("Friday");
        }else if(item.getDayOfWeek() == 6) {
            binding.textDay.setText("Saturday");
        }

        // Only isOpen equal to 1 counts as open, and any other value shows "Close". For example,
        // isOpen 1 with "09:00" and "17:00" shows "09:00 - 17:00", while a missing time shows "No
        // info available".
        if (item.getIsOpen() == 1) {
            if(item.getOpenTime() != null && item.getCloseTime() != null) {
                binding.textHour.setText(item.getOpenTime() + " - " + item.getCloseTime());
            } else {
                binding.textHour.setText("No info available");
            }
        }
        else {
            binding.textHour.setText("Close");
        }
    }
}
