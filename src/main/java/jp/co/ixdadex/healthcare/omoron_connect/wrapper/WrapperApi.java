package jp.co.ixdadex.healthcare.omoron_connect.wrapper;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Client for the vital data content provider; every public query runs activate() first and returns
 * null (or a negative code for the count) when activation or parameters fail.
 */
public class WrapperApi {

    /* ===========================================================
     *      <<< Define Variables for API / Constants of value >>>
     * =========================================================== */
    private static final boolean DEBUG = true;

    public Context context;
    public String appIdentifier;
    public String certificateHash;

    /**************************************
     * Constants for the process result *
     **************************************/
    /** Result: Success */
    public static final int SUCCESS = 0;

    /**
     * Result: ActivationException (Version is different or IXDADEX connect is
     * not installed in device)
     */
    public static final int VERSION_ERROR = -1;

    /** Result: Undefined error. */
    public static final int UNDEFINED_ERROR = -1000;

    /** Result: ParameterException */
    public static final int PARAMETER_ERROR = -2;

    /** Result: App is not installed. */
    public static final int NOT_INSTALL_ERROR = -3;

    /** Result: AuthenticationException */
    public static final int AUTHENTICATION_FAILED_BY_APP_IDENTIFIERS = 500;

    public static final int AUTHENTICATION_FAILED_BY_APP_ID = 501;

    public static final int AUTHENTICATION_FAILED_BY_URL_SCHEME = 502;

    public static final int AUTHENTICATION_FAILED_BY_CERTIFICATE_HASH_VALUE = 503;

    public static final int UNAUTHORIZED_USER = 504;

    public static final int AUTHENTICATION_FAILED = -5;

    /**
     * Indicate the name of the key path of the divided vital data [Data type] : String [Example : Data converted into JSONObject] "actualStartDate": 1478097678178
     */
    public static final String DIVIDED_ACTUAL_START_DATE_UTC = "actualStartDate";

    /**
     * Indicate the name of the key path of the divided vital data [Data type] : String [Example : Data converted into JSONObject] "dataPeriod": PT1M8S
     */
    public static final String DIVIDED_DATA_PERIOD = "dataPeriod";

    /**
     * Indicate the name of the key path of the divided vital data [Data type] : Integer [Example : Data converted into JSONObject] "measurement": 2
     */
    public static final String DIVIDED_MEASUREMENT = "measurement";

    /**
     * Indicate the name of the key path of the divided vital data [Data type] : DividedVitalDataDetails[] [Example : Data converted into JSONObject] "measurementDetails": [[1478097678178,1478097692666,1478097698666,1478097699244],[...], ...]
     */
    public static final String DIVIDED_MEASUREMENT_DETAILS = "measurementDetails";

    /* ===========================================================
     *             <<< Define Variables for ContentProvider>>>
     * =========================================================== */
    /** AUTHORITY */    
    private static final String AUTHORITY  = "jp.co.ixdadex.healthcare.ixdadex_connect.vitaldatacontentprovider";

    /** BASE_URI */
    public final static String BASE_URI = "content://" + AUTHORITY + "/";

    /** PATH */
    /** Path: getUserProfile */
    private static final String PATH_GETUSERPROF = "user";

    /** Path: getDeviceList */
    private static final String PATH_GETDEVICELIST = "device";

    /** Path: getVitalData */
    private static final String PATH_GETVITALDATA = "data";

    /** Path: getVitalDataCount */
    private static final String PATH_GETVITALCOUNT = "count";

    /** Path: getVersion */
    private static final String PATH_VERSION = "version";

    /** Path: activate */
    private static final String PATH_ACTIVATE = "activate";

    /** getDeviceList */
    /** Return: ID */
    private static final String RET_DEVICELIST_ID = "Id";

    /** Return: equipment ID */
    private static final String RET_DEVICELIST_EQUIPMENTID = "EquipmentId";

    /** Return: serial ID */
    private static final String RET_DEVICELIST_SERIALID = "SerialId";

    /** Return: user ID */
    private static final String RET_DEVICELIST_USERID = "UserId";

    /** Return: data ID */
    private static final String RET_DEVICELIST_DATAID = "DataId";

    /** Return: data value */
    private static final String RET_DEVICELIST_DATAVALUE = "DataValue";

    /** Return: device model */
    private static final String RET_DEVICELIST_DEVICEMODEL = "DeviceModel";

    /** Return: device category ID */
    private static final String RET_DEVICELIST_DEVICECATEGORYID = "DeviceCategoryId";

    /** Return: update date */
    private static final String RET_DEVICELIST_UPDATETIME = "UpdateTime";

    /** Return: deletion flag */
    private static final String RET_DEVICELIST_DELETEFLAG = "DeleteFlag";

    /** getUserProfile */

    /** Return: user account gender */
    private static final String RET_USERPROF_GENDER = "Gender";

    /** Return: birthday */
    private static final String RET_USERPROF_BIRTHDAY = "Birthday";

    /** Return: user account height */
    private static final String RET_USERPROF_HEIGHT = "Height";

    /** Return: saved height unit */
    private static final String RET_USERPROF_HEIGHTSAVEUNIT = "HeightSavedUnit";

    /** Return: user account weight */
    private static final String RET_USERPROF_WEIGHT = "Weight";

    /** Return: saved weight unit */
    private static final String RET_USERPROF_WEIGHTSAVEUNIT = "WeightSavedUnit";

    /** Returns the e-mail address of the registered user */
    private static final String RET_USERPROF_MAILADORESS = "MailAddress";

    /** Returns the phone number of the registered user */
    private static final String RET_USERPROF_PHONENO = "PhoneNo";

    /** getVitalData */
    /** Return: index ID */
    private static final String RET_VITAL_INDEXID = "IndexId";

    /** Return: device type */
    private static final String RET_VITAL_DEVICETYPE = "DeviceType";

    /** Return: serial ID */
    private static final String RET_VITAL_SERIALID = "SerialId";

    private static final String RET_VITAL_EQUIPMENTID = "EquipmentId";

    /** Return: user ID */
    private static final String RET_VITAL_USERID = "UserId";

    /** Return: start date and time of measurement */
    private static final String RET_VITAL_STARTDATE = "StartDate";

    /** Return: End date and time of measurement */
    private static final String RET_VITAL_ENDDATE = "EndDate";

    /** Return: start date and time of measurement (local time) */
    private static final String RET_VITAL_STARTDATELOCAL = "StartDateLocal";

    /** Return: End date and time of measurement (local time) */
    private static final String RET_VITAL_ENDDATELOCAL = "EndDateLocal";

    /** Return: vital data */
    private static final String RET_VITAL_MEASUREMENT = "Measurement";

    /** Return: exponent of the vital data */
    private static final String RET_VITAL_EXPONENT = "Exponent";

    /** Return: unit */
    private static final String RET_VITAL_UNIT = "Unit";

    /** Return: Time zone */
    private static final String RET_VITAL_TIMEZONE = "TimeZone";

    /** Return: divided acquisition data */
    private static final String RET_VITAL_TIMEDIVLIST = "MetaDataList";

    private static final String RET_VITAL_SEQNUM = "SeqNum";

    /** Data ID of the device model entry */
    private static final int EQUIP_INFO_CODE_DEVICE_MODEL = 4;

    /** Data ID of the registered device entry */
    private static final int EQUIP_INFO_CODE_REGISTERED_FLAG = 0;

    /** Data ID of the last transferred date entry */
    private static final int EQUIP_INFO_CODE_LAST_TRANSFERRED_DATE = 11;

    /** activate */

    private static final String RET_ACTIVATE_RESULT = "result";

    private static final int OMRONCONNECT_LIB_VERSION = 1;

    /**
     * checkVersion
     */
    private static final String RET_VERSION_RESULT = "version_result";

    /**
     * Constructor
     * 
     * @param context
     */
    public WrapperApi(Context context, String appIdentifier, String certificateHash) {
        this.context = context;
        this.appIdentifier = appIdentifier;
        this.certificateHash = certificateHash;
    }

    /**
     * Activate(for Content Provider)
     * 
     * @return the activate is success or fail.
     */
    private int activate() {
        // With DEBUG on, a version mismatch is classified by scanning installed packages: the
        // package present gives VERSION_ERROR, absent gives NOT_INSTALL_ERROR.
        if (DEBUG) {
            if (!checkVersion()) {
                PackageManager packageManager = context.getPackageManager();
                List<ApplicationInfo> packagelist = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
                for (ApplicationInfo info : packagelist) {
                    if (info.packageName.equals("jp.co.ixdadex.healthcare.ixdadex_connect")) {
                        return VERSION_ERROR;
                    }
                }
                return NOT_INSTALL_ERROR;
            }
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Uri.parse(WrapperApi.BASE_URI + PATH_ACTIVATE);
        // The provider reads arguments by position: 0 certificate hash, 1 app identifier, 2
        // library version; slots 3 to 5 stay null.
        String[] selectionArgs = { null, null, null, null, null, null };

        selectionArgs[0] = certificateHash;
        selectionArgs[1] = appIdentifier;
        selectionArgs[2] = String.valueOf(OMRONCONNECT_LIB_VERSION);

        // The cursor is used without a null check and moveToFirst's result is ignored, so the
        // provider must return at least one row with a "result" column.
        Cursor query = resolver.query(uri, null, null, selectionArgs, null);
        query.moveToFirst();

        String result = query.getString(query.getColumnIndex(RET_ACTIVATE_RESULT));

        query.close();
        query = null;
        // parseInt throws NumberFormatException if the result column is not an integer string.
        int ret = Integer.parseInt(result);
        // Provider codes 500 to 504 are all folded into AUTHENTICATION_FAILED (-5), so callers
        // cannot tell which identifier was rejected; any other nonzero code becomes
        // UNDEFINED_ERROR.
        if ((ret >= AUTHENTICATION_FAILED_BY_APP_IDENTIFIERS) && (ret <= UNAUTHORIZED_USER)) {
            ret = AUTHENTICATION_FAILED;
        } else {
            if (ret != SUCCESS) {
                ret = UNDEFINED_ERROR;
            }
        }
        
        return ret;
    }

    /**
     * Check param(for Content Provider)
     * 
     * @param equipmentId
     * @param userId
     * @return the parameter is success or fail.
     */
    private int checkParam(String equipmentId, String userId) {
        // Activation always runs before any parameter check, so a version or authentication error
        // wins over PARAMETER_ERROR.
        int ret = activate();
        if (ret < SUCCESS) {
            return ret;
        }
        // At least one ID must be given, and any ID that is given must not be empty; null means
        // "not used" and is allowed.
        if ((equipmentId == null) && (userId == null)) {
            ret = PARAMETER_ERROR;
        } else if (((equipmentId != null) && equipmentId.equals("")) || ((userId != null) && userId.equals(""))) {
            ret = PARAMETER_ERROR;
        }
        
        return ret;
    }

    /**
     * Check param(for Content Provider)
     * 
     * @param equipmentId
     * @param userId
     * @return the parameter is success or fail.
     */
    private int checkParam(String equipmentId, String userId, String date) {
        int ret = activate();
        if (ret < SUCCESS) {
            return ret;
        }
        // Same rule with a third value; for vital data the third value is versionStr, so it too
        // may be null but never empty.
        if ((equipmentId == null) && (userId == null) && (date == null)) {
            ret = PARAMETER_ERROR;
        } else if (((equipmentId != null) && equipmentId.equals("")) || ((userId != null) && userId.equals("")) || ((date != null) && date.equals(""))) {
            ret = PARAMETER_ERROR;
        }
        
        return ret;
    }

    /**
     * Get vital data
     * 
     * @param equipmentId
     *            equipment ID
     * @param userId
     *            user ID
     * @param fromDate
     *            The criteria date and time is Unix time unit is millisecond
     * @param toDate
     *            If the range limit is none, set value 0 for criteria date and time
     * @param sortType
     *            The search results are arranged in chronological order or in reverse chronological order
     * @param offset
     *            The start position of the list No. to acquire
     * @param limit
     *            Acquire the maximum quantity of list from the start position
     * @param isDailyList
     *            If you want to split the body motion data and acquire the detail data, set to true
     * @param userDataLastInfoStatus
     *            User data last information state to obtain
     * @param versionStr
     *            String passed to the provider as the last selection argument
     * @return the data of VitalData.
     */
    public ArrayList<VitalData> GetVitalData(String equipmentId, String userId, long fromDate, long toDate, int sortType, int offset, int limit, boolean isDailyList, int userDataLastInfoStatus, String versionStr) {
        // With DEBUG on the version is checked here and again inside activate(), so the provider
        // is queried for its version twice per call.
        if (DEBUG) {
            if (!checkVersion()) {
                return null;
            }
        }
        int rc = checkParam(equipmentId, userId, versionStr);
        if (rc < SUCCESS) {
            return null;
        }
        // Any sort type other than 2 is sent as 1; negative offset, limit and dates become 0, and
        // a negative status becomes -1.
        if (sortType != 2) {
            sortType = 1;
        }
        if (offset < 0) {
            offset = 0;
        }
        if (limit < 0) {
            limit = 0;
        }
        if (userDataLastInfoStatus < 0) {
            userDataLastInfoStatus = -1;
        }
        if (fromDate < 0) {
            fromDate = 0;
        }
        if (toDate < 0) {
            toDate = 0;
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Uri.parse(WrapperApi.BASE_URI + PATH_GETVITALDATA);
        // Nine positional arguments; order must match the provider: equipment, user, from, to,
        // sort, offset, limit, status, version.
        String[] selectionArgs = { "", "", "", "", "", "", "", "", "" };
        selectionArgs[0] = equipmentId;
        selectionArgs[1] = userId;
        selectionArgs[2] = String.valueOf(fromDate);
        selectionArgs[3] = String.valueOf(toDate);
        selectionArgs[4] = String.valueOf(sortType);
        selectionArgs[5] = String.valueOf(offset);
        selectionArgs[6] = String.valueOf(limit);
        selectionArgs[7] = String.valueOf(userDataLastInfoStatus);
        // String.valueOf turns a null versionStr into the text "null", not a null argument.
        selectionArgs[8] = String.valueOf(versionStr);
        Cursor query = resolver.query(uri, null, null, selectionArgs, null);
        
        if (query == null) {
            
            return null;
        }
        ArrayList<VitalData> retVitalDataArray = new ArrayList<VitalData>();
        try {
            while (query.moveToNext()) {
                VitalData vitalData = new VitalData();
                // Each numeric column arrives as text and is parsed; a null or non-numeric value
                // throws and aborts the whole list.
                vitalData.setIndexId(Integer.parseInt(query.getString(query.getColumnIndex(RET_VITAL_INDEXID))));
                vitalData.setDeviceType(query.getString(query.getColumnIndex(RET_VITAL_DEVICETYPE)));
                vitalData.setSerialId(query.getString(query.getColumnIndex(RET_VITAL_SERIALID)));
                vitalData.setUserId(Integer.parseInt(query.getString(query.getColumnIndex(RET_VITAL_USERID))));
                vitalData.setStartDate(Long.parseLong(query.getString(query.getColumnIndex(RET_VITAL_STARTDATE))));
                vitalData.setEndDate(Long.parseLong(query.getString(query.getColumnIndex(RET_VITAL_ENDDATE))));
                vitalData.setStartDateLocal(Long.parseLong(query.getString(query.getColumnIndex(RET_VITAL_STARTDATELOCAL))));
                vitalData.setEndDateLocal(Long.parseLong(query.getString(query.getColumnIndex(RET_VITAL_ENDDATELOCAL))));
                vitalData.setMeasurement(Integer.parseInt(query.getString(query.getColumnIndex(RET_VITAL_MEASUREMENT))));
                vitalData.setExponent(Integer.parseInt(query.getString(query.getColumnIndex(RET_VITAL_EXPONENT))));
                vitalData.setUnit(Integer.parseInt(query.getString(query.getColumnIndex(RET_VITAL_UNIT))));
                vitalData.setTimeZone(query.getString(query.getColumnIndex(RET_VITAL_TIMEZONE)));
                if (isDailyList) {
                    String timediv = query.getString(query.getColumnIndex(RET_VITAL_TIMEDIVLIST));
                    // "[]" marks a row with no divided data; a null column here would throw, since
                    // equals is called on it.
                    if (!timediv.equals("[]")) {
                        vitalData.setDevidedVitalData(getDividedVitalData(timediv));
                    }
                }
                retVitalDataArray.add(vitalData);
            }
        } finally {
            query.close();
            query = null;
        }

        return retVitalDataArray;
    }

    /**
     * Get divided vital data
     * 
     * @param meta
     *			json String of vital data
     * @return the divided vital data array.
     */
	private ArrayList<DividedVitalData> getDividedVitalData(String meta) {
		 ArrayList<DividedVitalData> divideVitalDataArray = new ArrayList<DividedVitalData>();
        // Removes only the outer "[{" and "}]" so the remaining objects can be split on "},{".
        meta = meta.replaceFirst("\\[\\{","");        
        meta = meta.replaceFirst("\\}\\]","");
        
        for (String str : meta.split("\\},\\{")){
            DividedVitalData dividedVitalData = new DividedVitalData();
            // Only the text before "measurementDetails" is split on commas, because the detail
            // arrays contain commas of their own; each object must contain that key or substring
            // throws.
            for (String split : str.substring(0, str.indexOf(DIVIDED_MEASUREMENT_DETAILS)).split(",")){
                
                if (split.contains(DIVIDED_ACTUAL_START_DATE_UTC)){
                    dividedVitalData.setStartDate(Long.parseLong(split.substring(split.indexOf(':')+1)));
                } else if (split.contains(DIVIDED_DATA_PERIOD)){
                    dividedVitalData.setPeriod(split.substring(split.indexOf(':')+1));
                } else if(split.contains(DIVIDED_MEASUREMENT)){
                    dividedVitalData.setMeasurement(Integer.parseInt(split.substring(split.indexOf(':')+1)));
                } 
            }
            
            // Keeps the detail list as raw text from the first "[[" through the matching "]]"
            // inclusive.
            String detail = str.substring(str.indexOf("[["),str.indexOf("]]")+2);
            dividedVitalData.setDividedDataDetails(detail);
            
            divideVitalDataArray.add(dividedVitalData);  
        }
        
        return divideVitalDataArray;
    }

    /**
     * Get vital data count
     * 
     * @param equipmentId
     *            equipment ID
     * @param userId
     *            user ID
     * @param fromDate
     *            The criteria date and time is Unix time unit is millisecond
     * @param toDate
     *            If the range limit is none, set value 0 for criteria date and time
     * @return vital data count
     */
    public int GetVitalDataCount(String equipmentId, String userId, long fromDate, long toDate) {
        int rc = checkParam(equipmentId, userId);
        if (rc < SUCCESS) {
            return rc;
        }
        if (fromDate < 0) {
            fromDate = 0;
        }
        if (toDate < 0) {
            toDate = 0;
        }
        // The count path sends zero for sort, paging and status and a null version, and uses only
        // the cursor's row count.
        int userDataLastInfoStatus = 0;
        int sortType = 0;
        int offset = 0;
        int limit = 0;
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Uri.parse(WrapperApi.BASE_URI + PATH_GETVITALCOUNT);
        String[] selectionArgs = { "", "", "", "", "", "", "", "", "" };
        selectionArgs[0] = equipmentId;
        selectionArgs[1] = userId;
        selectionArgs[2] = String.valueOf(fromDate);
        selectionArgs[3] = String.valueOf(toDate);
        selectionArgs[4] = String.valueOf(sortType);
        selectionArgs[5] = String.valueOf(offset);
        selectionArgs[6] = String.valueOf(limit);
        selectionArgs[7] = String.valueOf(userDataLastInfoStatus);
        selectionArgs[8] = null;

        Cursor query = resolver.query(uri, null, null, selectionArgs, null);
        if (query == null) {
            // A null cursor is reported as a count of 0, the same as no matching data.
            return 0;
        }
        int count = query.getCount();
        
        query.close();
        query = null;

        return count;
    }

    /* ===========================================================
     *                <<< API(core) >>>
     * =========================================================== */
    /**
     * Get device list(for Content Provider)
     *
     * @return This is a list of equipment, You may not have an equipment list to be acquired.
     */
    public ArrayList<EquipmentInfo> getDeveiceList() {
        return getDeveiceList(true);
    }

    /**
     * Get user profile
     *
     * @return User profile information that does not have in the case of an error.
     */
    public UserProfileInfo getUserProfile() {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Uri.parse(WrapperApi.BASE_URI + PATH_GETUSERPROF);
        int rc = activate();
        if (rc < SUCCESS) {
            return null;
        }
        // Profile values come from the first row only; gender, height, weight and unit columns
        // must hold parseable numbers.
        Cursor query = resolver.query(uri, null, null, null, null);
        if (query == null) {
            return null;
        }
        UserProfileInfo userProfileInfo = new UserProfileInfo();
        try {
            if (!query.moveToFirst()) {
                return null;
            }
            userProfileInfo.setMailAddress(query.getString(query.getColumnIndex(RET_USERPROF_MAILADORESS)));
            userProfileInfo.setPhoneNo(query.getString(query.getColumnIndex(RET_USERPROF_PHONENO)));
            userProfileInfo.setGender(Integer.parseInt(query.getString(query.getColumnIndex(RET_USERPROF_GENDER))));
            userProfileInfo.setBirthday(query.getString(query.getColumnIndex(RET_USERPROF_BIRTHDAY)));
            userProfileInfo.setHeight(Float.parseFloat(query.getString(query.getColumnIndex(RET_USERPROF_HEIGHT))));
            userProfileInfo.setHeightSavedUnit(Integer.parseInt(query.getString(query.getColumnIndex(RET_USERPROF_HEIGHTSAVEUNIT))));
            userProfileInfo.setWeight(Float.parseFloat(query.getString(query.getColumnIndex(RET_USERPROF_WEIGHT))));
            userProfileInfo.setWeightSavedUnit(Integer.parseInt(query.getString(query.getColumnIndex(RET_USERPROF_WEIGHTSAVEUNIT))));
        } catch (NumberFormatException e) {
            return null;
        } finally {
            query.close();
            query = null;
        }
        
        return userProfileInfo;
    }    

    /**
     * Get device list(for Content Provider)
     *
     * @param isPairingDialog
     *            When displaying the activation of the pairing connection screen for the first time, if you call, set to false
     * @return This is a list of equipment, You may not have an equipment list to be acquired.
     */
    public ArrayList<EquipmentInfo> getDeveiceList(boolean isPairingDialog) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Uri.parse(WrapperApi.BASE_URI + PATH_GETDEVICELIST);
        int rc = activate();
        if (rc < SUCCESS) {
            return null;
        }
        Cursor query = resolver.query(uri, null, null, null, null);
        if (query == null) {
            return null;
        }

        // Each provider row is one data item of a device, keyed by serial ID, user ID and data ID,
        // not one device per row.
        ArrayList<EquipmentInfo> setEquStoreDeviceModels = new ArrayList<EquipmentInfo>();
        try {
            while (query.moveToNext()) {
                EquipmentInfo equipmentInfos = new EquipmentInfo();
                equipmentInfos.setEquipmentId(Integer.parseInt(query.getString(query.getColumnIndex(RET_DEVICELIST_EQUIPMENTID))));
                equipmentInfos.setSerialId(query.getString(query.getColumnIndex(RET_DEVICELIST_SERIALID)));
                equipmentInfos.setUserId(Integer.parseInt(query.getString(query.getColumnIndex(RET_DEVICELIST_USERID))));
                equipmentInfos.setDataId(Integer.parseInt(query.getString(query.getColumnIndex(RET_DEVICELIST_DATAID))));
                equipmentInfos.setDataValue(query.getString(query.getColumnIndex(RET_DEVICELIST_DATAVALUE)));
                equipmentInfos.setDeviceModel(query.getString(query.getColumnIndex(RET_DEVICELIST_DEVICEMODEL)));
                query.getString(query.getColumnIndex(RET_DEVICELIST_DELETEFLAG));
                equipmentInfos.setRegisteredFlag(equipmentInfos.computeRegisteredFlag());
                // When isPairingDialog is false, rows whose computed registered flag is 1 are dropped
                // before grouping.
                if (!isPairingDialog) {
                    if ((equipmentInfos.getRegisteredFlag()) == 1) {
                        continue;
                    }
                }
                setEquStoreDeviceModels.add(equipmentInfos);
            }
        } finally {
            query.close();
            query = null;
        }
        ArrayList<EquipmentInfo> retEquipmentInfos = new ArrayList<EquipmentInfo>();
        for (EquipmentInfo setEquStoreDeviceModelInfo : setEquStoreDeviceModels) {
            // Rows with data ID 0 define the devices returned; other rows only add detail to them.
            if (setEquStoreDeviceModelInfo.getDataId() == EQUIP_INFO_CODE_REGISTERED_FLAG) {
                retEquipmentInfos.add(setEquStoreDeviceModelInfo);
            }
        }
        // A data ID 4 row with the same serial and user ID supplies that device's model,
        // overwriting the value read from the model column.
        for (EquipmentInfo setEquStoreDeviceModelInfo : setEquStoreDeviceModels) {
            for (EquipmentInfo addEquipmentInfo : retEquipmentInfos) {
                if ((setEquStoreDeviceModelInfo.getSerialId()).equals(addEquipmentInfo.getSerialId()) && (setEquStoreDeviceModelInfo.getUserId() == addEquipmentInfo.getUserId())
                        && (setEquStoreDeviceModelInfo.getDataId() == EQUIP_INFO_CODE_DEVICE_MODEL)) {
                    addEquipmentInfo.setDeviceModel(setEquStoreDeviceModelInfo.getDataValue());
                }
            }
        }

        return retEquipmentInfos;
    }

    /**
     * Check Version(for Content Provider)
     * 
     * @return the version is success or fail.
     */
    private boolean checkVersion() {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Uri.parse(WrapperApi.BASE_URI + PATH_VERSION);
        Cursor query = resolver.query(uri, null, null, null, null);
        boolean ret = false;

        // A missing provider gives a null cursor, which counts as a version mismatch rather than
        // an error.
        if (query != null) {
            while (query.moveToNext()) {
                String result = query.getString(query.getColumnIndex(RET_VERSION_RESULT));
                // Succeeds if any returned row matches OMRONCONNECT_LIB_VERSION, not only the
                // first row.
                if (OMRONCONNECT_LIB_VERSION == Integer.parseInt(result)) {
                    ret = true;
                    break;
                }
            }

            query.close();
            query = null;
        }
        
        return ret;
    }
}
