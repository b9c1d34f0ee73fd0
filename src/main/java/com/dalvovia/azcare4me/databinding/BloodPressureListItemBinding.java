/*
 * Holds the date, pressure value and two image views of a blood pressure list row. It builds them
 * by inflating blood_pressure_list_item or by wrapping an existing row view. All overloads end in
 * ViewDataBinding calls with that one layout id, and the shorter ones first add the default
 * component.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class BloodPressureListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView exerciseImg;

    @NonNull
    public final TextView pressureVal;

    @NonNull
    public final ImageView statusImg;

    /**
     * Argument order here differs from slot order, so the subclass passes slots 1, 3, 2, 4 for
     * date, exerciseImg, pressureVal and statusImg.
     */
    public BloodPressureListItemBinding(Object _bindingComponent, View _root,
            TextView date, ImageView exerciseImg, TextView pressureVal, ImageView statusImg) {
        // No local fields are registered for change observation.
        super(_bindingComponent, _root, 0);
        this.date = date;
        this.exerciseImg = exerciseImg;
        this.pressureVal = pressureVal;
        this.statusImg = statusImg;
    }

    @NonNull
    public static BloodPressureListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a non-null root with attachToRoot false gives the row its parent's layout params
        // without adding it to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BloodPressureListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row gets no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BloodPressureListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BloodPressureListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.blood_pressure_list_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BloodPressureListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (BloodPressureListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.blood_pressure_list_item, null, false, component);
    }

    /**
     * Rebinds a row view that was already inflated from this layout, using the default component.
     */
    public static BloodPressureListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BloodPressureListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (BloodPressureListItemBinding)bind(component, view, R.layout.blood_pressure_list_item);
    }
}
