package com.dalvovia.azcare4me.view.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import androidx.annotation.NonNull;

import com.dalvovia.azcare4me.R;

/**
 * A blocking loading dialog with no title and a transparent background.
 */
public class dialogLoading extends Dialog {

    public dialogLoading(@NonNull Context context) {
        super(context);
        // Must come before setContentView; window features cannot be requested after content is
        // set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); // hide title of dialog
        this.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        setContentView(R.layout.dialog_loading);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consume every touch so the dialog stays open.
        return true;
    }

    /**
     * Back is consumed so the dialog cannot be closed by the user; other keys behave as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Prevent dialog close on back press button
        return keyCode == KeyEvent.KEYCODE_BACK ? true : super.onKeyDown(keyCode, event);
    }
}
