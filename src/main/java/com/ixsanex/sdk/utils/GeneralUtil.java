/*
 * Date, BMI and network helpers used across the SDK, mostly static. Three shared formatters fix
 * the date shapes the rest of the code expects: full timestamps with a numeric zone offset for
 * scale data, dash-separated days for tracker ranges, and slash-separated days for current tracker
 * dates. The parse helpers catch errors and return an empty string, null or false instead of
 * throwing.
 */
package com.ixsanex.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class GeneralUtil {
    private static GeneralUtil ourInstance = new GeneralUtil();
    private static Logger logger = Logger.getInstance();
    public static final SimpleDateFormat formatScale = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
    public static final SimpleDateFormat formatTracker = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    public static final SimpleDateFormat formatTrackerCurrent = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);

    private GeneralUtil() {

    }

    /**
     * Height is taken in centimetres: a weight of 70 and a height of 175 give 70 / (1.75 × 1.75) ≈
     * 22.86. A height of 0 yields Infinity or NaN from the double division, not an exception.
     */
    public static double getBMI(double weight, double height) {
        double heightMeter = height / 100.0;
        return weight/(heightMeter*heightMeter);
    }

    public static GeneralUtil getInstance() {
        return ourInstance;
    }

    /**
     * Parses with the first pattern and reformats with the second. On a parse failure or a null
     * date the error is printed and an empty string is returned.
     */
    public static String convertDateFormat(String date, String previousFormat, String currentFormat) {
        String convertedDate = "";
        SimpleDateFormat previousSDF = new SimpleDateFormat(previousFormat, Locale.ENGLISH);
        SimpleDateFormat currentSDF = new SimpleDateFormat(currentFormat, Locale.ENGLISH);
        Date d;
        try {
            d = previousSDF.parse(date);
            convertedDate = currentSDF.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
        return convertedDate;
    }

    public static String convertDateFormatPhysicalHistory(Date date) {
        SimpleDateFormat formatScale = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
        String dateStr = formatScale.format(date);
        return dateStr;
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Counts days from the given epoch-millis day up to today's local midnight, inclusive, and
     * caps the count at 30. A start three days back gives a difference of 3, plus 1, so 4. A start
     * of 0 gives a huge count that is cut to 30. Because toDays truncates, a start later today
     * still yields 1.
     */
    public static long getDaysBetweenDate(Long startDateLong) {
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(new Date());
        startCal.set(Calendar.HOUR_OF_DAY, 0);
        startCal.set(Calendar.MINUTE, 0);
        startCal.set(Calendar.SECOND, 0);
        startCal.set(Calendar.MILLISECOND, 0);
        long numberOfDays;

        Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(startDateLong);
        long diff = startCal.getTimeInMillis() - endCal.getTimeInMillis();
        numberOfDays = TimeUnit.MILLISECONDS.toDays(diff);
        numberOfDays += 1;
        if (numberOfDays > 30) {
            numberOfDays = 30;
        }
        return numberOfDays;
    }

    public static String getFormattedDateStringFromServer(String dateLong, String pattern) {
        Calendar cal = Calendar.getInstance();
        // dateLong must hold numeric epoch milliseconds, otherwise Long.parseLong throws
        // NumberFormatException; the result is in the device's default time zone.
        cal.setTimeInMillis(Long.parseLong(dateLong));
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return dateFormat.format(cal.getTime());
    }

    public static Date getParsedDate(String dateToParse, String pattern) {
        Date parsedDate = null;
        try {
            DateFormat formatter = new SimpleDateFormat(pattern,Locale.ENGLISH);
            parsedDate = formatter.parse(dateToParse);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parsedDate;
    }

    public static String getStringFitnessDate(int n) {
        // Zero-pads single digits: 7 gives "07" and 12 gives "12".
        return (n < 10) ? ("0"+n) : (n+"");
    }

    /**
     * Both bounds are inclusive. In tracker mode all three values are day-only, so a test date
     * equal to the end date passes. In scale mode the end moves to the next midnight, so any
     * timestamp on the end day passes. Any parse failure, including a null string, returns false.
     */
    public boolean isWithinRange(String testDate, String startDate, String endDate, boolean isTracker) {
        Date start,end,checkDate;
        try {
            if (isTracker) {
                start = formatTracker.parse(startDate);
                end = formatTracker.parse(endDate);
                checkDate = formatTrackerCurrent.parse(testDate);

            } else {
                start = formatTracker.parse(startDate);
                end = formatTracker.parse(endDate);
//                we need to add 1 day to make end day inclusive
                Calendar cal = Calendar.getInstance();
                cal.setTime(end);
                cal.add(Calendar.DATE, 1); // minus number would decrement the days
                end = cal.getTime();

                checkDate = formatScale.parse(testDate);
            }
        } catch (Exception e) {
            return false;
        }

        if (checkDate.compareTo(start) >= 0 && checkDate.compareTo(end) <= 0) {
            return true;
        }
        return false;
    }
}
