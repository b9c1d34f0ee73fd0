/*
 * Models medicine reminders in one class that serves several JSON shapes: a drug with its
 * strength, unit, quantities and schedule codes, an intake record, and response objects whose
 * nested lists hold more instances of the same class. toData and toList parse JSON through
 * Util.getGson, and Gson fills only the fields present in each object, leaving the rest null or
 * false. Four constructors each set a different subset of fields for objects built in code. The
 * three time-format getters convert stored 24-hour times to 12-hour text and write the result
 * back, so later reads of those fields see the converted form.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.File;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MedicineReminder implements Serializable {

	private String drugName;
	private String strength;
	private String unitCode;
	/**
	 * Set only by the two constructors that take a File; there is no setter.
	 */
	private File file;
	private boolean isPRN;
	private String currentQuantity;
	private String remindQuantity;
	private String frequencyCode;
	private String durationCode;
	private String durationUntilDate;
	private String forXdays;
	private String reminderFrequencyIntakeBulk;
	/**
	 * Holds comma-separated times, as getReminderTimeBulkFormat splits it on ",".
	 */
	private String reminderTimeBulk;
	private String quantityIntakeBulk;
	private String myMedicineReminderMinutesId;
	private String timetaken;
	private String dosageIntake;
	private String yesNo;
	private String intakeDate;
	private String mode;

	public static MedicineReminder toData(String json) {
		// The TypeToken names a plain class here, so this parses the same as passing
		// MedicineReminder.class.
		return Util.getGson().fromJson(json, new TypeToken<MedicineReminder>() {
		}.getType());
	}

	public static ArrayList<MedicineReminder> toList(String json) {
		// Parses a JSON array into a list; the TypeToken carries the element type so each item
		// becomes a MedicineReminder.
		return Util.getGson().fromJson(json, new TypeToken<ArrayList<MedicineReminder>>() {
		}.getType());
	}

	private String drugImage;
	private String dosage;
	private String quantity;
	private String reminderTimes;
	private String inventory;

	private String reminderDate;
	private String unitDescriptions;
	private String duration;
	/**
	 * intakeTime has no setter, so it comes only from JSON until getIntakeTimeFormat rewrites it.
	 */
	private String intakeTime;

	private String isLow;
	private String isLowMessage;

	private String myMedicineId;
	private String intakeDosage;
	private String quantityintake;
	private String frequencyIntake;

	/**
	 * These lists hold nested MedicineReminder objects, so one class parses both a response and
	 * the items inside it.
	 */
	private ArrayList<MedicineReminder> drugList;
	private ArrayList<MedicineReminder> reminder;
	private ArrayList<MedicineReminder> dosageList;
	private ArrayList<MedicineReminder> timeList;
	private ArrayList<MedicineReminder> dateDay;
	private ArrayList<MedicineReminder> intakeList;
	private ArrayList<MedicineReminder> inventoryStatus;
	private String reminderTime;
	private String reminderQuantity;
	private String quantityIntakeWeekendBulk;
	private String reminderTimeWeekendBulk;
	private String reminderDay;
	private String taken;

	/**
	 * This converts 24-hour "HH:mm" to 12-hour "hh:mm a", so "14:05" becomes "02:05 PM". It also
	 * overwrites intakeTime with the result; a later call finds the space before the marker and
	 * returns the text as it is. The AM/PM marker follows the default locale.
	 */
	public String getIntakeTimeFormat() {
		// A space marks text already in "hh:mm a" form, so a second call returns it unchanged;
		// intakeTime must be set before this call, since contains is called on it directly.
		if (intakeTime.contains(" ")) return intakeTime;
		// New formatter instances are made on each call, so no parsing state is shared between
		// calls or threads.
		DateFormat formatter = new SimpleDateFormat("HH:mm");
		DateFormat formatter2 = new SimpleDateFormat("hh:mm a");
		Date date = null;
		try {
			date = formatter.parse(intakeTime);
		} catch (ParseException e) {
			// A parse failure is only printed; date stays null and the format call below then
			// throws, so intakeTime must hold a value that parses as "HH:mm".
			e.printStackTrace();
		}
		// The assignment stores the 12-hour text in the field and returns it in one step.
		return intakeTime = formatter2.format(date);
	}

	/**
	 * Same conversion as getIntakeTimeFormat, applied to each comma-separated time of
	 * reminderTimeBulk; a time already in the 12-hour form is kept. The field is overwritten with
	 * the 12-hour times, joined by ",".
	 */
	public String getReminderTimeBulkFormat() {
		DateFormat formatter = new SimpleDateFormat("HH:mm");
		DateFormat formatter2 = new SimpleDateFormat("hh:mm a");
		ArrayList<String> times = new ArrayList<>();
		// Example: "08:00, 20:30" splits into "08:00" and " 20:30", which become "08:00 AM,08:30
		// PM". An empty string still yields one empty item.
		for (String time : reminderTimeBulk.split(",")) {
			// Trimming is needed because a leading space would send the item to the 12-hour
			// parser, which expects an AM/PM marker and would reject " 20:30".
			time = time.trim();
			Date date = null;
			try {
				// A space picks the parser: items already in 12-hour form are read back with
				// formatter2, so calling this again keeps the same text rather than failing.
				date = time.contains(" ") ? formatter2.parse(time) : formatter.parse(time);
			} catch (ParseException e) {
				// A failed parse, as for an empty item, leaves date null and the format call below
				// throws.
				e.printStackTrace();
			}
			times.add(formatter2.format(date));
		}
		// Items are joined with "," and no space, so the stored text can differ from the input's
		// spacing.
		return reminderTimeBulk = String.join(",", times);
	}

	/**
	 * Same conversion for reminderTime. The field keeps the formatted value after the call, and a
	 * later call returns it as it is.
	 */
	public String getReminderTimeFormat() {
		// Same early return as getIntakeTimeFormat: a space means the text is already converted;
		// reminderTime must not be null here.
		if (reminderTime.contains(" ")) return reminderTime;
		DateFormat formatter = new SimpleDateFormat("HH:mm");
		DateFormat formatter2 = new SimpleDateFormat("hh:mm a");
		Date date = null;
		try {
			date = formatter.parse(reminderTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Writes the 12-hour form back; setReminderTime with a 24-hour value makes the next call
		// convert again.
		return reminderTime = formatter2.format(date);
	}

	/**
	 * Gson can build instances through this no-argument constructor before it sets the fields from
	 * JSON.
	 */
	public MedicineReminder() {
	}

	/**
	 * Sets drug, strength, unit, file, PRN flag and the two quantities; the schedule fields stay
	 * null.
	 */
	public MedicineReminder(String drugName, String strength, String unitCode,
			File file, boolean isPRN, String currentQuantity, String remindQuantity) {
		this.drugName = drugName;
		this.strength = strength;
		this.unitCode = unitCode;
		this.file = file;
		this.isPRN = isPRN;
		this.currentQuantity = currentQuantity;
		this.remindQuantity = remindQuantity;
	}

	/**
	 * Adds frequency and duration codes, the end date, forXdays and the three bulk strings to the
	 * fields the shorter drug constructor sets; reminderTimeBulk is what getReminderTimeBulkFormat
	 * later reads.
	 */
	public MedicineReminder(String drugName, String strength, String unitCode,
			File file, boolean isPRN, String frequencyCode, String durationCode,
			String currentQuantity, String remindQuantity, String durationUntilDate,
			String forXdays, String reminderFrequencyIntakeBulk,
			String reminderTimeBulk, String quantityIntakeBulk) {
		this.drugName = drugName;
		this.strength = strength;
		this.unitCode = unitCode;
		this.file = file;
		this.isPRN = isPRN;
		this.frequencyCode = frequencyCode;
		this.durationCode = durationCode;
		this.currentQuantity = currentQuantity;
		this.remindQuantity = remindQuantity;
		this.durationUntilDate = durationUntilDate;
		this.forXdays = forXdays;
		this.reminderFrequencyIntakeBulk = reminderFrequencyIntakeBulk;
		this.reminderTimeBulk = reminderTimeBulk;
		this.quantityIntakeBulk = quantityIntakeBulk;
	}

	/**
	 * Sets only the reminder-minutes id, time taken, dosage intake and yesNo; every other field
	 * stays null or false.
	 */
	public MedicineReminder(String myMedicineReminderMinutesId, String timetaken,
			String dosageIntake, String yesNo) {
		this.myMedicineReminderMinutesId = myMedicineReminderMinutesId;
		this.timetaken = timetaken;
		this.dosageIntake = dosageIntake;
		this.yesNo = yesNo;
	}

	/**
	 * Sets only myMedicineId, currentQuantity and remindQuantity.
	 */
	public MedicineReminder(String myMedicineId, String currentQuantity,
			String remindQuantity) {
		this.myMedicineId = myMedicineId;
		this.currentQuantity = currentQuantity;
		this.remindQuantity = remindQuantity;
	}

	public String getCurrentQuantity() {
		return currentQuantity;
	}

	public ArrayList<MedicineReminder> getDateDay() {
		return dateDay;
	}

	public String getDosage() {
		return dosage;
	}

	public String getDosageIntake() {
		return dosageIntake;
	}

	public ArrayList<MedicineReminder> getDosageList() {
		return dosageList;
	}

	public String getDrugImage() {
		return drugImage;
	}

	public ArrayList<MedicineReminder> getDrugList() {
		return drugList;
	}

	public String getDrugName() {
		return drugName;
	}

	public String getDuration() {
		return duration;
	}

	public String getDurationCode() {
		return durationCode;
	}

	public String getDurationUntilDate() {
		return durationUntilDate;
	}

	public File getFile() {
		return file;
	}

	public String getForXdays() {
		return forXdays;
	}

	public String getFrequencyCode() {
		return frequencyCode;
	}

	public String getFrequencyIntake() {
		return frequencyIntake;
	}

	public String getIntakeDate() {
		return intakeDate;
	}

	public String getIntakeDosage() {
		return intakeDosage;
	}

	public ArrayList<MedicineReminder> getIntakeList() {
		return intakeList;
	}

	/**
	 * Returns the raw JSON value until getIntakeTimeFormat runs, then the 12-hour text it stored.
	 */
	public String getIntakeTime() {
		return intakeTime;
	}

	public String getInventory() {
		return inventory;
	}

	public ArrayList<MedicineReminder> getInventoryStatus() {
		return inventoryStatus;
	}

	public String getIsLow() {
		return isLow;
	}

	public String getIsLowMessage() {
		return isLowMessage;
	}

	public String getMode() {
		return mode;
	}

	public String getMyMedicineId() {
		return myMedicineId;
	}

	public String getMyMedicineReminderMinutesId() {
		return myMedicineReminderMinutesId;
	}

	public String getQuantity() {
		return quantity;
	}

	public String getQuantityIntakeBulk() {
		return quantityIntakeBulk;
	}

	public String getQuantityIntakeWeekendBulk() {
		return quantityIntakeWeekendBulk;
	}

	public String getQuantityintake() {
		return quantityintake;
	}

	public String getRemindQuantity() {
		return remindQuantity;
	}

	public ArrayList<MedicineReminder> getReminder() {
		return reminder;
	}

	public String getReminderDate() {
		return reminderDate;
	}

	public String getReminderDay() {
		return reminderDay;
	}

	public String getReminderFrequencyIntakeBulk() {
		return reminderFrequencyIntakeBulk;
	}

	public String getReminderQuantity() {
		return reminderQuantity;
	}

	public String getReminderTime() {
		return reminderTime;
	}

	/**
	 * Returns comma-separated times, in 12-hour form once getReminderTimeBulkFormat has run.
	 */
	public String getReminderTimeBulk() {
		return reminderTimeBulk;
	}

	public String getReminderTimeWeekendBulk() {
		return reminderTimeWeekendBulk;
	}

	public String getReminderTimes() {
		return reminderTimes;
	}

	public String getStrength() {
		return strength;
	}

	public String getTaken() {
		return taken;
	}

	public ArrayList<MedicineReminder> getTimeList() {
		return timeList;
	}

	public String getTimetaken() {
		return timetaken;
	}

	public String getUnitCode() {
		return unitCode;
	}

	public String getUnitDescriptions() {
		return unitDescriptions;
	}

	public String getYesNo() {
		return yesNo;
	}

	public boolean isPRN() {
		return isPRN;
	}

	public void setCurrentQuantity(String currentQuantity) {
		this.currentQuantity = currentQuantity;
	}

	public void setDosageIntake(String dosageIntake) {
		this.dosageIntake = dosageIntake;
	}

	public void setDrugName(String drugName) {
		this.drugName = drugName;
	}

	public void setDurationCode(String durationCode) {
		this.durationCode = durationCode;
	}

	public void setDurationUntilDate(String durationUntilDate) {
		this.durationUntilDate = durationUntilDate;
	}

	public void setForXdays(String forXdays) {
		this.forXdays = forXdays;
	}

	public void setFrequencyCode(String frequencyCode) {
		this.frequencyCode = frequencyCode;
	}

	public void setIntakeDate(String intakeDate) {
		this.intakeDate = intakeDate;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public void setMyMedicineId(String myMedicineId) {
		this.myMedicineId = myMedicineId;
	}

	public void setPRN(boolean isPRN) {
		this.isPRN = isPRN;
	}

	public void setQuantityIntakeBulk(String quantityIntakeBulk) {
		this.quantityIntakeBulk = quantityIntakeBulk;
	}

	public void setQuantityIntakeWeekendBulk(String quantityIntakeWeekendBulk) {
		this.quantityIntakeWeekendBulk = quantityIntakeWeekendBulk;
	}

	public void setQuantityintake(String quantityintake) {
		this.quantityintake = quantityintake;
	}

	public void setRemindQuantity(String remindQuantity) {
		this.remindQuantity = remindQuantity;
	}

	public void setReminderFrequencyIntakeBulk(String reminderFrequencyIntakeBulk) {
		this.reminderFrequencyIntakeBulk = reminderFrequencyIntakeBulk;
	}

	public void setReminderTime(String reminderTime) {
		this.reminderTime = reminderTime;
	}

	public void setReminderTimeBulk(String reminderTimeBulk) {
		this.reminderTimeBulk = reminderTimeBulk;
	}

	public void setReminderTimeWeekendBulk(String reminderTimeWeekendBulk) {
		this.reminderTimeWeekendBulk = reminderTimeWeekendBulk;
	}

	public void setStrength(String strength) {
		this.strength = strength;
	}

	public void setTimetaken(String timetaken) {
		this.timetaken = timetaken;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

}
