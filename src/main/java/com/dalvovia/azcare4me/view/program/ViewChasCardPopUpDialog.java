/*
 * Builds a dialog fragment that loads one image URL with Glide into an image view and hides a
 * progress bar when loading ends, whether it succeeded or failed. The URL travels in the
 * fragment's arguments bundle under FILE_NAME, set by the one-argument constructor and read in
 * onCreateView.
 */
package com.dalvovia.azcare4me.view.program;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalvovia.azcare4me.databinding.DialogViewChasCardPopUpBinding;

/**
 * Shows the image of one CHAS card (its file URL from the card list) in a dialog, with a progress
 * bar until the image has loaded.
 */
public class ViewChasCardPopUpDialog extends DialogFragment {

    private static final String FILE_NAME = "fileName";

    /**
     * The framework recreates fragments through this empty constructor, for example after
     * rotation, and restores the arguments set earlier.
     */
    public ViewChasCardPopUpDialog() {
    }

    public ViewChasCardPopUpDialog(String fileName) {
        Bundle args = new Bundle();
        args.putString(FILE_NAME, fileName);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogViewChasCardPopUpBinding binding = DialogViewChasCardPopUpBinding.inflate(inflater, container, false);
        // Shown before the request starts; only the listener below hides it.
        binding.dialogViewChasCardPopUpPb.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(getArguments().getString(FILE_NAME))
                .listener(new RequestListener<Drawable>() {
                    // Returning false in both callbacks lets Glide go on to set the image, or run
                    // its error handling, on the target itself; the listener only hides the
                    // progress bar.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        binding.dialogViewChasCardPopUpPb.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        binding.dialogViewChasCardPopUpPb.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(binding.chasCardImage);
        return binding.getRoot();
    }
}
