/*
 * Connects the views of the profile layout to typed fields and keeps one click listener in step
 * with a ProfileInterface handler. The constructor has mapBindings fill a 27-slot array from the
 * id table below, hands the slots to the superclass and marks everything dirty. setHandler, or
 * setVariable with id 1, stores the handler, sets a dirty bit and asks for a rebind.
 * executeBindings then takes and clears the bits and points the image view in slot 1 at the
 * handler's onUploadPhoto. Every read and write of mDirtyFlags happens inside synchronized(this).
 */
package com.dalvovia.azcare4me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.profile.ProfileInterface;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 (the root) and slot 1 (the
        // image view kept as mboundView1) have no entry, so mapBindings finds them by their
        // binding tags rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.glv_2, 2);
        sViewsWithIds.put(R.id.glv_8, 3);
        sViewsWithIds.put(R.id.photo, 4);
        sViewsWithIds.put(R.id.btn_save, 5);
        sViewsWithIds.put(R.id.image_camera, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.title_patient_nric, 9);
        sViewsWithIds.put(R.id.fragment_profile_nric, 10);
        sViewsWithIds.put(R.id.title_dob, 11);
        sViewsWithIds.put(R.id.text_dob, 12);
        sViewsWithIds.put(R.id.title_gender, 13);
        sViewsWithIds.put(R.id.dropdown_gender, 14);
        sViewsWithIds.put(R.id.name2, 15);
        sViewsWithIds.put(R.id.title_contact_no, 16);
        sViewsWithIds.put(R.id.edit_contact_no, 17);
        sViewsWithIds.put(R.id.text_phone_format, 18);
        sViewsWithIds.put(R.id.text_disclaimer, 19);
        sViewsWithIds.put(R.id.fragment_profile_nationality_tv, 20);
        sViewsWithIds.put(R.id.fragment_profile_nationality, 21);
        sViewsWithIds.put(R.id.fragment_profile_kin_ll, 22);
        sViewsWithIds.put(R.id.fragment_profile_kin_name, 23);
        sViewsWithIds.put(R.id.fragment_profile_kin_contact_no, 24);
        sViewsWithIds.put(R.id.fragment_profile_terminate, 25);
        sViewsWithIds.put(R.id.text_name, 26);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private OnClickListenerImpl mHandlerOnUploadPhotoAndroidViewViewOnClickListener;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the slot count: the 25 ids above fill slots 2 to 26, plus slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match sViewsWithIds. For example, R.id.btn_save was put at 5, so
        // bindings[5] becomes the Button. The argument order follows the superclass constructor,
        // not the slot numbers.
        super(bindingComponent, root
            , (android.widget.Button) bindings[5]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]);
        // The root and the image view have already been mapped, so the tags used to find them are
        // cleared.
        this.layoutProfile.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding as the root's tag so it can later be looked up from the view.
        setRootTag(root);
        // Replaces the all-ones starting value with the full-refresh bit, so the first
        // executeBindings wires the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit. It falls inside the 0x3 mask in
                // executeBindings, so the listener is reapplied even when the handler has not
                // changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the handler, the same id passed to notifyPropertyChanged below. Any other id
        // stores nothing and returns false.
        if (1 == variableId) {
            setHandler((com.dalvovia.azcare4me.view.profile.ProfileInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.dalvovia.azcare4me.view.profile.ProfileInterface handler) {
        // The field is written before the locked bit update. A rebind that sees bit 0x1 under the
        // same lock therefore reads this handler.
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so no field change can dirty this binding.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and cleared in one locked step. A change made during the rest of this
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileInterface handler = this.mHandler;
        OnClickListenerImpl handlerOnUploadPhotoListener = null;

        // Example: after setHandler(h), dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // listener is aimed at h. After setHandler(null), this branch is skipped and the listener
        // stays null.
        if ((dirtyFlags & 0x3L) != 0 && handler != null) {
            // the listener object is created once and reused
            if (this.mHandlerOnUploadPhotoAndroidViewViewOnClickListener == null) {
                this.mHandlerOnUploadPhotoAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            handlerOnUploadPhotoListener = this.mHandlerOnUploadPhotoAndroidViewViewOnClickListener.setValue(handler);
        }
        // This runs even when the handler is null, which removes any listener set earlier so
        // clicks never reach an old handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(handlerOnUploadPhotoListener);
        }
    }
    /**
     * Click listener that passes the clicked view to onUploadPhoto of the handler setValue last
     * stored. One instance is reused across rebinds.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalvovia.azcare4me.view.profile.ProfileInterface value;
        public OnClickListenerImpl setValue(com.dalvovia.azcare4me.view.profile.ProfileInterface value) {
            this.value = value;
            // Returning null for a null handler makes executeBindings install no listener, rather
            // than one that would call through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUploadPhoto(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
