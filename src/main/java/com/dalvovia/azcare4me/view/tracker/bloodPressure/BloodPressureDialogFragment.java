/*
 * Shows a dialog that explains the blood pressure indicator. It inflates
 * alert_blood_pressure_indicator, binds its exit button and WebView with ButterKnife, and loads a
 * bundled HTML asset with JavaScript enabled. Each time the dialog is built, it also records a
 * screen view and a SELECT_CONTENT event in Firebase Analytics. The dialog is created entirely in
 * onCreateDialog, which also stores the ButterKnife Unbinder. onDestroyView releases that
 * Unbinder, so binding must run before the view is torn down. The fragment takes no arguments;
 * newInstance only constructs it.
 */
package com.dalvovia.azcare4me.view.tracker.bloodPressure;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;

public class BloodPressureDialogFragment extends DialogFragment {

    /**
     * Set in onCreateDialog and released in onDestroyView; unbind clears the bound view fields.
     */
    public Unbinder unbinder;
    @BindView(R.id.exitBtn) public ImageView exitBtn;
    @BindView(R.id.webView) public WebView webView;

    public static BloodPressureDialogFragment newInstance() {
        return new BloodPressureDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflates with a null parent because AlertDialog supplies the container once setView is
        // called.
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.alert_blood_pressure_indicator, null);

        // Must run before exitBtn and webView are used below; until it does, both fields are null.
        unbinder = ButterKnife.bind(this,view);
        builder.setView(view);

        final AlertDialog dialog = builder.create();
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the AlertDialog built here, which closes this dialog fragment's
                // dialog.
                dialog.dismiss();
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);


        String filename = "file:///android_asset/blood_pressure_info.html";
        webView.loadUrl(filename);

        // firebase analytic
        Bundle bundle = new Bundle();
        // The content-type parameter names this fragment, so the SELECT_CONTENT event below can be
        // told apart from other screens.
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "BloodPressureDialogFragment");
        MyApplication.getFirebaseInstance().setCurrentScreen(getActivity(), "BloodPressureDialogFragment", null);
        MyApplication.getFirebaseInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
