package stubdevice;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.util.Base64;

import org.robolectric.Robolectric;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

/**
 * Stands in for the blood pressure monitor's app on the test device (a host program the app's
 * device wrapper, WrapperApi, reads through this content provider): the monitors registered there
 * and the readings it holds, each measurement as rows of index ids SYSTOLIC, DIASTOLIC and PULSE.
 * It lets an app read once the user has linked it (link) and the app names itself with its package
 * and the SHA-256 hash (Base64) of its signing certificate. Answers the paths the wrapper queries:
 * version, activate, device, data. Installed by the tests that use the monitor.
 */
public final class IxdadexConnect extends ContentProvider {

    public static final String PACKAGE = "jp.co.ixdadex.healthcare.ixdadex_connect";
    public static final String AUTHORITY = PACKAGE + ".vitaldatacontentprovider";
    public static final String LIB_VERSION = "1";

    public static final int SYSTOLIC = 1;
    public static final int DIASTOLIC = 2;
    public static final int PULSE = 3;

    static final String ACTIVATED = "0";
    static final String APP_NOT_LINKED = "501";
    static final String WRONG_CERTIFICATE = "503";
    static final String UNKNOWN_VERSION = "-1";

    private final Set<String> linkedApps = new HashSet<>();
    private final List<String[]> monitors = new ArrayList<>();
    private final List<Row> rows = new ArrayList<>();

    private static final class Row {
        final int equipmentId;
        final int userId;
        final String serialId;
        final long time;
        final int indexId;
        final int value;

        Row(int equipmentId, int userId, String serialId, long time, int indexId, int value) {
            this.equipmentId = equipmentId;
            this.userId = userId;
            this.serialId = serialId;
            this.time = time;
            this.indexId = indexId;
            this.value = value;
        }
    }

    /** Installs the monitor's app on the device and returns its provider. */
    public static IxdadexConnect install(Context context) {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        shadowOf(context.getPackageManager()).installPackage(info);
        return Robolectric.setupContentProvider(IxdadexConnect.class, AUTHORITY);
    }

    /** The user allows the app (its package) to read the readings. */
    public synchronized void link(String appIdentifier) {
        linkedApps.add(appIdentifier);
    }

    /** A monitor registered in the app, for the user of the given id. */
    public synchronized void addMonitor(int equipmentId, int userId, String serialId, String model) {
        monitors.add(new String[] {String.valueOf(equipmentId), serialId, String.valueOf(userId), model});
    }

    /** A measurement the monitor sent to the app. */
    public synchronized void addReading(int equipmentId, int userId, long time, int systolic, int diastolic, int pulse) {
        String serialId = null;
        for (String[] monitor : monitors) {
            if (monitor[0].equals(String.valueOf(equipmentId)) && monitor[2].equals(String.valueOf(userId))) {
                serialId = monitor[1];
            }
        }
        rows.add(new Row(equipmentId, userId, serialId, time, SYSTOLIC, systolic));
        rows.add(new Row(equipmentId, userId, serialId, time, DIASTOLIC, diastolic));
        rows.add(new Row(equipmentId, userId, serialId, time, PULSE, pulse));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        switch (uri.getLastPathSegment()) {
            case "version":
                return single("version_result", LIB_VERSION);
            case "activate":
                return single("result", activate(args[0], args[1], args[2]));
            case "device":
                return devices();
            case "data":
                return data(args);
            default:
                return null;
        }
    }

    private static MatrixCursor single(String column, String value) {
        MatrixCursor cursor = new MatrixCursor(new String[] {column});
        cursor.addRow(new Object[] {value});
        return cursor;
    }

    private String activate(String certificateHash, String appIdentifier, String libVersion) {
        if (!LIB_VERSION.equals(libVersion)) {
            return UNKNOWN_VERSION;
        }
        if (!linkedApps.contains(appIdentifier)) {
            return APP_NOT_LINKED;
        }
        return certificateHash != null && certificateHash.equals(certificateHash(appIdentifier)) ? ACTIVATED : WRONG_CERTIFICATE;
    }

    /** The hash of the installed app's signing certificate; null when it has none. */
    private String certificateHash(String appIdentifier) {
        try {
            Signature[] signatures = getContext().getPackageManager()
                    .getPackageInfo(appIdentifier, PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            return Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray()), Base64.NO_WRAP);
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** Each monitor as two rows: its registered flag (data id 0) and its model (data id 4). */
    private Cursor devices() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"EquipmentId", "SerialId", "UserId", "DataId", "DataValue",
                "DeviceModel", "DeleteFlag"});
        for (String[] monitor : monitors) {
            cursor.addRow(new Object[] {monitor[0], monitor[1], monitor[2], "0", "1", monitor[3], "0"});
            cursor.addRow(new Object[] {monitor[0], monitor[1], monitor[2], "4", monitor[3], monitor[3], "0"});
        }
        return cursor;
    }

    /**
     * The rows of the given monitor and user (args 0 and 1, each optional) from args 2 to 3 (ms;
     * 0 = no end), oldest first (sort 1) or newest first (2), from offset args 5, at most args 6
     * rows (0 = all).
     */
    private Cursor data(String[] args) {
        long from = Long.parseLong(args[2]);
        long to = Long.parseLong(args[3]);
        List<Row> found = new ArrayList<>();
        for (Row row : rows) {
            if ((args[0] == null || args[0].equals(String.valueOf(row.equipmentId)))
                    && (args[1] == null || args[1].equals(String.valueOf(row.userId)))
                    && row.time >= from && (to == 0 || row.time <= to)) {
                found.add(row);
            }
        }
        Comparator<Row> byTime = Comparator.comparingLong(row -> row.time);
        found.sort("2".equals(args[4]) ? byTime.reversed() : byTime);
        int offset = Math.min(Integer.parseInt(args[5]), found.size());
        int limit = Integer.parseInt(args[6]);
        found = found.subList(offset, limit == 0 ? found.size() : Math.min(found.size(), offset + limit));

        MatrixCursor cursor = new MatrixCursor(new String[] {"IndexId", "DeviceType", "SerialId", "UserId", "StartDate",
                "EndDate", "StartDateLocal", "EndDateLocal", "Measurement", "Exponent", "Unit", "TimeZone", "MetaDataList"});
        TimeZone zone = TimeZone.getDefault();
        for (Row row : found) {
            long local = row.time + zone.getOffset(row.time);
            cursor.addRow(new Object[] {String.valueOf(row.indexId), "BloodPressure", row.serialId, String.valueOf(row.userId),
                    String.valueOf(row.time), String.valueOf(row.time), String.valueOf(local), String.valueOf(local),
                    String.valueOf(row.value), "0", "0", zone.getID(), "[]"});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("The monitor's app takes no data");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The monitor's app takes no data");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The monitor's app takes no data");
    }
}
