/*
 * Callbacks a fragment implements so its list rows can open a chat, plus delivery, image and PDF
 * hooks.
 */
package com.dalvovia.azcare4me.view.imessage;

import java.io.File;

public interface ChatListener {
    public boolean updateDelivery();

    public void openChat(String twilioSid, String therapistID, String clinicName);

    public void viewImage(File image);

    public void viewPDF(File image);
}
