package com.dalvovia.azcare4me.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.Dialogs.DialogEnlarge;

/**
 * The app's message dialogs: the offline notice, a message with one OK button, the two-button
 * message dialog (layout dialog_message) that callers adjust before showing it, and the enlarged
 * image.
 */
public class DialogUtil {

    /**
     * Shows the no-connection notice with an OK button.
     */
    public static void showOffline(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.ok), (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Shows a message with an OK button. An empty title shows no title. With finishActivity, OK
     * also closes the activity behind the dialog; cancelable lets Back and outside taps close it.
     */
    public static void showDialog(Context context, String title, String message, boolean finishActivity, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(context.getString(R.string.ok), (dialog, which) -> {
                    dialog.dismiss();
                    Activity activity = findActivity(context);
                    if (finishActivity && activity != null) {
                        activity.finish();
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }

    /**
     * Builds, without showing it, the dialog of layout dialog_message: title, message and the
     * buttons dialog_message_btn1 (Cancel) and dialog_message_btn2 (OK), both of which dismiss it
     * until the caller sets its own listeners. The caller calls show().
     */
    public static Dialog showDialogCustom(Context context, String title, String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_message);

        TextView titleView = dialog.findViewById(R.id.dialog_message_title);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) dialog.findViewById(R.id.dialog_message_content)).setText(message);

        Button btn1 = dialog.findViewById(R.id.dialog_message_btn1);
        btn1.setText(context.getString(R.string.cancel_btn));
        btn1.setOnClickListener(v -> dialog.dismiss());
        Button btn2 = dialog.findViewById(R.id.dialog_message_btn2);
        btn2.setText(context.getString(R.string.ok));
        btn2.setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }

    /**
     * Shows the image at url in the enlarged-image dialog of the activity behind context.
     */
    public void showEnlarge(Context context, String url) {
        FragmentActivity activity = (FragmentActivity) findActivity(context);
        DialogEnlarge.newInstance(url).show(activity.getSupportFragmentManager(), "DialogEnlarge");
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
