/*
 * Exposes typed references to the views of the contact-us screen layout, and creates them either
 * by inflating that layout or by binding a view tree that was already inflated from it. Every
 * inflate and bind overload ends in a ViewDataBinding call with the actv_contactus resource. The
 * overloads without a component first supply the default one. The included toolbar is held as its
 * own ToolbarLightBinding rather than a plain view, so the subclass can observe and rebind it
 * together with this binding.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public abstract class ActvContactusBinding extends ViewDataBinding {
    @NonNull
    public final TextView actvContactusContact;

    @NonNull
    public final ImageView actvContactusContactIcon;

    @NonNull
    public final TextView actvContactusEmail;

    @NonNull
    public final ImageView actvContactusEmailIcon;

    @NonNull
    public final TextView actvContactusOperatingday;

    @NonNull
    public final TextView actvContactusOperatinghour;

    @NonNull
    public final ProgressBar actvContactusPb;

    @NonNull
    public final View actvContactusSeperator;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Nested binding for the included toolbar layout; the concrete subclass registers it as a
     * contained binding, so invalidation, rebinding and lifecycle owners reach it too.
     */
    @NonNull
    public final ToolbarLightBinding toolbars;

    /**
     * Takes the views the subclass has already located, in its slot order, and stores them;
     * nothing here inflates or looks up views.
     */
    public ActvContactusBinding(Object _bindingComponent, View _root,
            TextView actvContactusContact, ImageView actvContactusContactIcon,
            TextView actvContactusEmail, ImageView actvContactusEmailIcon,
            TextView actvContactusOperatingday, TextView actvContactusOperatinghour,
            ProgressBar actvContactusPb, View actvContactusSeperator, ScrollView scrollView,
            ToolbarLightBinding toolbars) {
        // One local field: the included toolbar binding
        super(_bindingComponent, _root, 1);
        this.actvContactusContact = actvContactusContact;
        this.actvContactusContactIcon = actvContactusContactIcon;
        this.actvContactusEmail = actvContactusEmail;
        this.actvContactusEmailIcon = actvContactusEmailIcon;
        this.actvContactusOperatingday = actvContactusOperatingday;
        this.actvContactusOperatinghour = actvContactusOperatinghour;
        this.actvContactusPb = actvContactusPb;
        this.actvContactusSeperator = actvContactusSeperator;
        this.scrollView = scrollView;
        this.toolbars = toolbars;
    }

    @NonNull
    public static ActvContactusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params, and attachToRoot decides whether the new view is
        // also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActvContactusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is detached and no parent layout params
        // are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActvContactusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActvContactusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.actv_contactus, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActvContactusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActvContactusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.actv_contactus, null, false, component);
    }

    /**
     * Attaches to a view tree already inflated from actv_contactus, using the default component
     * instead of inflating a new one.
     */
    public static ActvContactusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActvContactusBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActvContactusBinding)bind(component, view, R.layout.actv_contactus);
    }
}
