/*
 * Implements ActivityModuleDetailBinding: the constructor maps the view tree into 10 slots, links
 * the included toolbar binding and marks it dirty, while setVariable routes the handler variable
 * into mHandler. Dirty bit 0x1 records a whole toolbar change and 0x4 a full invalidation.
 * Invalidation, pending checks, lifecycle owner and execution are each forwarded to the toolbar
 * binding; nothing here reads the handler, so executeBindings only clears flags and runs the
 * toolbar.
 */
package com.dalvovia.azcare4me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.healthtips.ModuleInterface;

public class ActivityModuleDetailBindingImpl extends ActivityModuleDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include inside root slot 0 maps the toolbar_light layout into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_light"},
            new int[] {1},
            new int[] {R.layout.toolbar_light});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nonVideoLayout, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.module_title, 5);
        sViewsWithIds.put(R.id.module_desc, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.videoLayout, 8);
        sViewsWithIds.put(R.id.videoLoading, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityModuleDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: root 0, toolbar include 1, and the eight ids in slots 2 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityModuleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ScrollView) bindings[4]
            , (com.dalvovia.azcare4me.databinding.ToolbarLightBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (com.dalvovia.azcare4me.view.webview.VideoEnabledWebView) bindings[3]
            );
        // The root RelativeLayout stays private; the parent class has no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar as a child so its rebind requests pass through this binding.
        setContainedBinding(this.toolbars);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full invalidation; the toolbar is invalidated with it so both
                // rebind on the next pass.
                mDirtyFlags = 0x4L;
        }
        toolbars.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbars.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable ModuleInterface handler) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so this call
        // alone schedules nothing.
        this.mHandler = handler;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 1 is the id of the "handler" variable
            if (1 == variableId) {
                setHandler((com.dalvovia.azcare4me.view.healthtips.ModuleInterface) variable);
            }
            else {
                // Any other id returns false, telling the caller no such variable exists here; a
                // null variable with id 1 is stored as a null handler.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar on the same lifecycle owner as this binding.
        toolbars.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbars((com.dalvovia.azcare4me.databinding.ToolbarLightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbars(com.dalvovia.azcare4me.databinding.ToolbarLightBinding Toolbars, int fieldId) {
        // 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A single toolbar property change (nonzero fieldId) leaves the flags alone.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Cleared before the toolbar runs, so a whole-toolbar change raised during that run
            // sets bit 0x1 again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbars);
    }
    /**
     * All bits are set at creation so the binding counts as pending; the constructor's
     * invalidateAll then replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
