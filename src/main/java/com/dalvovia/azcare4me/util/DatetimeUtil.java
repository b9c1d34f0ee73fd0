package com.dalvovia.azcare4me.util;

import android.content.Context;
import android.widget.DatePicker;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Instant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts, in the device time zone. The server and the local stores use
 * "yyyy-MM-dd" and "yyyy-MM-dd HH:mm:ss". The texts that screens parse back keep the patterns
 * and locales of their parsers: "EEE, dd MMM yyyy" and "dd MMM yyyy" in the app language, and
 * "dd MMM yyyy" in Locale.US for formatDateWithddMMMyyyy.
 */
public class DatetimeUtil {

    private static final String SERVER_DATE = "yyyy-MM-dd";
    private static final String SERVER_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_WITH_DAY = "EEE, dd MMM yyyy";
    private static final String FULL_DATE = "dd MMM yyyy";
    private static final String FULL_TIME = "HH:mm";

    /******************** Server texts *******************/

    /**
     * "yyyy-MM-dd", e.g. 2024-03-05.
     */
    public static String convertDateServer(DateTime dateTime) {
        return DateTimeFormat.forPattern(SERVER_DATE).withLocale(Locale.US).print(dateTime);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss", e.g. 2024-03-05 14:30:15.
     */
    public static String convertDateTimeServer(DateTime dateTime) {
        return DateTimeFormat.forPattern(SERVER_DATE_TIME).withLocale(Locale.US).print(dateTime);
    }

    /**
     * As convertDateTimeServer with the seconds set to zero, e.g. 2024-03-05 14:30:00, so the
     * reading falls on a whole minute.
     */
    public static String convertDateTimeServerZeroZero(DateTime dateTime) {
        return convertDateTimeServer(dateTime.withSecondOfMinute(0).withMillisOfSecond(0));
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"; null when none fits.
     */
    public static Date convertServerDateTimeToDate(String date) {
        if (date == null) {
            return null;
        }
        for (String pattern : new String[]{SERVER_DATE_TIME, "yyyy-MM-dd HH:mm", SERVER_DATE}) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(date);
            } catch (ParseException e) {
                // try the next, shorter pattern
            }
        }
        return null;
    }

    /**
     * "yyyy-MM-dd" of the instant, e.g. 2024-03-05.
     */
    public static String formatDate(Instant instant, Context context) {
        return format(instant, SERVER_DATE, Locale.US);
    }

    /******************** Display texts *******************/

    /**
     * "EEE, dd MMM yyyy", e.g. Tue, 05 Mar 2024.
     */
    public static String formatDateWithDay(DateTime dateTime) {
        return DateTimeFormat.forPattern(DATE_WITH_DAY).withLocale(Locale.getDefault()).print(dateTime);
    }

    /**
     * "EEE, dd MMM yyyy" in the app language, e.g. Tue, 05 Mar 2024.
     */
    public static String formatDateWithDay(Instant instant, Context context) {
        return format(instant, DATE_WITH_DAY, appLocale(context));
    }

    /**
     * The server date "yyyy-MM-dd" as "EEE, dd MMM yyyy" in the app language.
     */
    public static String formatDateWithDay(String date, Context context) {
        return DateTimeFormat.forPattern(DATE_WITH_DAY).withLocale(appLocale(context)).print(new DateTime(date));
    }

    /**
     * "EEE, dd MMM", e.g. Tue, 05 Mar.
     */
    public static String formatDateWithEddMMM(DateTime dateTime) {
        return DateTimeFormat.forPattern("EEE, dd MMM").withLocale(Locale.getDefault()).print(dateTime);
    }

    /**
     * "dd MMM yyyy" in Locale.US, e.g. 05 Mar 2024.
     */
    public static String formatDateWithddMMMyyyy(Instant instant, Context context) {
        return format(instant, FULL_DATE, Locale.US);
    }

    /**
     * "dd MMM yyyy" in the app language, e.g. 05 Mar 2024.
     */
    public static String formatYearMonthFullDay(Instant instant, Context context) {
        return format(instant, FULL_DATE, appLocale(context));
    }

    /**
     * "dd MMM yyyy" in the app language, e.g. 05 Mar 2024.
     */
    public static String formatFullDate(DateTime dateTime, Context context) {
        return DateTimeFormat.forPattern(FULL_DATE).withLocale(appLocale(context)).print(dateTime);
    }

    /**
     * 24-hour "HH:mm", e.g. 14:30.
     */
    public static String formatFullTime(DateTime dateTime, Context context) {
        return DateTimeFormat.forPattern(FULL_TIME).withLocale(appLocale(context)).print(dateTime);
    }

    /**
     * "dd MMM yyyy, HH:mm", e.g. 05 Mar 2024, 14:30.
     */
    public static String formatFullDateTime(DateTime dateTime) {
        return DateTimeFormat.forPattern(FULL_DATE + ", " + FULL_TIME).withLocale(Locale.getDefault()).print(dateTime);
    }

    /**
     * The short day name of the server date "yyyy-MM-dd" in the app language, e.g. Tue.
     */
    public static String formatDay(String date, Context context) {
        return DateTimeFormat.forPattern("EEE").withLocale(appLocale(context)).print(new DateTime(date));
    }

    /******************** Pickers and comparisons *******************/

    /**
     * The picked day at 00:00 in the device time zone.
     */
    public static long getTimeInMillis(DatePicker datePicker) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        return calendar.getTimeInMillis();
    }

    /**
     * True when both instants fall on the same day in the device time zone.
     */
    public static boolean isSameDay(Instant first, Instant second) {
        return new DateTime(first.toEpochMilli()).toLocalDate()
                .equals(new DateTime(second.toEpochMilli()).toLocalDate());
    }

    private static String format(Instant instant, String pattern, Locale locale) {
        return new SimpleDateFormat(pattern, locale).format(DateTimeUtils.toDate(instant));
    }

    private static Locale appLocale(Context context) {
        return new Locale(LangUtils.getLang(context));
    }
}
