/*
 * Shows an image loaded by Glide from a URL in a centered dialog sized to most of the screen, with
 * a close button. newInstance puts the URL in the fragment arguments, and onCreateView reads it
 * from there to start the load. onResume sets the window size, background and gravity each time
 * the dialog comes to the front. The static onCloseClicked forwards to the private dismissDialog,
 * which closes the dialog.
 */
package com.dalvovia.azcare4me.view.Dialogs;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.dalvovia.azcare4me.databinding.DialogEnlargeImgBinding;
import com.dalvovia.azcare4me.util.DispatchingClickListener;

public class DialogEnlarge extends DialogFragment {
    public static DialogEnlarge newInstance(String url) {
        DialogEnlarge instance = new DialogEnlarge();
        Bundle args = new Bundle();
        // Stored in the arguments because the framework keeps arguments when it recreates the
        // fragment.
        args.putString("url", url);
        instance.setArguments(args);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogEnlargeImgBinding binding = DialogEnlargeImgBinding.inflate(inflater, container, false);
        // The listener is given this dialog and the value 2.
        binding.dialogEnlargeClose.setOnClickListener(new DispatchingClickListener(this, 2));
        Glide.with(getActivity())
                .load(getArguments().getString("url"))
                .into(binding.dialogEnlargeImg);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window exists only once the dialog is shown, which is why its layout is set here
        // rather than in onCreateView.
        Window window = getDialog().getWindow();
        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);

        int width = size.x;
        int height = size.y;


        // 90% of the screen width, 80% of its height
        window.setLayout((int) (width * 0.9), (int) (height * 0.8));
        // A transparent window background means only the layout's own drawing shows around the
        // image.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
    }

    /**
     * Static entry point that reaches the private dismissDialog on the given instance.
     */
    public static void onCloseClicked(DialogEnlarge dialog, View view){
        dialog.dismissDialog(view);
    }
    /**
     * Close button click
     *
     * @param v The clicked close button.
     */
    private void dismissDialog(View v) {
        dismiss();
    }
}
