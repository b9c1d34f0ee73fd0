/*
 * Connects FoodFragment's four view fields to views found by id in the inflated layout, and clears
 * them again on unbind.
 */
package com.dalvovia.azcare4me.view.foodsnap.foodsnapDetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvovia.azcare4me.R;

public class FoodFragment_ViewBinding implements Unbinder {
    private FoodFragment target;

    @UiThread
    public FoodFragment_ViewBinding(FoodFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", FrameLayout.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.noDataTitle = Utils.findRequiredViewAsType(source, R.id.noDataTitle, "field 'noDataTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodFragment target = this.target;
        // A second unbind throws, because the target is cleared before the fields, so each binding
        // can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.noDataLayout = null;
        target.progress = null;
        target.noDataTitle = null;

    }
}
