/*
 * Holds typed references to the views and included sub-bindings of the
 * fragment_general_information layout, and offers static factories that either inflate that layout
 * or wrap a view already inflated from it. Each overload without a component argument passes
 * DataBindingUtil's default component to the overload that takes one. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_general_information. The page is built from seven sections, each made of a
 * header row, a title binding, a collapsible container and a content view or content binding.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Abstract so that a layout-specific subclass can fill the fields from the inflated tree and run
 * the bindings; every field is final and is set once in the constructor.
 */
public abstract class FragmentGeneralInformationBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout coordinatorLayout;

    /**
     * expandableLayout1 to expandableLayout7 are the seven collapsible containers, one per
     * section; layoutContent6 and layoutContent7 are included inside the sixth and seventh of
     * them.
     */
    @NonNull
    public final ExpandableLayout expandableLayout1;

    @NonNull
    public final ExpandableLayout expandableLayout2;

    @NonNull
    public final ExpandableLayout expandableLayout3;

    @NonNull
    public final ExpandableLayout expandableLayout4;

    @NonNull
    public final ExpandableLayout expandableLayout5;

    @NonNull
    public final ExpandableLayout expandableLayout6;

    @NonNull
    public final ExpandableLayout expandableLayout7;

    @NonNull
    public final ImageView imageView13;

    /**
     * layout1 to layout7 are the header rows of the seven sections; each one holds an included
     * layout_title, whose binding is the matching layoutTitle field.
     */
    @NonNull
    public final LinearLayout layout1;

    @NonNull
    public final LinearLayout layout2;

    @NonNull
    public final LinearLayout layout3;

    @NonNull
    public final LinearLayout layout4;

    @NonNull
    public final LinearLayout layout5;

    @NonNull
    public final LinearLayout layout6;

    @NonNull
    public final LinearLayout layout7;

    /**
     * layoutContent1 to layoutContent5 are plain View references, found by their ids; unlike
     * layoutContent6 and layoutContent7, they carry no binding of their own.
     */
    @NonNull
    public final View layoutContent1;

    @NonNull
    public final View layoutContent2;

    @NonNull
    public final View layoutContent3;

    @NonNull
    public final View layoutContent4;

    @NonNull
    public final View layoutContent5;

    /**
     * Binding of the included layout_content_6; as a child binding it is invalidated, executed and
     * given the lifecycle owner together with this one.
     */
    @NonNull
    public final LayoutContent6Binding layoutContent6;

    @NonNull
    public final LayoutContent7Binding layoutContent7;

    /**
     * Binding of the layout_title included in layout1; the other six title bindings follow the
     * same pattern for layout2 to layout7.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle1;

    @NonNull
    public final LayoutTitleBinding layoutTitle2;

    @NonNull
    public final LayoutTitleBinding layoutTitle3;

    @NonNull
    public final LayoutTitleBinding layoutTitle4;

    @NonNull
    public final LayoutTitleBinding layoutTitle5;

    @NonNull
    public final LayoutTitleBinding layoutTitle6;

    @NonNull
    public final LayoutTitleBinding layoutTitle7;

    @NonNull
    public final TextView textView23;

    @NonNull
    public final TextView textView24;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final WebView webview;

    public FragmentGeneralInformationBinding(Object _bindingComponent, View _root
        , ConstraintLayout coordinatorLayout, ExpandableLayout expandableLayout1, ExpandableLayout expandableLayout2
        , ExpandableLayout expandableLayout3, ExpandableLayout expandableLayout4, ExpandableLayout expandableLayout5
        , ExpandableLayout expandableLayout6, ExpandableLayout expandableLayout7, ImageView imageView13
        , LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, LinearLayout layout4, LinearLayout layout5
        , LinearLayout layout6, LinearLayout layout7, View layoutContent1, View layoutContent2, View layoutContent3
        , View layoutContent4, View layoutContent5, LayoutContent6Binding layoutContent6, LayoutContent7Binding layoutContent7
        , LayoutTitleBinding layoutTitle1, LayoutTitleBinding layoutTitle2, LayoutTitleBinding layoutTitle3
        , LayoutTitleBinding layoutTitle4, LayoutTitleBinding layoutTitle5, LayoutTitleBinding layoutTitle6
        , LayoutTitleBinding layoutTitle7, TextView textView23, TextView textView24, TextView textView7, TextView textView8
        , WebView webview) {
        // The 9 passed to super is the number of locally observed fields, which matches the nine
        // included bindings whose changes the subclass receives in onFieldChange through ids 0 to
        // 8.
        super(_bindingComponent, _root, 9);
        this.coordinatorLayout = coordinatorLayout;
        this.expandableLayout1 = expandableLayout1;
        this.expandableLayout2 = expandableLayout2;
        this.expandableLayout3 = expandableLayout3;
        this.expandableLayout4 = expandableLayout4;
        this.expandableLayout5 = expandableLayout5;
        this.expandableLayout6 = expandableLayout6;
        this.expandableLayout7 = expandableLayout7;
        this.imageView13 = imageView13;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.layout6 = layout6;
        this.layout7 = layout7;
        this.layoutContent1 = layoutContent1;
        this.layoutContent2 = layoutContent2;
        this.layoutContent3 = layoutContent3;
        this.layoutContent4 = layoutContent4;
        this.layoutContent5 = layoutContent5;
        this.layoutContent6 = layoutContent6;
        this.layoutContent7 = layoutContent7;
        this.layoutTitle1 = layoutTitle1;
        this.layoutTitle2 = layoutTitle2;
        this.layoutTitle3 = layoutTitle3;
        this.layoutTitle4 = layoutTitle4;
        this.layoutTitle5 = layoutTitle5;
        this.layoutTitle6 = layoutTitle6;
        this.layoutTitle7 = layoutTitle7;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.webview = webview;
    }

    @NonNull
    public static FragmentGeneralInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component, so callers that set none need not pass one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGeneralInformationBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the root view gets no layout params from a
        // parent and is not attached, so the caller must add it to a hierarchy itself.
        return (FragmentGeneralInformationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_general_information
                , null, false, bindingComponent);
    }

    @NonNull
    public static FragmentGeneralInformationBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        // Lets the parent supply layout params for the root; attachToRoot decides whether the root
        // is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGeneralInformationBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Same inflation path as the two-argument form, but with the caller's parent and attach
        // choice.
        return (FragmentGeneralInformationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_general_information
                , root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new one,
     * using the default component.
     */
    public static FragmentGeneralInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGeneralInformationBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding.bind which binding class to create for the given
        // view.
        return (FragmentGeneralInformationBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_general_information);
    }
}
