/*
 * Android Handler that receives a Bitmap in Message.obj and loads it into the stored ImageView
 * with Glide, running on the Looper of the thread that constructed it.
 */
package com.dalvovia.azcare4me.entity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

class FoodImageHandler extends Handler {
    public final Context context;
    public final ImageView imageView;

    @Override
    public void handleMessage(@NonNull Message msg) {
        // Any exception thrown while starting the Glide load is caught and dropped, so a failed
        // load leaves the view as it was.
        try {
            if (msg.obj instanceof Bitmap) {
                Glide.with(context)
                        .asBitmap()
                        .load((Bitmap) msg.obj)
                        .into(imageView);
            }
        } catch (Exception e) {

        }
    }

    public FoodImageHandler(Context context, ImageView imageView) {
        this.context = context;
        this.imageView = imageView;
    }
}
