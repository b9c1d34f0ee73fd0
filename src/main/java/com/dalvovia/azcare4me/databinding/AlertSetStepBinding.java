/*
 * Typed view references for the step-goal alert layout, with factory methods that either inflate
 * that layout or bind a view already inflated from it. The overloads without a component pass the
 * default one to the deprecated forms, which all hand off to ViewDataBinding with the
 * alert_set_step resource.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class AlertSetStepBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnExit;

    @NonNull
    public final EditText editStepGoal;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final Button setBtn;

    /**
     * Receives the located views from the subclass; the 0 passed up means no fields are observed
     * for changes.
     */
    public AlertSetStepBinding(Object _bindingComponent, View _root,
            ImageView btnExit, EditText editStepGoal, LinearLayout layoutTitle,
            LinearLayout linearLayout, Button setBtn) {
        super(_bindingComponent, _root, 0);
        this.btnExit = btnExit;
        this.editStepGoal = editStepGoal;
        this.layoutTitle = layoutTitle;
        this.linearLayout = linearLayout;
        this.setBtn = setBtn;
    }

    @NonNull
    public static AlertSetStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is non-null it supplies layout params, and attachToRoot decides whether the
        // new view is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlertSetStepBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertSetStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AlertSetStepBinding) ViewDataBinding.inflateInternal(inflater, R.layout.alert_set_step, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AlertSetStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (AlertSetStepBinding) ViewDataBinding.inflateInternal(inflater, R.layout.alert_set_step, null, false, component);
    }

    /**
     * Wraps an existing alert_set_step view tree with the default component instead of inflating a
     * new one.
     */
    public static AlertSetStepBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlertSetStepBinding bind(@NonNull View view, @Nullable Object component) {
        return (AlertSetStepBinding)bind(component, view, R.layout.alert_set_step);
    }
}
