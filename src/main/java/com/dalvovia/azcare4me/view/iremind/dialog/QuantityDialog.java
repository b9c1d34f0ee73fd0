/*
 * A picker for a whole number with plus and minus buttons under a title and a unit label. The
 * starting value is the "quantity" argument when there is one, else 1, and decrementing stops at
 * 1. On confirm the number is packed as the string extra "num". For request codes 100, 200, 300,
 * 600 and 700 it goes straight to the target fragment's onActivityResult; any other code sends it
 * to the host activity's QuantityListener along with the "adapterPosition" argument. Title and
 * unit survive recreation through the saved state.
 */
package com.dalvovia.azcare4me.view.iremind.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dalvovia.azcare4me.R;

import java.util.concurrent.atomic.AtomicInteger;

public class QuantityDialog extends DialogFragment {

    private String title, unit;
    public String quantityText;
    public QuantityListener listener;
    /**
     * Holds the value on screen. It is rebuilt in onCreateDialog from the arguments, so after
     * recreation it starts again from the argument or 1.
     */
    public AtomicInteger quantityCounter;

    public QuantityDialog() {
    }

    /**
     * Title and unit are only held in fields here; onSaveInstanceState carries them across
     * recreation.
     */
    public QuantityDialog(String title, String unit) {
        this.title = title;
        this.unit = unit;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("unit", unit);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement QuantityListener even when replies go to a target
        // fragment, because the cast happens on every attach.
        listener = (QuantityListener) getActivity();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        final View view = inflater.inflate(R.layout.dialog_quantity, null);
        builder.setView(view);
        // Title and unit are restored here, before the labels below read them.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            unit = savedInstanceState.getString("unit");
        }

        if (getArguments() != null) {
            quantityText = getArguments().getString("quantity");
            // The argument must parse as an integer; "3" starts the counter at 3. Callers set
            // arguments only for non-empty values.
            quantityCounter = new AtomicInteger(Integer.parseInt(quantityText));
        } else {
            quantityCounter = new AtomicInteger(1);
        }

        ((TextView) view.findViewById(R.id.title)).setText(title);
        ((TextView) view.findViewById(R.id.unit)).setText(unit);

        ImageButton increase = view.findViewById(R.id.increase);
        ImageButton decrease = view.findViewById(R.id.decrease);
        TextView num = view.findViewById(R.id.num);
        num.setText(String.valueOf(quantityCounter.get()));
        increase.setOnClickListener(v -> onIncreaseClick(num, v));
        decrease.setOnClickListener(v -> onDecreaseClick(num, v));

        Button no = view.findViewById(R.id.no);
        no.setOnClickListener(v -> dismiss());
        Button yes = view.findViewById(R.id.yes);
        yes.setOnClickListener(v -> onConfirmClick(num, v));

        return builder.create();
    }

    private void onIncreaseClick(TextView num, View v) {
        num.setText(String.valueOf(quantityCounter.incrementAndGet()));
    }

    private void onDecreaseClick(TextView num, View v) {
        // Keeps the value at least 1: from 2 a press gives 1, and at 1 the press does nothing.
        if (quantityCounter.get() != 1) {
            num.setText(String.valueOf(quantityCounter.decrementAndGet()));
        }
    }

    private void onConfirmClick(TextView num, View v) {
        Intent intent = new Intent();
        // Put as a String, since the receivers read it with getStringExtra.
        intent.putExtra("num", num.getText().toString());

        // Each listed code is passed back unchanged, so the target fragment can tell which field
        // the number belongs to. These branches need a target fragment to have been set.
        switch (getTargetRequestCode()) {
            case 100: {
                getTargetFragment().onActivityResult(100, Activity.RESULT_OK, intent);
                break;
            }
            case 200: {
                getTargetFragment().onActivityResult(200, Activity.RESULT_OK, intent);
                break;
            }
            case 300: {
                getTargetFragment().onActivityResult(300, Activity.RESULT_OK, intent);
                break;
            }
            case 600: {
                getTargetFragment().onActivityResult(600, Activity.RESULT_OK, intent);
                break;
            }
            case 700: {
                getTargetFragment().onActivityResult(700, Activity.RESULT_OK, intent);
                break;
            }
            default: {
                // Without arguments the position defaults to 0; a missing key in existing
                // arguments also reads as 0.
                int adapterPosition = getArguments() != null ? getArguments().getInt("adapterPosition") : 0;
                listener.getQuantity(adapterPosition, String.valueOf(num.getText()));
                break;
            }
        }
        dismiss();
    }

    // Entry points used by the click listener classes.
    public static void incrementQuantity(QuantityDialog dialog, TextView num, View view) {
        dialog.onIncreaseClick(num, view);
    }

    public static void decrementQuantity(QuantityDialog dialog, TextView num, View view) {
        dialog.onDecreaseClick(num, view);
    }

    public static void confirmQuantity(QuantityDialog dialog, TextView num, View view) {
        dialog.onConfirmClick(num, view);
    }

    public interface QuantityListener {
        void getQuantity(int pos, String num);
    }

}
