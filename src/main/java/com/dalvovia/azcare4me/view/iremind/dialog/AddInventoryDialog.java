/*
 * Shows a dialog for a stock amount and a reminder threshold, each labelled with the given unit
 * and set with plus/minus buttons or by typing. Each number is mirrored in an AtomicInteger: the
 * buttons step it and a text watcher overwrites it as the user types. Results go to the host
 * activity, which must implement InventoryListener because onAttach casts to it. Confirm sends
 * both texts, deactivate sends two empty strings, and cancel sends empty strings with the cancel
 * flag set.
 */
package com.dalvovia.azcare4me.view.iremind.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dalvovia.azcare4me.R;

import java.util.concurrent.atomic.AtomicInteger;

public class AddInventoryDialog extends DialogFragment {
    public String initialAmount;
    public String initialRemindAmount;
    public String unit;
    public AddInventoryDialog.InventoryListener listener;

    /**
     * Counters behind the two fields. They are created in onCreateDialog, so they only hold values
     * once the dialog has been built.
     */
    public AtomicInteger amount;
    public AtomicInteger remindAmount;

    public AddInventoryDialog() {
    }

    /**
     * Both initial strings must be non-null. An empty string starts that counter at 0; any other
     * value must parse as an integer.
     */
    public AddInventoryDialog(String initialAmount, String initialRemindAmount, String unit) {
        this.unit = unit;
        this.initialAmount = initialAmount;
        this.initialRemindAmount = initialRemindAmount;
    }

    private void incrementAmount(EditText amount, View v, View view) {
        quantityIncrement(amount, v, this.amount);
    }

    private void decrementAmount(EditText amount, View v, View view) {
        quantityDecrement(amount, v, this.amount);
    }

    private void incrementRemindAmount(EditText amount, View v, View view) {
        quantityIncrement(amount, v, remindAmount);
    }

    private void decrementRemindAmount(EditText amount, View v, View view) {
        quantityDecrement(amount, v, remindAmount);
    }

    private void quantityIncrement(EditText editTextQuantity, View view, AtomicInteger numberPicker) {
        editTextQuantity.clearFocus();
        closeKeyboard(view);
        editTextQuantity.setText(String.valueOf(numberPicker.incrementAndGet()));
    }

    /**
     * Stops at 0. With the counter at 0, a press only clears focus and hides the keyboard, so the
     * buttons never go below zero.
     */
    private void quantityDecrement(EditText editTextQuantity, View view, AtomicInteger numberPicker) {
        editTextQuantity.clearFocus();
        closeKeyboard(view);
        if (numberPicker.get() != 0) {
            editTextQuantity.setText(String.valueOf(numberPicker.decrementAndGet()));
        }
    }

    /**
     * Uses the dialog's root view for the window token. With no host activity the keyboard is left
     * as it is.
     */
    private void closeKeyboard(View view) {
        if (getActivity() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void confirmClick(EditText num, EditText numRemind, View v) {
        listener.onAddInventory(num.getText().toString(), numRemind.getText().toString(), false);
        dismiss();
    }

    private void deactivateClick(View v) {
        listener.onAddInventory("", "", false);
        dismiss();
    }

    /**
     * Dismisses first and then reports. This is the only path that passes true for cancel.
     */
    private void cancelDialogClick(View v) {
        dismiss();
        listener.onAddInventory("", "", true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws a ClassCastException if the host activity does not implement InventoryListener.
        this.listener = (InventoryListener) getActivity();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("initialAmount", initialAmount);
        outState.putString("initialRemindAmount", initialRemindAmount);
        outState.putString("unit", unit);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            initialAmount = savedInstanceState.getString("initialAmount");
            initialRemindAmount = savedInstanceState.getString("initialRemindAmount");
            unit = savedInstanceState.getString("unit");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_add_inventory, null);

        builder.setView(view);

        TextView unit = view.findViewById(R.id.unit);
        unit.setText(this.unit);
        TextView unitRemind = view.findViewById(R.id.unitRemind);
        unitRemind.setText(this.unit);

        // inventory set
        ImageButton increase = view.findViewById(R.id.increase);
        ImageButton decrease = view.findViewById(R.id.decrease);
        EditText num = view.findViewById(R.id.num);
        amount = new AtomicInteger(0);

        num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field keeps the counter at its last value. Deleting the text and
                // then pressing plus therefore counts up from that value, not from 0.
                if (!s.toString().isEmpty()) {
                    amount.set(Integer.parseInt(s.toString()));
                }
            }
        });

        if (!initialAmount.isEmpty()) {
            // The watcher reads the amount field each time it runs, so it updates this new counter
            // rather than the one created above. For an initial amount of "5", the counter becomes
            // 5, and the next line writes "5", which the watcher stores again.
            amount = new AtomicInteger(Integer.parseInt(initialAmount));
        }

        // Setting the text fires the watcher, which parses it back into the same counter.
        num.setText(String.valueOf(amount.get()));
        increase.setOnClickListener(clicked -> incrementAmount(num, view, clicked));
        decrease.setOnClickListener(clicked -> decrementAmount(num, view, clicked));

        // Remind set
        ImageButton increaseRemind = view.findViewById(R.id.increaseRemind);
        ImageButton decreaseRemind = view.findViewById(R.id.decreaseRemind);
        EditText numRemind = view.findViewById(R.id.numRemind);
        remindAmount = new AtomicInteger(0);

        numRemind.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    remindAmount.set(Integer.parseInt(s.toString()));
                }
            }
        });

        if (!initialRemindAmount.isEmpty()) {
            remindAmount = new AtomicInteger(Integer.parseInt(initialRemindAmount));
        }

        numRemind.setText(String.valueOf(remindAmount.get()));
        increaseRemind.setOnClickListener(clicked -> incrementRemindAmount(numRemind, view, clicked));
        decreaseRemind.setOnClickListener(clicked -> decrementRemindAmount(numRemind, view, clicked));

        Button cancelButton = view.findViewById(R.id.no);
        cancelButton.setOnClickListener(this::cancelDialogClick);
        Button confirmButton = view.findViewById(R.id.yes);
        // Sends the raw text of both fields, which is empty if the user cleared them.
        confirmButton.setOnClickListener(clicked -> confirmClick(num, numRemind, clicked));
        Button deactivateButton = view.findViewById(R.id.deactivate);
        deactivateButton.setOnClickListener(this::deactivateClick);
        return builder.create();
    }

    // Entry points used by the click listener classes.
    public static void cancelDialog(AddInventoryDialog dialog, View view) {
        dialog.cancelDialogClick(view);
    }

    public static void deactivate(AddInventoryDialog dialog, View view) {
        dialog.deactivateClick(view);
    }

    public static void increment(AddInventoryDialog dialog, EditText amount, View v, View view) {
        dialog.incrementAmount(amount, v, view);
    }

    public static void decrement(AddInventoryDialog dialog, EditText amount, View v, View view) {
        dialog.decrementAmount(amount, v, view);
    }

    public static void incrementRemind(AddInventoryDialog dialog, EditText amount, View v, View view) {
        dialog.incrementRemindAmount(amount, v, view);
    }

    public static void decrementRemind(AddInventoryDialog dialog, EditText amount, View v, View view) {
        dialog.decrementRemindAmount(amount, v, view);
    }

    public static void confirm(AddInventoryDialog dialog, EditText num, EditText numRemind, View view) {
        dialog.confirmClick(num, numRemind, view);
    }

    public interface InventoryListener {
        void onAddInventory(String amount, String remindAmount, boolean cancel);
    }
}
