/*
 * Concrete binding for fragment_mental_health: it maps nineteen slots of views and included
 * layouts, wires four child bindings, and coordinates their rebinds with its own. The static block
 * records where each include sits and which slot each id'd view takes. The constructor casts those
 * slots into the parent's fields and registers the children. Dirty bits 0x1 to 0x8 record changes
 * reported by individual children, and 0x10 marks a full invalidation. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner handle this binding first and then
 * each child in turn, so a child never falls out of step with its parent.
 */
package com.dalvovia.azcare4me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public class FragmentMentalHealthBindingImpl extends FragmentMentalHealthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 19 slots: the root, six untagged containers, two id'd content views, four included
        // bindings, and six more id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The include inside slot 1, layout1, is built from layout_title and its binding goes to
        // slot 9; the next three calls follow the same pattern for slots 3, 5 and 6.
        sIncludes.setIncludes(1, 
            new String[] {"layout_title"},
            new int[] {9},
            new int[] {com.dalvovia.azcare4me.R.layout.layout_title});
        sIncludes.setIncludes(3, 
            new String[] {"layout_title"},
            new int[] {10},
            new int[] {com.dalvovia.azcare4me.R.layout.layout_title});
        sIncludes.setIncludes(5, 
            new String[] {"layout_title"},
            new int[] {11},
            new int[] {com.dalvovia.azcare4me.R.layout.layout_title});
        // Slot 6 is expandableLayout3, which hosts layout_mental_health_content_3; that binding
        // lands in slot 12.
        sIncludes.setIncludes(6, 
            new String[] {"layout_mental_health_content_3"},
            new int[] {12},
            new int[] {com.dalvovia.azcare4me.R.layout.layout_mental_health_content_3});
        // Slots 1 to 6 are absent here because those views are found by tag, not id; that is why
        // the constructor resets their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_content_1, 7);
        sViewsWithIds.put(R.id.layout_content_2, 8);
        // coordinatorLayout takes slot 13, so it is a descendant and not the root, which is slot
        // 0.
        sViewsWithIds.put(R.id.coordinatorLayout, 13);
        sViewsWithIds.put(R.id.textView7, 14);
        sViewsWithIds.put(R.id.textView8, 15);
        sViewsWithIds.put(R.id.imageView13, 16);
        sViewsWithIds.put(R.id.textView1, 17);
        sViewsWithIds.put(R.id.textView2, 18);
    }
    /**
     * The root NestedScrollView from slot 0; it has no public field, so only this class holds it.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentMentalHealthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 must equal the IncludedLayouts size and exceed the highest slot used, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMentalHealthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order must match the parent constructor's parameter order, not the slot order; for
        // example, expandableLayout1 reads slot 2 and coordinatorLayout reads slot 13.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[2]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[4]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (com.dalvovia.azcare4me.databinding.LayoutMentalHealthContent3Binding) bindings[12]
            , (com.dalvovia.azcare4me.databinding.LayoutTitleBinding) bindings[9]
            , (com.dalvovia.azcare4me.databinding.LayoutTitleBinding) bindings[10]
            , (com.dalvovia.azcare4me.databinding.LayoutTitleBinding) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // Resets the tags of the six tag-located containers to null now that they are mapped.
        this.expandableLayout1.setTag(null);
        this.expandableLayout2.setTag(null);
        this.expandableLayout3.setTag(null);
        this.layout1.setTag(null);
        this.layout2.setTag(null);
        this.layout3.setTag(null);
        // Marks each child as contained in this binding, so the child's rebind requests go through
        // this parent.
        setContainedBinding(this.layoutContent3);
        setContainedBinding(this.layoutTitle1);
        setContainedBinding(this.layoutTitle2);
        setContainedBinding(this.layoutTitle3);
        // Taken from slot 0 here because the parent constructor has no parameter for the root
        // scroll view.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so later lookups on that view return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidate bit 0x10; the per-child bits stay clear because
                // each child is invalidated directly below.
                mDirtyFlags = 0x10L;
        }
        layoutTitle1.invalidateAll();
        layoutTitle2.invalidateAll();
        layoutTitle3.invalidateAll();
        layoutContent3.invalidateAll();
        // Runs after the children are invalidated, so one scheduled pass covers them all.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks each child after this binding's own bits, so a pending child alone makes the
        // result true.
        if (layoutTitle1.hasPendingBindings()) {
            return true;
        }
        if (layoutTitle2.hasPendingBindings()) {
            return true;
        }
        if (layoutTitle3.hasPendingBindings()) {
            return true;
        }
        if (layoutContent3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the bits first; a change reported while the children run sets a bit again and
            // is not lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending work now instead of waiting for the child's
        // own scheduled frame.
        executeBindingsOn(layoutTitle1);
        executeBindingsOn(layoutTitle2);
        executeBindingsOn(layoutTitle3);
        executeBindingsOn(layoutContent3);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the order set in the mapping comment at the end of the class, not title
        // number; for example, id 2 is layoutTitle1.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle2((com.dalvovia.azcare4me.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTitle3((com.dalvovia.azcare4me.databinding.LayoutTitleBinding) object, fieldId);
            case 2 :
                return onChangeLayoutTitle1((com.dalvovia.azcare4me.databinding.LayoutTitleBinding) object, fieldId);
            case 3 :
                return onChangeLayoutContent3((com.dalvovia.azcare4me.databinding.LayoutMentalHealthContent3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle2(com.dalvovia.azcare4me.databinding.LayoutTitleBinding LayoutTitle2, int fieldId) {
        // Only fieldId 0 (a whole-object change) sets the bit; for example, a change on
        // layoutTitle3 with field 0 arrives as local id 1, sets 0x2, and returns true. Any other
        // field id returns false with no bit set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle3(com.dalvovia.azcare4me.databinding.LayoutTitleBinding LayoutTitle3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle1(com.dalvovia.azcare4me.databinding.LayoutTitleBinding LayoutTitle1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutContent3(com.dalvovia.azcare4me.databinding.LayoutMentalHealthContent3Binding LayoutContent3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to each child too, so LiveData in the nested layouts follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutTitle1.setLifecycleOwner(lifecycleOwner);
        this.layoutTitle2.setLifecycleOwner(lifecycleOwner);
        this.layoutTitle3.setLifecycleOwner(lifecycleOwner);
        this.layoutContent3.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle2
        flag 1 (0x2L): layoutTitle3
        flag 2 (0x4L): layoutTitle1
        flag 3 (0x8L): layoutContent3
        flag 4 (0x10L): null
    flag mapping end*/
}
