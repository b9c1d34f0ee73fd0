/*
 * Holds constants and a few tunable static values: log naming, login and API endpoint templates
 * for a live and a development server, timeouts, unit labels, tracker command keys and tracker
 * product codes.
 */
package com.ixsanex.sdk.config;

public class Config {

    /**
     * Tag used when writing log lines.
     */
    public final static String LCAT = "IxsanexModule";
    public final static String LOGNAME = "IxsanexModule.log";
    /**
     * Cap on log size; the unit is fixed by whatever code reads it.
     */
    public static final int MAX_LOG_SIZE = 10;

    /**
     * Not final, so any code can change the default language at runtime; every later reader sees
     * the new value.
     */
    public static String DEFAULT_LANGGUAGE = "en";
    /**
     * Login template with two MessageFormat-style placeholders, {0} for the client ID and {1} for
     * the locale, so both must be filled before use.
     */
    public static final String URL_LIVE = "https://live.fitvendor.example/ExternalLogin?clientID={0}&locale={1}";
    /**
     * Base path for API calls on the live server; the development pair below has the same shape.
     */
    public static final String URL_LIVE_API = "https://live.fitvendor.example/ext";
    public static final String URL_DEVELOPMENT = "https://sandbox.fitvendor.example/fitvendor/ExternalLogin?clientID={0}&locale={1}";
    public static final String URL_DEVELOPMENT_API = "https://sandbox.fitvendor.example/fitvendor/ext";

    /**
     * Mutable, unlike the connection timeout, so the value can be changed at runtime.
     */
    public static double SYNCING_TIMEOUT = 30;
    /**
     * Time allowed to open a connection, in seconds as the name states.
     */
    public static final int CONNECTION_TIMEOUT_IN_SECONDS = 10;
    public static double SERVER_TIMEOUT = 30;

    /* Measurement metric */
    public final static String UNIT_MEASUREMENT_IMPERIAL = "IMPERIAL";
    /**
     * Unit labels: lbs and inch go with the imperial system, kg and cm with the metric one.
     */
    public final static String UNIT_MEASUREMENT_IMPERIAL_WEIGHT = "lbs";
    public final static String UNIT_MEASUREMENT_IMPERIAL_HEIGHT = "inch";
    public final static String UNIT_MEASUREMENT_METRIC_WEIGHT = "kg";
    public final static String UNIT_MEASUREMENT_METRIC_HEIGHT = "cm";

    /* Tracker */
    public static final String STEP_TRACKER_COMMAND_SET_TIME = "STEP_TRACKER_COMMAND_SET_TIME";
    /**
     * Each command key's value is its own constant name, so all keys are distinct and each can be
     * compared by string value.
     */
    public static final String STEP_TRACKER_COMMAND_ACTIVE = "STEP_TRACKER_COMMAND_ACTIVE";
    public static final String STEP_TRACKER_COMMAND_SYNC = "STEP_TRACKER_COMMAND_SYNC";
    public static final String STEP_TRACKER_COMMAND_SLEEP = "STEP_TRACKER_COMMAND_SLEEP";
    public static final String STEP_TRACKER_COMMAND_GET_SLEEP_DATA = "STEP_TRACKER_COMMAND_GET_SLEEP_DATA";
    public static final String STEP_TRACKER_COMMAND_SCAN_RESULT = "STEP_TRACKER_COMMAND_SCAN_RESULT";
    public static final String STEP_TRACKER_COMMAND_CLEAR_DATA = "STEP_TRACKER_COMMAND_CLEAR_DATA";
    public static final String STEP_TRACKER_COMMAND_CLEAR_DATA_TODAY = "STEP_TRACKER_COMMAND_CLEAR_DATA_TODAY";
    public static final String STEP_TRACKER_COMMAND_SET_PAIRING_CODE = "STEP_TRACKER_COMMAND_SET_PAIRING_CODE";
    public static final String STEP_TRACKER_COMMAND_SET_TIME_FORMAT = "STEP_TRACKER_COMMAND_SET_TIME_FORMAT";
    public static final String STEP_TRACKER_COMMAND_SET_DISTANCE_UNIT = "STEP_TRACKER_COMMAND_SET_DISTANCE_UNIT";
    public static final String STEP_TRACKER_COMMAND_SET_NOTIFICATION = "STEP_TRACKER_COMMAND_SET_NOTIFICATION";
    public static final String STEP_TRACKER_COMMAND_SET_ALARM = "STEP_TRACKER_COMMAND_SET_ALARM";
    public static final String STEP_TRACKER_COMMAND_GET_DEVICE_ID = "STEP_TRACKER_COMMAND_GET_DEVICE_ID";
    public static final String STEP_TRACKER_COMMAND_GET_DEVICE_VERSION = "STEP_TRACKER_COMMAND_GET_DEVICE_VERSION";
    public static final String STEP_TRACKER_COMMAND_SET_USER_INFO = "STEP_TRACKER_COMMAND_SET_USER_INFO";
    public static final String STEP_TRACKER_COMMAND_SET_GOALS = "STEP_TRACKER_COMMAND_SET_GOALS";
    /**
     * Its meaning comes from the code that reads it.
     */
    public static final int BAND_MANAGER_GET_STEPS_INTERVAL = 0;
    /**
     * Product-code strings for two tracker lines; they are matched as plain strings.
     */
    public static final String TRACKER_PRODUCT_CODE_TI = "Swift-1";
    public static final String TRACKER_PRODUCT_CODE_SWIFT_SERIES = "AX-A101";


}
