/*
 * Asks the user to confirm deleting a medicine. Confirming queues a background delete job for the
 * given id and closes the dialog without waiting for the result; cancelling only closes it.
 * Nothing is reported back to the caller.
 */
package com.dalvovia.azcare4me.view.iremind.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.network.DeleteMedicineNetwork;

public class DeleteMedicationDialog extends DialogFragment {
    private String myMedicineId;

    public DeleteMedicationDialog() {
    }

    public DeleteMedicationDialog(String myMedicineId) {
        this.myMedicineId = myMedicineId;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("myMedicineId", myMedicineId);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            myMedicineId = savedInstanceState.getString("myMedicineId");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_delete_medication, null);
        builder.setView(view);

        Button cancel = view.findViewById(R.id.no);
        cancel.setOnClickListener(this::onDismissClick);
        Button delete =  view.findViewById(R.id.yes);
        delete.setOnClickListener(this::onDeleteClick);

        return builder.create();
    }

    private void onDeleteClick(View v) {
        // The job is queued before dismiss, and dismiss does not wait for the job to finish.
        MyApplication.addJobInBackground(new DeleteMedicineNetwork(1, myMedicineId));
        dismiss();
    }

    private void onDismissClick(View v) {
        dismiss();
    }

    // Entry points used by the click listener classes.
    public static void dismissDialog(DeleteMedicationDialog dialog, View view) {
        dialog.onDismissClick(view);
    }

    public static void deleteMedicine(DeleteMedicationDialog dialog, View view) {
        dialog.onDeleteClick(view);
    }
}
