/*
 * Shows a long Snackbar on the content view under the given view, with the app's primary color as
 * background, accent-colored text and the platform alert icon before the message.
 */
package com.dalvovia.azcare4me.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.dalvovia.azcare4me.R;

public class SnackBarUtil {

    public static void displaySnackbarActivity(View view, Context context, String customAlertMessage) {
        // The lookup searches the passed view and its descendants for the window content frame, so
        // callers pass a root such as the decor view; the Snackbar then attaches there.
        Snackbar snackbar = Snackbar.make(view.findViewById(android.R.id.content), customAlertMessage, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(context.getResources().getColor(R.color.colorAccent));

        // setCompoundDrawablesRelativeWithIntrinsicBounds sets the drawable's bounds from its
        // intrinsic size, so the icon shows.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, android.R.drawable.ic_dialog_alert), null, null, null);
        // The padding value is in pixels, not density-independent units, so the gap looks smaller
        // on denser screens.
        textView.setCompoundDrawablePadding(10);

        snackbar.show();
    }
}
