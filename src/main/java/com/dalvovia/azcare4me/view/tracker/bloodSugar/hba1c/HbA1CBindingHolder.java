/*
 * Fills one list row from an HBA1CItem: the log date is parsed as yyyy-MM-dd and written back in
 * that same pattern, and the HbA1c value is shown through its toString.
 */
package com.dalvovia.azcare4me.view.tracker.bloodSugar.hba1c;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.databinding.ListItemHba1cBinding;
import com.dalvovia.azcare4me.entity.HBA1CItem;
import com.dalvovia.azcare4me.util.LangUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class HbA1CBindingHolder extends RecyclerView.ViewHolder {
    private final  ListItemHba1cBinding binding;

    public HbA1CBindingHolder(View view) {
        super(view);
        // The view must be inflated from list_item_hba1c so the generated binding class matches
        // it.
        binding = DataBindingUtil.bind(view);
    }

    public void setBloodGlucose(HBA1CItem hba1cItem) {

        Context context = binding.getRoot().getContext();
        binding.date.setText("");
        if (hba1cItem.getLogDate() != null) {
            try {

                // Parsed with the app's language locale; a date that fails to parse is only logged
                // and the date text is left empty.
                Date date = new SimpleDateFormat("yyyy-MM-dd", new Locale(LangUtils.getLang(context))).parse(hba1cItem.getLogDate());
                SimpleDateFormat output = new SimpleDateFormat("yyyy-MM-dd");
                String mLogDate = output.format(date);
                binding.date.setText(mLogDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        if (hba1cItem.gethBA1C() != null) {
            binding.hba1c.setText(hba1cItem.gethBA1C().toString());
        } else {
            binding.hba1c.setText("");
        }
    }
}
