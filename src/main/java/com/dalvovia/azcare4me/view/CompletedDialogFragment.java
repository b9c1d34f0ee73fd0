/*
 * Shows a completion dialog built from the alert_completed layout, with an optional subtitle and
 * an exit button that closes it. ButterKnife binds the views when the dialog is built and unbinds
 * them in onDestroyView. About 2.3 seconds after onCreateDialog, a Timer calls the
 * UpdateDialogListener given through setUpdateData, so callers set it before the dialog is shown.
 */
package com.dalvovia.azcare4me.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvovia.azcare4me.R;

import java.util.Timer;
import java.util.TimerTask;

public class CompletedDialogFragment extends DialogFragment {
    public Unbinder unbinder;
    private UpdateDialogListener updateDialogListener;
    @BindView(R.id.exitBtn)
    public ImageView exitBtn;
    @BindView(R.id.subtitle)
    public TextView subtitle;

    private static final String SUBTITLE = "SUBTITLE";

    /**
     * The subtitle goes in the arguments bundle so it is kept if the fragment is recreated;
     * onCreateDialog reads it back.
     */
    public static CompletedDialogFragment newInstance(String subtitle) {
        CompletedDialogFragment completedDialogFragment = new CompletedDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SUBTITLE, subtitle);
        completedDialogFragment.setArguments(bundle);
        return completedDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View view = inflater.inflate(R.layout.alert_completed, null);
        unbinder = ButterKnife.bind(this, view);
        builder.setView(view);

        // When the key is absent, the subtitle view keeps its layout text.
        if (getArguments().containsKey(SUBTITLE)) {
            subtitle.setText(getArguments().getString(SUBTITLE));
        }

        final AlertDialog dialog = builder.create();
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The task runs once on the Timer's own thread. It cancels the timer so that thread ends,
        // then calls onUpdate there, not on the UI thread, whether or not the dialog has been
        // closed.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                updateDialogListener.onUpdate();
            }
        }, 2300L);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields that ButterKnife.bind set in onCreateDialog.
        unbinder.unbind();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setUpdateData(UpdateDialogListener updateDialogListener) {
        this.updateDialogListener = updateDialogListener;
    }
}
