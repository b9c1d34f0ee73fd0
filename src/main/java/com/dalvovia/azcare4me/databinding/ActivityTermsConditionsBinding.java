/*
 * Holds typed references to the terms and conditions layout's views: a WebView, an agree button,
 * an acknowledgement checkbox, a progress bar and an included toolbar binding. It declares no
 * bindable variables. Its static bind and inflate overloads all resolve through ViewDataBinding
 * with R.layout.activity_terms_conditions and cast the result to this type, using the default
 * component when the caller gives none.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class ActivityTermsConditionsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout activityTermsConditionsLl;
    @NonNull
    public final Button agreeBtn;
    @NonNull
    public final CheckBox checkBoxAcknowledge;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final ToolbarLightBinding toolbars;
    @NonNull
    public final WebView webView;

    public ActivityTermsConditionsBinding(Object localFieldId, View root, LinearLayout activityTermsConditionsLl, Button agreeBtn, CheckBox checkBoxAcknowledge, ProgressBar progress, ToolbarLightBinding toolbars, WebView webView) {
        // The 1 is the number of local fields the base class watches, here only the included
        // toolbar.
        super(localFieldId, root, 1);
        this.activityTermsConditionsLl = activityTermsConditionsLl;
        this.agreeBtn = agreeBtn;
        this.checkBoxAcknowledge = checkBoxAcknowledge;
        this.progress = progress;
        this.toolbars = toolbars;
        this.webView = webView;
    }

    public static ActivityTermsConditionsBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTermsConditionsBinding bind(@NonNull View root, @Nullable Object localFieldId) {
        // Works only on a view tree inflated from activity_terms_conditions, because the layout id
        // decides which binding class ViewDataBinding returns.
        return (ActivityTermsConditionsBinding) ViewDataBinding.bind(localFieldId, root, R.layout.activity_terms_conditions);
    }

    @NonNull
    public static ActivityTermsConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTermsConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object localFieldId) {
        // With attachToRoot true the inflated tree is added to root; with false, root, if given,
        // only supplies layout parameters.
        return (ActivityTermsConditionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_terms_conditions, root, attachToRoot, localFieldId);
    }

    @NonNull
    public static ActivityTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTermsConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object localFieldId) {
        // A null parent with attachToRoot false gives a detached tree that the caller must place
        // itself.
        return inflate(inflater, null, false, localFieldId);
    }
}
