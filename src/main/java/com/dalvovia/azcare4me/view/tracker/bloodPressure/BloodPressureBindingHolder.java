/*
 * Fills one blood pressure row from a PointGraphItem. The server date is converted to a full
 * date-time string. The reading is shown as "systolic/diastolic", an exercise icon is toggled, and
 * a colored status image is picked by bloodPressureStatus, which sorts the reading into three
 * bands: 1 (green), 2 (yellow) and 3 (red). Fields with missing input are cleared, so a recycled
 * row does not keep what the earlier binding set there. setBloodPressure
 * is the only entry point, and it is called once per bind by the adapter.
 */
package com.dalvovia.azcare4me.view.tracker.bloodPressure;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.BloodPressureListItemBinding;
import com.dalvovia.azcare4me.entity.PointGraphItem;
import com.dalvovia.azcare4me.util.DatetimeUtil;

import java.util.Date;

import org.joda.time.DateTime;

class BloodPressureBindingHolder extends RecyclerView.ViewHolder {

    private final BloodPressureListItemBinding binding;

    public BloodPressureBindingHolder(@NonNull View itemView) {
        super(itemView);
        // DataBindingUtil.bind attaches the generated binding to the view that the adapter
        // inflated.
        binding = DataBindingUtil.bind(itemView);
    }

    public void setBloodPressure(PointGraphItem pointGraphItem){

        // An empty or null date skips the conversion entirely, and the date view is cleared.
        if (!TextUtils.isEmpty(pointGraphItem.getDate())) {
            Date convertedDate =DatetimeUtil.convertServerDateTimeToDate(pointGraphItem.getDate());
            String date = DatetimeUtil.formatFullDateTime(new DateTime(convertedDate.getTime()));
            binding.date.setText(date);
        } else {
            binding.date.setText("");
        }

        // The text is written only when both values are non-zero; for example, 120/0 clears the
        // text.
        if(!(pointGraphItem.getSystolic()==0||pointGraphItem.getDiastolic()==0)) {
            binding.pressureVal.setText(pointGraphItem.getSystolic() + "/" + pointGraphItem.getDiastolic());
        } else {
            binding.pressureVal.setText("");
        }

        // INVISIBLE rather than GONE keeps the icon's space, so rows stay aligned.
        if(pointGraphItem.getDidExercise()){
            binding.exerciseImg.setVisibility(View.VISIBLE);
        }
        else{
            binding.exerciseImg.setVisibility(View.INVISIBLE);
        }

        int status = bloodPressureStatus(pointGraphItem.getSystolic(),pointGraphItem.getDiastolic());
        switch (status){
            case 1:
                binding.statusImg.setImageDrawable(ContextCompat.getDrawable(binding.getRoot().getContext(),R.drawable.bp_green));
                break;

            case 2:
                binding.statusImg.setImageDrawable(ContextCompat.getDrawable(binding.getRoot().getContext(),R.drawable.bp_yellow));
                break;

            case 3:
                binding.statusImg.setImageDrawable(ContextCompat.getDrawable(binding.getRoot().getContext(),R.drawable.bp_red));
                break;

        }
    }

    /**
     * Checks the bands in order. When diastolic is below 80, the systolic value alone decides: 118
     * gives 1, 125 gives 2, 135 gives 3. A diastolic of 80 or more always gives 3; for example,
     * 125/85 gives 3. Every input therefore lands in 1, 2 or 3. A 0/0 reading, whose text is
     * cleared, still maps to 1.
     */
    private int bloodPressureStatus(int systolic,int diastolic){

        //Recommended Blood Pressure <120/<80
        if(systolic<120&&diastolic<80){
            return 1;
        }
        //Elevated Blood Pressure 120-129/<80
        else if((systolic>=120&&systolic<=129)&&diastolic<80){
            return 2;
        }
        //Hypertension: >=130 or >=80
        else if(systolic>=130||diastolic>=80){
            return 3;
        }
        else {
            return 0;
        }
    }

}
