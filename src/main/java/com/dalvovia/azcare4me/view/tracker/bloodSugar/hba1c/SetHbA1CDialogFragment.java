/*
 * Dialog for entering or editing one HbA1c reading. newInstance stores an item's JSON, or null for
 * a new reading, in the arguments; onCreateView decodes it, and init wires the date picker, the
 * exit and save buttons and fills in the fields. Saving checks the input, builds a new HBA1CItem
 * with the chosen date and either the original id or 0, and passes it to the setUpdateData
 * listener as onUpdate or onAdd, so that listener must be set before the user saves. The dialog
 * also reports a screen view and a select-content event to Firebase Analytics.
 */
package com.dalvovia.azcare4me.view.tracker.bloodSugar.hba1c;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.media.SharedCalls;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.DialogSetHba1cBinding;
import com.dalvovia.azcare4me.entity.HBA1CItem;
import com.dalvovia.azcare4me.network.PostUploadHBA1CDataNetwork;
import com.dalvovia.azcare4me.util.AnimationUtils;
import com.dalvovia.azcare4me.util.DatetimeUtil;
import com.dalvovia.azcare4me.view.tracker.UpdateDialogWithObjListener;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Instant;

public class SetHbA1CDialogFragment extends DialogFragment {

    private DialogSetHba1cBinding binding;

    private static final String ITEM = "item";

    private DatePickerDialog datePickerDialog;
    /**
     * The chosen day: it starts as the current instant, or as the edited reading's day, is replaced
     * when a date is picked, and is formatted into logDate on save.
     */
    private Instant dateTime;

    private UpdateDialogWithObjListener updateDialogListener;

    public void setUpdateData(UpdateDialogWithObjListener updateData) {
        this.updateDialogListener = updateData;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Must run before the content view is created, since the window rejects feature requests
        // after content is added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);


        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_set_hba1c, container, false);

        View view = binding.getRoot();

        // The argument's JSON is decoded back into an HBA1CItem; init treats null as a new
        // reading.
        init(getArguments().containsKey(ITEM) ? HBA1CItem.fromJson(getArguments().getString(ITEM)) : null);

        Bundle params = SharedCalls.bundleOf(FirebaseAnalytics.Param.CONTENT_TYPE, SetHbA1CDialogFragment.class.getSimpleName());
        MyApplication.getFirebaseInstance().setCurrentScreen(getActivity(), SetHbA1CDialogFragment.class.getSimpleName(), null);
        MyApplication.getFirebaseInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

        return view;
    }

    public static SetHbA1CDialogFragment newInstance(@Nullable String params) {
        Bundle args = SharedCalls.bundleOf(ITEM, params);

        SetHbA1CDialogFragment fragment = new SetHbA1CDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void init(@Nullable final HBA1CItem data) {

        dateTime = Instant.ofEpochMilli(new DateTime().getMillis());

        binding.date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date each time, not on the date picked before.
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The instant is read from the picker view through DatetimeUtil, not from
                        // the callback's year, month and day, and is shown in the format that
                        // includes the weekday.
                        Date date = new Date(DatetimeUtil.getTimeInMillis(view));
                        dateTime = DateTimeUtils.toInstant(date);
                        binding.date.setText(DatetimeUtil.formatDateWithDay(dateTime, getActivity()));
                    }
                }, year, month, day);

                datePickerDialog.setTitle(getString(R.string.select_date));

                datePickerDialog.show();
            }
        });

        binding.btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.btnSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: a value over 30 is rejected first, then an empty date
                // or an empty or unreadable value. For example, 31 shows the limit toast even if the date is blank, while
                // 6.5 with a date passes to the save branch.
                if(!TextUtils.isEmpty(binding.editHba1c.getText().toString()) && isNumber(binding.editHba1c.getText().toString()) && Float.parseFloat(binding.editHba1c.getText().toString())  > 30){

                    Toast.makeText(getActivity(), getString(R.string.cannot_input_more_than_30) , Toast.LENGTH_SHORT).show();

                }else if (TextUtils.isEmpty(binding.date.getText().toString()) || TextUtils.isEmpty(binding.editHba1c.getText().toString()) || !isNumber(binding.editHba1c.getText().toString())) {
                    Toast.makeText(getActivity(), getString(R.string.field_requried), Toast.LENGTH_SHORT).show();
                } else {
                    // Formatted from dateTime, the initial or picked instant, not from the date
                    // field's text.
                    String logDate = DatetimeUtil.formatDate(dateTime, getContext());

                    HBA1CItem item = new HBA1CItem();
                    item.sethBA1C(Double.valueOf(binding.editHba1c.getText().toString()));
                    item.setLogDate(logDate);

                    if(data!= null){

                        // Keeping the original id marks this as an edit of that reading; new
                        // readings are sent with id 0.
                        item.setId(data.getId());

                        updateDialogListener.onUpdate(item);
                    }else{
                        item.setId(0L);
                        updateDialogListener.onAdd(item);
                    }

                    // The dialog closes only after a save; when a check fails it stays open with
                    // the entered text.
                    dismiss();
                }
            }
        });

        // Edit mode shows the stored value and date text as they are; add mode leaves the value
        // empty and shows today in the format that includes the weekday.
        if (data != null) {
            binding.editHba1c.setText(data.gethBA1C().toString());
            binding.date.setText(data.getLogDate());
            dateTime = Instant.ofEpochMilli(DatetimeUtil.convertServerDateTimeToDate(data.getLogDate()).getTime());
        } else {
            binding.editHba1c.setText("");
            binding.date.setText(DatetimeUtil.formatDateWithDay(dateTime, getActivity()));
        }
    }

    private static boolean isNumber(String text) {
        try {
            Float.parseFloat(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void callNetwork(String hba1c, String logDate) {
        AnimationUtils.showView(binding.layoutDialogHba1c, binding.progress, false, true);

        MyApplication.addJobInBackground(new PostUploadHBA1CDataNetwork(1, hba1c, logDate));
    }
}
