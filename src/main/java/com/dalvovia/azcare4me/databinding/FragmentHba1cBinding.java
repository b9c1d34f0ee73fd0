/*
 * Holds typed references to the fragment_hba1c views: two buttons, heading and day texts, a
 * progress bar, a RecyclerView and a no-data text. It also offers static factories that inflate
 * the layout or wrap a view already inflated from it. Each overload without a component passes
 * DataBindingUtil's default component to the overload that takes one.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;

/**
 * Abstract so that a layout-specific subclass can supply the views from the inflated tree; every
 * field is final and is set once in the constructor.
 */
public abstract class FragmentHba1cBinding extends ViewDataBinding {

    @NonNull
    public final Button btnAddHba1c;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final TextView headingDate;

    @NonNull
    public final TextView headingGlucose;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TextView textDay;

    @NonNull
    public final TextView textNoData;

    public FragmentHba1cBinding(Object _bindingComponent, View _root
        , Button btnAddHba1c, Button btnBack, TextView headingDate, TextView headingGlucose
        , LinearLayout linearLayout3, ProgressBar progress, RecyclerView recyclerview, TextView textDay
        , TextView textNoData) {
        // 0 observed fields, because this layout has no includes or observable variables.
        super(_bindingComponent, _root, 0);
        this.btnAddHba1c = btnAddHba1c;
        this.btnBack = btnBack;
        this.headingDate = headingDate;
        this.headingGlucose = headingGlucose;
        this.linearLayout3 = linearLayout3;
        this.progress = progress;
        this.recyclerview = recyclerview;
        this.textDay = textDay;
        this.textNoData = textNoData;
    }

    @NonNull
    public static FragmentHba1cBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHba1cBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the root view is not attached, and the caller
        // must add it to a hierarchy itself.
        return (FragmentHba1cBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hba1c
                , null, false, bindingComponent);
    }

    @NonNull
    public static FragmentHba1cBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHba1cBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Same inflation path, but with the caller's parent and attach choice.
        return (FragmentHba1cBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hba1c
                , root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps an already inflated fragment_hba1c view instead of inflating a new one.
     */
    public static FragmentHba1cBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHba1cBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentHba1cBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_hba1c);
    }
}
