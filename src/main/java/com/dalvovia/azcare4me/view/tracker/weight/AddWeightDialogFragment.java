/*
 * Shows a dialog where the user enters a weight, prefilled with the last stored value.
 * onCreateDialog inflates the layout and binds three views with ButterKnife, then calls init to
 * wire the buttons; onDestroyView releases those bindings. Saving stores the weight through
 * TrackerUtil and also passes it, as a TrackerItem, to the listener given to setUpdateData.
 */
package com.dalvovia.azcare4me.view.tracker.weight;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.entity.TrackerItem;
import com.dalvovia.azcare4me.util.DatetimeUtil;
import com.dalvovia.azcare4me.util.TrackerUtil;
import com.dalvovia.azcare4me.view.tracker.UpdateDialogWithObjListener;

import org.joda.time.DateTime;

import java.util.Locale;

public class AddWeightDialogFragment extends DialogFragment {

    /**
     * Receives the new TrackerItem; it must be set through setUpdateData before the set button is
     * tapped, since onClick calls it without a null check.
     */
    private UpdateDialogWithObjListener updateDialogListener;

    public Unbinder unbinder;

    @BindView(R.id.exitBtn)
    public ImageView exitBtn;

    @BindView(R.id.currentWeightTv)
    public EditText currentWeightTv;

    @BindView(R.id.setBtn)
    public Button setBtn;

    private void init(AlertDialog dialog) {
        // A stored value of 0 leaves the field empty; otherwise it shows two decimals, e.g. 72.5
        // appears as 72.50.
        if (TrackerUtil.getAddtWeight(getContext()) != 0) {
            Float weightVal = TrackerUtil.getAddtWeight(getContext());
            currentWeightTv.setText(String.format(Locale.US, "%.2f", weightVal));
        }

        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        setBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The weight text is parsed twice, once for local storage and once for the item
                // passed on; id 0 and the current time converted by DatetimeUtil fill the rest of
                // the item. Text that is empty or not a number is ignored.
                try {
                    Float.valueOf(currentWeightTv.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                TrackerUtil.addWeight(getContext(), Float.valueOf(currentWeightTv.getText().toString()));
                TrackerItem trackerItem = new TrackerItem();
                trackerItem.setId(0L);
                trackerItem.setWeight(Float.valueOf(currentWeightTv.getText().toString()));
                trackerItem.setDate(DatetimeUtil.convertDateServer(new DateTime()));
                updateDialogListener.onAdd(trackerItem);
                dialog.dismiss();
            }
        });

    }

    /**
     * Public no-argument constructor, which Android needs to recreate the fragment; newInstance
     * wraps it.
     */
    public AddWeightDialogFragment() {
    }

    public static AddWeightDialogFragment newInstance() {
        return new AddWeightDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View view = getActivity().getLayoutInflater().inflate(R.layout.alert_add_weight, null);

        unbinder = ButterKnife.bind(this, view);

        builder.setView(view);

        AlertDialog dialog = builder.create();

        // init must run after bind, because it reads the bound view fields.
        init(dialog);

        Bundle bundle = new Bundle();
        String screenName = "AddWeightDialogFragment";
        bundle.putString("content_type", screenName);
        MyApplication.getFirebaseInstance().setCurrentScreen(getActivity(), screenName, null);
        MyApplication.getFirebaseInstance().logEvent("select_content", bundle);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone.
        unbinder.unbind();
    }

    public void setUpdateData(UpdateDialogWithObjListener listener) {
        updateDialogListener = listener;
    }

}
