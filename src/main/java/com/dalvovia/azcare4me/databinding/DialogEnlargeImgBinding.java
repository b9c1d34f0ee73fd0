/*
 * Typed access to the close button and the image of the enlarge-image dialog layout, created by
 * inflating dialog_enlarge_img or by binding a view already inflated from it. Each overload ends
 * in a ViewDataBinding call with that layout id, and the ones without a component first pick the
 * default one.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class DialogEnlargeImgBinding extends ViewDataBinding {
    @NonNull
    public final ImageView dialogEnlargeClose;

    @NonNull
    public final ImageView dialogEnlargeImg;

    /**
     * Keeps the two image views found by the subclass; the 0 sent up means nothing is observed for
     * field changes.
     */
    public DialogEnlargeImgBinding(Object _bindingComponent, View _root,
            ImageView dialogEnlargeClose, ImageView dialogEnlargeImg) {
        super(_bindingComponent, _root, 0);
        this.dialogEnlargeClose = dialogEnlargeClose;
        this.dialogEnlargeImg = dialogEnlargeImg;
    }

    @NonNull
    public static DialogEnlargeImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params; attachToRoot decides whether the view is also
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogEnlargeImgBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the dialog root is returned detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogEnlargeImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogEnlargeImgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_enlarge_img, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogEnlargeImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (DialogEnlargeImgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_enlarge_img, null, false, component);
    }

    /**
     * Wraps an existing dialog_enlarge_img view with the default component.
     */
    public static DialogEnlargeImgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEnlargeImgBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogEnlargeImgBinding)bind(component, view, R.layout.dialog_enlarge_img);
    }
}
