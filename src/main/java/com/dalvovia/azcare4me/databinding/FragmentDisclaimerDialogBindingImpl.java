/*
 * Implements the disclaimer dialog binding. The id table places twelve views in slots 1 to 12 of a
 * thirteen-element array that mapBindings fills, and the root FrameLayout in slot 0 is kept
 * privately. The constructor casts the slots into the base class fields. No variables or
 * observable fields exist, so the dirty-flag methods only record that a bind is pending, and
 * executeBindings clears it.
 */
package com.dalvovia.azcare4me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.R;

public class FragmentDisclaimerDialogBindingImpl extends FragmentDisclaimerDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Adding an id or changing its slot means updating both the mapBindings size of 13 and the
        // matching cast in the private constructor.
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.btn_exit, 2);
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.weightGoalRG, 4);
        sViewsWithIds.put(R.id.w1, 5);
        sViewsWithIds.put(R.id.w1AnswerTxt, 6);
        sViewsWithIds.put(R.id.w2, 7);
        sViewsWithIds.put(R.id.w2AnswerTxt, 8);
        sViewsWithIds.put(R.id.w3, 9);
        sViewsWithIds.put(R.id.w3AnswerTxt, 10);
        sViewsWithIds.put(R.id.otherTxt, 11);
        sViewsWithIds.put(R.id.setBtn, 12);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentDisclaimerDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentDisclaimerDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the base constructor: btnExit comes from slot 2,
        // layoutTitle from 1, otherTxt from 11 and weightGoalRG from 4.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.EditText) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.RadioGroup) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag, after which setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the all-ones starting flags into a single bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock because executeBindings may clear the same flags on another
                // thread.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending. This returns true after construction and false once
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so change callbacks never request an update.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view is updated; only the pending state is reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
