/*
 * Builds JSON POST calls to the SDK server, one method per server action. Each method forms the
 * URL from the server API base held by IxsanexManager plus the name of a GeneralRequest.Action
 * constant, fills a fresh GeneralRequest with the access token, date range or upload list,
 * serializes it through GsonHelper and passes it to ServerManager with empty headers. The reply
 * reaches the caller only through the BaseCallback; these methods return nothing and keep no state
 * between calls. Most calls go through the shared instance from getInstance, and several log the
 * request through toLogJson, which hides the token.
 */
package com.ixsanex.sdk.manager;

import com.ixsanex.sdk.IxsanexManager;
import com.ixsanex.sdk.callback.BaseCallback;
import com.ixsanex.sdk.internalmodel.UserWeightData;
import com.ixsanex.sdk.model.AuthData;
import com.ixsanex.sdk.model.DailyActivity;
import com.ixsanex.sdk.model.ExternalUserSession;
import com.ixsanex.sdk.model.GeneralRequest;
import com.ixsanex.sdk.utils.GsonHelper;
import com.ixsanex.sdk.utils.Logger;

import java.text.MessageFormat;
import java.util.List;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class APIManager {
    public static final String TAG_LOG = "APIManager";
    /**
     * Shared by every instance; all log lines use TAG_LOG so this class's entries can be filtered
     * together.
     */
    private static Logger logger = Logger.getInstance();
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static APIManager instance = new APIManager();

    /**
     * Content type given to every request body built below, marking it as UTF-8 JSON.
     */
    public final static MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Public, so callers can make more instances beside the shared one; they behave the same
     * because the class has no instance fields.
     */
    public APIManager() {

    }

    /**
     * Serializes the request for logging without its access token.
     */
    private static String toLogJson(GeneralRequest request, String accessToken) {
        // The token is cleared before serializing so its value is left out of the logged string.
        // The caller's request object is changed for a moment, so this must finish before the body
        // is built from the same object.
        request.setAccessToken(null);
        String json = GsonHelper.getInstance().parseToJSONString(request);
        // Restores the token so the body serialized afterwards still carries it; without this step
        // the server would get a request with no token.
        request.setAccessToken(accessToken);
        return json;
    }

    public void doGetAccessToken(AuthData data, String userSession, BaseCallback callback) {
        logger.info(TAG_LOG, "doGetAccessToken Method running");
        // MessageFormat joins base and action with a slash, so a base of B gives B/getAccessToken;
        // the base is read on every call, so a change in IxsanexManager applies to the next
        // request.
        String path = MessageFormat.format("{0}/{1}", IxsanexManager.getInstance().getServerUrlAPI(), GeneralRequest.Action.getAccessToken.name());
        GeneralRequest request = new GeneralRequest();
        request.setApplication(data);
        // The raw session string is wrapped in ExternalUserSession so it is serialized as a nested
        // object next to the application data.
        request.setExternalUserSession(new ExternalUserSession(userSession));
        // No headers are sent; the application data or access token travels inside the JSON body
        // instead.
        Headers headers = new Headers.Builder().build();
        RequestBody body = RequestBody.create(JSON, GsonHelper.getInstance().parseToJSONString(request));
        ServerManager.getInstance().sendRequestPost(path, headers, body, callback);
    }

    /**
     * isProduction is a boxed Boolean and is passed on unchanged, so a null reaches the serializer
     * as is.
     */
    public void doGetDeveloperSettings(AuthData data, Boolean isProduction, BaseCallback callback){
        logger.info(TAG_LOG, "doGetDeveloperSettings Method running");
        String path = MessageFormat.format("{0}/{1}", IxsanexManager.getInstance().getServerUrlAPI(), GeneralRequest.Action.getDeveloperSettings.name());
        GeneralRequest request = new GeneralRequest();
        request.setApplication(data);
        request.setProduction(isProduction);
        Headers headers = new Headers.Builder().build();
        RequestBody body = RequestBody.create(JSON, GsonHelper.getInstance().parseToJSONString(request));
        ServerManager.getInstance().sendRequestPost(path, headers, body, callback);
    }

    /**
     * Despite its name, data is stored as the access token; startDate and endDate are copied as
     * strings with no format check here.
     */
    public void doGetWorkoutData(String data, String startDate, String endDate, BaseCallback callback) {
        logger.info(TAG_LOG, "doGetWorkoutData Method running");
        String path = MessageFormat.format("{0}/{1}", IxsanexManager.getInstance().getServerUrlAPI(), GeneralRequest.Action.getWorkouts.name());
        GeneralRequest request = new GeneralRequest();
        request.setAccessToken(data);
        request.setStartDate(startDate);
        request.setEndDate(endDate);
        // Empty headers again, because authentication is carried by the token in the body.
        Headers headers = new Headers.Builder()
                .build();
        RequestBody body = RequestBody.create(JSON, GsonHelper.getInstance().parseToJSONString(request));
        ServerManager.getInstance().sendRequestPost(path, headers, body, callback);
    }

    /**
     * Sends only the token to the isAuthorized action; whether the token is valid comes back
     * through the callback.
     */
    public void doCheckAuthorized(String data, BaseCallback callback) {
        logger.info(TAG_LOG, "doCheckAuthorized Method running");
        String path = MessageFormat.format("{0}/{1}", IxsanexManager.getInstance().getServerUrlAPI(), GeneralRequest.Action.isAuthorized.name());
        GeneralRequest request = new GeneralRequest();
        request.setAccessToken(data);
        Headers headers = new Headers.Builder()
                .build();
        RequestBody body = RequestBody.create(JSON, GsonHelper.getInstance().parseToJSONString(request));
        ServerManager.getInstance().sendRequestPost(path, headers, body, callback);
    }


    /**
     * Asks for activity history over a date range; unlike the methods above, it logs the full
     * request with the token removed.
     */
    public void doGetFitness(String accessToken, String startDate, String endDate, BaseCallback callback) {
        String path = MessageFormat.format("{0}/{1}", IxsanexManager.getInstance().getServerUrlAPI(), GeneralRequest.Action.getActivityHistory.name());
        GeneralRequest request = new GeneralRequest();
        request.setAccessToken(accessToken);
        request.setStartDate(startDate);
        request.setEndDate(endDate);

        Headers headers = new Headers.Builder()
                .build();
        // The sanitized JSON is built here, before the body; because toLogJson restores the token,
        // the body on the next line still includes it.
        logger.info(TAG_LOG, "doGetFitness: " + toLogJson(request, accessToken));
        RequestBody body = RequestBody.create(JSON, GsonHelper.getInstance().parseToJSONString(request));
        ServerManager.getInstance().sendRequestPost(path, headers, body, callback);
    }

    /**
     * Uploads the given daily activities as fitnessDataSyncs for the range; the list is put on the
     * request as passed, so an empty or null list goes to the server unchanged.
     */
    public void doUpdateActivityHistory(String accessToken, String startDate, String endDate, List<DailyActivity> dailyActivities, BaseCallback callback) {
        String path = MessageFormat.format("{0}/{1}", IxsanexManager.getInstance().getServerUrlAPI(), GeneralRequest.Action.updateActivityHistory.name());
        GeneralRequest request = new GeneralRequest();
        request.setAccessToken(accessToken);
        request.setStartDate(startDate);
        request.setEndDate(endDate);
        request.setFitnessDataSyncs(dailyActivities);

        Headers headers = new Headers.Builder()
                .build();
        logger.info(TAG_LOG, "doUpdateActivityHistory: " + toLogJson(request, accessToken));
        RequestBody body = RequestBody.create(JSON, GsonHelper.getInstance().parseToJSONString(request));
        ServerManager.getInstance().sendRequestPost(path, headers, body, callback);
    }

    /**
     * Sends weight records to the updateWeightHistory action, stored on the request as
     * physicalHistories.
     */
    public void doUpdatePhysicalHistory(String accessToken, String startDate, String endDate, List<UserWeightData> userWeightDataList, BaseCallback callback) {
        String path = MessageFormat.format("{0}/{1}", IxsanexManager.getInstance().getServerUrlAPI(), GeneralRequest.Action.updateWeightHistory.name());
        GeneralRequest request = new GeneralRequest();
        request.setAccessToken(accessToken);
        request.setStartDate(startDate);
        request.setEndDate(endDate);
        request.setPhysicalHistories(userWeightDataList);

        Headers headers = new Headers.Builder()
                .build();
        logger.info(TAG_LOG, "doUpdatePhysicalHistory: " + toLogJson(request, accessToken));
        RequestBody body = RequestBody.create(JSON, GsonHelper.getInstance().parseToJSONString(request));
        ServerManager.getInstance().sendRequestPost(path, headers, body, callback);
    }

    /**
     * Reads weight history for the range from the getWeightHistory action.
     */
    public void doGetPhysicalHistory(String accessToken, String startDate, String endDate, BaseCallback callback) {
        String path = MessageFormat.format("{0}/{1}", IxsanexManager.getInstance().getServerUrlAPI(), GeneralRequest.Action.getWeightHistory.name());
        GeneralRequest request = new GeneralRequest();
        request.setAccessToken(accessToken);
        request.setStartDate(startDate);
        request.setEndDate(endDate);

        Headers headers = new Headers.Builder()
                .build();
        logger.info(TAG_LOG, "doGetPhysicalHistory: " + toLogJson(request, accessToken));
        RequestBody body = RequestBody.create(JSON, GsonHelper.getInstance().parseToJSONString(request));
        ServerManager.getInstance().sendRequestPost(path, headers, body, callback);
    }

    /**
     * Asks for all-day heart rate data for the range; only the method name is logged, not the
     * request.
     */
    public void doGetAllDayHeartRate(String accessToken, String startDate, String endDate, BaseCallback callback){
        logger.info(TAG_LOG, "doGetAllDayHeartRate Method running");
        String path = MessageFormat.format("{0}/{1}", IxsanexManager.getInstance().getServerUrlAPI(), GeneralRequest.Action.getAllDayHRData.name());
        GeneralRequest request = new GeneralRequest();
        request.setAccessToken(accessToken);
        request.setStartDate(startDate);
        request.setEndDate(endDate);
        Headers headers = new Headers.Builder()
                .build();
        RequestBody body = RequestBody.create(JSON, GsonHelper.getInstance().parseToJSONString(request));
        ServerManager.getInstance().sendRequestPost(path, headers, body, callback);
    }

    /**
     * Asks for raw heart rate data for the range from the getHeartRateData action.
     */
    public void doGetDailyRawHeartRate(String accessToken, String startDate, String endDate, BaseCallback callback){
        logger.info(TAG_LOG, "doGetDailyRawHeartRate Method running");
        String path = MessageFormat.format("{0}/{1}", IxsanexManager.getInstance().getServerUrlAPI(), GeneralRequest.Action.getHeartRateData.name());
        GeneralRequest request = new GeneralRequest();
        request.setAccessToken(accessToken);
        request.setStartDate(startDate);
        request.setEndDate(endDate);
        Headers headers = new Headers.Builder()
                .build();
        RequestBody body = RequestBody.create(JSON, GsonHelper.getInstance().parseToJSONString(request));
        // The body was already serialized above, so clearing and restoring the token here cannot
        // change what is sent.
        logger.info(TAG_LOG, "request: " + toLogJson(request, accessToken));
        ServerManager.getInstance().sendRequestPost(path, headers, body, callback);
    }

    /**
     * Asks for sleep duration for the range; the request itself is not logged.
     */
    public void doGetSleepDuration(String accessToken, String startDate, String endDate, BaseCallback callback){
        logger.info(TAG_LOG, "doGetSleepDuration Method running");
        String path = MessageFormat.format("{0}/{1}", IxsanexManager.getInstance().getServerUrlAPI(), GeneralRequest.Action.getSleepDuration.name());
        GeneralRequest request = new GeneralRequest();
        request.setAccessToken(accessToken);
        request.setStartDate(startDate);
        request.setEndDate(endDate);
        Headers headers = new Headers.Builder()
                .build();
        RequestBody body = RequestBody.create(JSON, GsonHelper.getInstance().parseToJSONString(request));
        ServerManager.getInstance().sendRequestPost(path, headers, body, callback);
    }

    /**
     * Ends the server session for this token through the externalLogout action.
     */
    public void doLogout(String accessToken, BaseCallback callback) {
        logger.info(TAG_LOG, "logout Method running");
        String path = MessageFormat.format("{0}/{1}", IxsanexManager.getInstance().getServerUrlAPI(), GeneralRequest.Action.externalLogout.name());
        GeneralRequest request = new GeneralRequest();
        request.setAccessToken(accessToken);

        Headers headers = new Headers.Builder()
                .build();
        RequestBody body = RequestBody.create(JSON, GsonHelper.getInstance().parseToJSONString(request));
        ServerManager.getInstance().sendRequestPost(path, headers, body, callback);
    }

    /**
     * Lists devices tied to the token, filtered by deviceType, which is serialized as part of the
     * request.
     */
    public void doGetDevices(String accessToken, IxsanexManager.IxsanexDeviceType deviceType, BaseCallback callback) {
        String path = MessageFormat.format("{0}/{1}", IxsanexManager.getInstance().getServerUrlAPI(), GeneralRequest.Action.getDevices.name());
        GeneralRequest request = new GeneralRequest();
        request.setAccessToken(accessToken);
        request.setDeviceType(deviceType);

        Headers headers = new Headers.Builder()
                .build();
        logger.info(TAG_LOG, "doGetDevices: " + toLogJson(request, accessToken));
        RequestBody body = RequestBody.create(JSON, GsonHelper.getInstance().parseToJSONString(request));
        ServerManager.getInstance().sendRequestPost(path, headers, body, callback);
    }

    /**
     * Returns the instance made when the class loaded; repeated calls give the same object.
     */
    public static APIManager getInstance() {
        return instance;
    }
}
