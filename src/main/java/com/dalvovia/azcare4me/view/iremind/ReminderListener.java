/*
 * Callbacks that reminder screens use to report view, edit and delete actions on a reminder or one
 * of its times.
 */
package com.dalvovia.azcare4me.view.iremind;

import com.dalvovia.azcare4me.entity.MedicineReminder;

public interface ReminderListener {
    void viewPRN(MedicineReminder reminder, String startDate);
    void editTime(int position, String time);
    void editIntake(String time);
    void editDose(int position, String dose);
    void viewReminder(MedicineReminder reminder);
    void deleteTime(int position);
}
