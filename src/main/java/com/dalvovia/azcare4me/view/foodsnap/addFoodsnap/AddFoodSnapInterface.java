/*
 * Click callbacks for stepping or setting the date, uploading a photo, submitting and going back.
 */
package com.dalvovia.azcare4me.view.foodsnap.addFoodsnap;

import android.view.View;

public interface AddFoodSnapInterface {

    void onNextDate(View v);

    void onPrevDate(View v);

    void onSetDate(View v);

    void onUploadPhoto(View v);

    void onSubmit(View v);

    void onBack(View v);
}
