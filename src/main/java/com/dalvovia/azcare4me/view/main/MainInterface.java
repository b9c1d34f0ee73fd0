/*
 * Declares one callback per main section, each receiving the tapped View; an implementer handles
 * opening appointment, tracker, food, notification and the other sections.
 */
package com.dalvovia.azcare4me.view.main;

import android.view.View;

public interface MainInterface {

    void onAppointment(View view);
    void onTracker(View view);
    void onFood(View view);
    void onNotification(View view);
    void onHealthTips(View view);
    void onIRemind(View view);
    void onIEnquiry(View view);
    void onProgram(View view);
    void onIMessage(View view);
    void onRedemption(View view);
    void onPurchase(View view);
    void onContactus(View view);
    void onProfile(View view);
}
