/*
 * Builds the fragment_general_information binding by mapping the inflated tree into 36 fixed slots
 * and handing the views to the parent constructor. It then forwards invalidation, pending-binding
 * checks, lifecycle owner and binding execution to the nine included bindings: seven layout_title
 * bindings plus layout_content_6 and layout_content_7. The layout declares no variables of its
 * own, so executeBindings only clears the dirty flags and runs the children. mDirtyFlags is the
 * shared state: bits 0 to 8 record a change reported by one child, and bit 9 (0x200) marks a full
 * invalidation; every read and write of it happens inside synchronized(this).
 */
package com.dalvovia.azcare4me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalvovia.azcare4me.R;

public class FragmentGeneralInformationBindingImpl extends FragmentGeneralInformationBinding {

    /**
     * For each parent slot that holds an include, names the included layout and the slot where its
     * binding is stored; for example, slot 1 (layout1) includes layout_title, whose binding goes
     * to slot 20 and becomes layoutTitle1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 36 is the total slot count and must equal the count passed to mapBindings; slots 0 to 14
        // are tagged views, 15 to 19 and 29 to 35 are views found by id, and 20 to 28 hold include
        // bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(1, 
            new String[] {"layout_title"},
            new int[] {20},
            new int[] {com.dalvovia.azcare4me.R.layout.layout_title});
        sIncludes.setIncludes(3, 
            new String[] {"layout_title"},
            new int[] {21},
            new int[] {com.dalvovia.azcare4me.R.layout.layout_title});
        sIncludes.setIncludes(5, 
            new String[] {"layout_title"},
            new int[] {22},
            new int[] {com.dalvovia.azcare4me.R.layout.layout_title});
        sIncludes.setIncludes(7, 
            new String[] {"layout_title"},
            new int[] {23},
            new int[] {com.dalvovia.azcare4me.R.layout.layout_title});
        sIncludes.setIncludes(9, 
            new String[] {"layout_title"},
            new int[] {24},
            new int[] {com.dalvovia.azcare4me.R.layout.layout_title});
        sIncludes.setIncludes(11, 
            new String[] {"layout_title"},
            new int[] {25},
            new int[] {com.dalvovia.azcare4me.R.layout.layout_title});
        // Slot 12 is expandableLayout6, so layout_content_6 sits inside that container and its
        // binding lands in slot 26, which is the slot cast to layoutContent6.
        sIncludes.setIncludes(12, 
            new String[] {"layout_content_6"},
            new int[] {26},
            new int[] {com.dalvovia.azcare4me.R.layout.layout_content_6});
        sIncludes.setIncludes(13, 
            new String[] {"layout_title"},
            new int[] {27},
            new int[] {com.dalvovia.azcare4me.R.layout.layout_title});
        // Likewise, layout_content_7 is included in slot 14 (expandableLayout7), and its binding
        // is stored in slot 28.
        sIncludes.setIncludes(14, 
            new String[] {"layout_content_7"},
            new int[] {28},
            new int[] {com.dalvovia.azcare4me.R.layout.layout_content_7});
        // Maps each view id to its slot for views that carry no data binding tag; mapBindings
        // looks up these ids while it walks the tree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content_1, 15);
        sViewsWithIds.put(R.id.layout_content_2, 16);
        sViewsWithIds.put(R.id.layout_content_3, 17);
        sViewsWithIds.put(R.id.layout_content_4, 18);
        sViewsWithIds.put(R.id.layout_content_5, 19);
        sViewsWithIds.put(R.id.coordinatorLayout, 29);
        sViewsWithIds.put(R.id.textView7, 30);
        sViewsWithIds.put(R.id.textView8, 31);
        sViewsWithIds.put(R.id.imageView13, 32);
        sViewsWithIds.put(R.id.webview, 33);
        sViewsWithIds.put(R.id.textView23, 34);
        sViewsWithIds.put(R.id.textView24, 35);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * mapBindings walks root once and fills an array of 36 entries, using the tags, the sIncludes
     * table and the sViewsWithIds table.
     */
    public FragmentGeneralInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentGeneralInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every index here must agree with the static tables; for example, coordinatorLayout is
        // read from slot 29, which sViewsWithIds assigns to R.id.coordinatorLayout, and a mismatch
        // would produce a wrong view or a ClassCastException.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[2]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[4]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[6]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[8]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[10]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[12]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[14]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (com.dalvovia.azcare4me.databinding.LayoutContent6Binding) bindings[26]
            , (com.dalvovia.azcare4me.databinding.LayoutContent7Binding) bindings[28]
            , (com.dalvovia.azcare4me.databinding.LayoutTitleBinding) bindings[20]
            , (com.dalvovia.azcare4me.databinding.LayoutTitleBinding) bindings[21]
            , (com.dalvovia.azcare4me.databinding.LayoutTitleBinding) bindings[22]
            , (com.dalvovia.azcare4me.databinding.LayoutTitleBinding) bindings[23]
            , (com.dalvovia.azcare4me.databinding.LayoutTitleBinding) bindings[24]
            , (com.dalvovia.azcare4me.databinding.LayoutTitleBinding) bindings[25]
            , (com.dalvovia.azcare4me.databinding.LayoutTitleBinding) bindings[27]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.webkit.WebView) bindings[33]
            );
        // Resets the view tags that mapBindings used to locate the tagged views, so that the tags
        // no longer hold binding markers.
        this.expandableLayout1.setTag(null);
        this.expandableLayout2.setTag(null);
        this.expandableLayout3.setTag(null);
        this.expandableLayout4.setTag(null);
        this.expandableLayout5.setTag(null);
        this.expandableLayout6.setTag(null);
        this.expandableLayout7.setTag(null);
        this.layout1.setTag(null);
        this.layout2.setTag(null);
        this.layout3.setTag(null);
        this.layout4.setTag(null);
        this.layout5.setTag(null);
        this.layout6.setTag(null);
        this.layout7.setTag(null);
        // Registers each included binding as a child of this one, so that a rebind requested by a
        // child is routed through this binding.
        setContainedBinding(this.layoutContent6);
        setContainedBinding(this.layoutContent7);
        setContainedBinding(this.layoutTitle1);
        setContainedBinding(this.layoutTitle2);
        setContainedBinding(this.layoutTitle3);
        setContainedBinding(this.layoutTitle4);
        setContainedBinding(this.layoutTitle5);
        setContainedBinding(this.layoutTitle6);
        setContainedBinding(this.layoutTitle7);
        // Slot 0 is the root view, a NestedScrollView.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view under the dataBinding tag, so that a later lookup
        // or bind on the root returns this same instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last because invalidateAll uses the include fields, which are only set by the super
        // call above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR replaces any pending child bits with bit 9 alone,
                // because the next executeBindings refreshes every child anyway.
                mDirtyFlags = 0x200L;
        }
        // Each child is invalidated as well, so that its own bindings run again and not only this
        // parent's.
        layoutTitle1.invalidateAll();
        layoutTitle2.invalidateAll();
        layoutTitle3.invalidateAll();
        layoutTitle4.invalidateAll();
        layoutTitle5.invalidateAll();
        layoutTitle6.invalidateAll();
        layoutContent6.invalidateAll();
        layoutTitle7.invalidateAll();
        layoutContent7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first; then the children are checked in turn, and
        // the first child with pending work ends the check with true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle1.hasPendingBindings()) {
            return true;
        }
        if (layoutTitle2.hasPendingBindings()) {
            return true;
        }
        if (layoutTitle3.hasPendingBindings()) {
            return true;
        }
        if (layoutTitle4.hasPendingBindings()) {
            return true;
        }
        if (layoutTitle5.hasPendingBindings()) {
            return true;
        }
        if (layoutTitle6.hasPendingBindings()) {
            return true;
        }
        if (layoutContent6.hasPendingBindings()) {
            return true;
        }
        if (layoutTitle7.hasPendingBindings()) {
            return true;
        }
        if (layoutContent7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on to each included binding so that their observation follows the same lifecycle
        // owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle1.setLifecycleOwner(lifecycleOwner);
        layoutTitle2.setLifecycleOwner(lifecycleOwner);
        layoutTitle3.setLifecycleOwner(lifecycleOwner);
        layoutTitle4.setLifecycleOwner(lifecycleOwner);
        layoutTitle5.setLifecycleOwner(lifecycleOwner);
        layoutTitle6.setLifecycleOwner(lifecycleOwner);
        layoutContent6.setLifecycleOwner(lifecycleOwner);
        layoutTitle7.setLifecycleOwner(lifecycleOwner);
        layoutContent7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the slot a child was registered under, and the numbering follows the
        // flag mapping below rather than section order; for example, 0 is layoutTitle5 and 7 is
        // layoutTitle1. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle5((com.dalvovia.azcare4me.databinding.LayoutTitleBinding) variable, fieldId);
            case 1 :
                return onChangeLayoutTitle3((com.dalvovia.azcare4me.databinding.LayoutTitleBinding) variable, fieldId);
            case 2 :
                return onChangeLayoutTitle7((com.dalvovia.azcare4me.databinding.LayoutTitleBinding) variable, fieldId);
            case 3 :
                return onChangeLayoutContent6((com.dalvovia.azcare4me.databinding.LayoutContent6Binding) variable, fieldId);
            case 4 :
                return onChangeLayoutTitle4((com.dalvovia.azcare4me.databinding.LayoutTitleBinding) variable, fieldId);
            case 5 :
                return onChangeLayoutTitle2((com.dalvovia.azcare4me.databinding.LayoutTitleBinding) variable, fieldId);
            case 6 :
                return onChangeLayoutTitle6((com.dalvovia.azcare4me.databinding.LayoutTitleBinding) variable, fieldId);
            case 7 :
                return onChangeLayoutTitle1((com.dalvovia.azcare4me.databinding.LayoutTitleBinding) variable, fieldId);
            case 8 :
                return onChangeLayoutContent7((com.dalvovia.azcare4me.databinding.LayoutContent7Binding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle5(com.dalvovia.azcare4me.databinding.LayoutTitleBinding LayoutTitle5, int fieldId) {
        // Only fieldId 0 marks this binding dirty, here with bit 0x1; returning true reports that
        // a rebind is needed, while any other fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle3(com.dalvovia.azcare4me.databinding.LayoutTitleBinding LayoutTitle3, int fieldId) {
        // Same rule, setting bit 0x2 for layoutTitle3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle7(com.dalvovia.azcare4me.databinding.LayoutTitleBinding LayoutTitle7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutContent6(com.dalvovia.azcare4me.databinding.LayoutContent6Binding LayoutContent6, int fieldId) {
        // Same rule, setting bit 0x8 for layoutContent6.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle4(com.dalvovia.azcare4me.databinding.LayoutTitleBinding LayoutTitle4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle2(com.dalvovia.azcare4me.databinding.LayoutTitleBinding LayoutTitle2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle6(com.dalvovia.azcare4me.databinding.LayoutTitleBinding LayoutTitle6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle1(com.dalvovia.azcare4me.databinding.LayoutTitleBinding LayoutTitle1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutContent7(com.dalvovia.azcare4me.databinding.LayoutContent7Binding LayoutContent7, int fieldId) {
        // Same rule, setting bit 0x100 for layoutContent7, the highest child bit, just below the
        // full-invalidation bit 0x200.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so a change reported while they
            // execute sets its bit again and is not lost.
            mDirtyFlags = 0;
        }
        // The layout has no expressions of its own, so executing consists only of running each
        // included binding's pending work.
        ViewDataBinding.executeBindingsOn(layoutTitle1);
        ViewDataBinding.executeBindingsOn(layoutTitle2);
        ViewDataBinding.executeBindingsOn(layoutTitle3);
        ViewDataBinding.executeBindingsOn(layoutTitle4);
        ViewDataBinding.executeBindingsOn(layoutTitle5);
        ViewDataBinding.executeBindingsOn(layoutTitle6);
        ViewDataBinding.executeBindingsOn(layoutContent6);
        ViewDataBinding.executeBindingsOn(layoutTitle7);
        ViewDataBinding.executeBindingsOn(layoutContent7);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle5
        flag 1 (0x2L): layoutTitle3
        flag 2 (0x4L): layoutTitle7
        flag 3 (0x8L): layoutContent6
        flag 4 (0x10L): layoutTitle4
        flag 5 (0x20L): layoutTitle2
        flag 6 (0x40L): layoutTitle6
        flag 7 (0x80L): layoutTitle1
        flag 8 (0x100L): layoutContent7
        flag 9 (0x200L): null
    flag mapping end*/
}
