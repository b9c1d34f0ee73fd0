/*
 * Loads a user picture into an ImageView as a circle. A server URL is built from the language, the
 * platform label, the token, the api value and imageUrl, but when a stored profile image string is
 * non-empty Ion loads that string instead. Ion downloads and decodes the bitmap at a size chosen
 * by smartSize. On success the callback re-encodes it as PNG bytes and hands them to Glide, which
 * applies the circle crop and the placeholder and error drawables before drawing into the view.
 * When Ion returns no bitmap the callback does nothing, so the view keeps what it already showed.
 */
package com.dalvovia.azcare4me.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.network.NetworkURL;

import java.io.ByteArrayOutputStream;

public class PhotoLoad {

    /**
     * Uses R.drawable.user_icon as Glide's placeholder and error image.
     */
    public static void load(Context context, ImageView imageView, String imageUrl, int api) {
        // The URL is built on every call, even when the stored profile image takes its place.
        String path = NetworkURL.getImageUrl(LangUtils.getLang(context),
                MyMobileInfo.getOS(), UserUtil.getToken(context), api, imageUrl);

        Ion.with(context)
                .load(!TextUtils.isEmpty(UserUtil.getProfileImg(context)) ? UserUtil.getProfileImg(context) : path)
                .withBitmap()
                .smartSize(true).asBitmap()
                .setCallback(new FutureCallback<Bitmap>() {
                    // The exception argument is not read; only a non-null bitmap leads to any
                    // work.
                    @Override
                    public void onCompleted(Exception e, Bitmap result) {
                        if (result != null) {
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            // PNG is lossless, so the quality value of 100 has no effect, and the
                            // bitmap's transparency is kept.
                            result.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            RequestOptions options = new RequestOptions();
                            options.placeholder(R.drawable.user_icon);
                            options.error(R.drawable.user_icon);
                            options.circleCrop();
                            // Passing the bytes rather than the bitmap lets Glide decode them
                            // again and apply its transformation and caching to the result.
                            Glide.with(context).load(stream.toByteArray())
                                    .apply(options)
                                    .into(imageView);
                        }
                    }
                });
    }

    /**
     * Works like the overload above, but the given icon is used as both placeholder and error
     * image.
     */
    public static void load(Context context, ImageView imageView, String imageUrl, int api, int icon) {
        String path = NetworkURL.getImageUrl(LangUtils.getLang(context),
                MyMobileInfo.getOS(), UserUtil.getToken(context), api, imageUrl);

        Ion.with(context)
                .load(!TextUtils.isEmpty(UserUtil.getProfileImg(context)) ? UserUtil.getProfileImg(context) : path)
                .withBitmap()
                .smartSize(true)
                .placeholder(icon)
                .error(icon)
                .asBitmap()
                .setCallback(new FutureCallback<Bitmap>() {
                    @Override
                    public void onCompleted(Exception e, Bitmap result) {
                        if (result != null) {
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            result.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            RequestOptions options = new RequestOptions();
                            options.placeholder(icon);
                            options.error(icon);
                            options.circleCrop();
                            Glide.with(context).load(stream.toByteArray())
                                    .apply(options)
                                    .into(imageView);
                        }
                    }
                });
    }
}
