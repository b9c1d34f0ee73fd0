/*
 * Shows an information dialog with an exit button and logs the view to Firebase Analytics.
 * onCreate records the screen and a SELECT_CONTENT event, both named after this class.
 * onCreateDialog inflates the alert_food_indicator layout, binds exitBtn through ButterKnife and
 * wires it to dismiss the dialog. onDestroyView then releases that binding.
 */
package com.dalvovia.azcare4me.view.foodsnap.foodsnapDetail;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;

public class MoreInfoDialogFragment extends DialogFragment {

    @BindView(R.id.exitBtn)
    public ImageView exitBtn;
    public Unbinder unbinder;


    public static MoreInfoDialogFragment newInstance() {
        return new MoreInfoDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The simple class name serves both as the analytics screen name and as the content type
        // of the logged event.
        String MOREINFO = MoreInfoDialogFragment.class.getSimpleName();
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, MOREINFO);
        // getActivity is used directly here, so this assumes the fragment is already attached when
        // onCreate runs.
        MyApplication.getFirebaseInstance().setCurrentScreen(getActivity(), MOREINFO, null /* class override */);
        MyApplication.getFirebaseInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.alert_food_indicator, null);
        // Binding has to come before the click listener below, because exitBtn is only set by this
        // call.
        unbinder = ButterKnife.bind(this, view);
        builder.setView(view);

        AlertDialog dialog = builder.create();

        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears exitBtn; the unbinder comes from onCreateDialog, so it is null if that
        // method never ran.
        unbinder.unbind();
    }


}
