/*
 * Photo-upload action that ProfileFragment implements and passes to its layout binding.
 */
package com.dalvovia.azcare4me.view.profile;

import android.view.View;

public interface ProfileInterface {
    public void onUploadPhoto(View view);
}
