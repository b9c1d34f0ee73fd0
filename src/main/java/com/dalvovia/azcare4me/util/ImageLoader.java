package com.dalvovia.azcare4me.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loads of a picked or cropped image into an ImageView.
 */
public class ImageLoader {

    /**
     * Loads the image cut to a circle, as the profile photo is shown.
     */
    public static void gliderLoaderCircular(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * Loads the image cropped to fill the view.
     */
    public static void gliderLoaderSquare(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).apply(RequestOptions.centerCropTransform()).into(imageView);
    }
}
