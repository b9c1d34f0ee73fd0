/*
 * Builds the address string for every server call; nothing here opens a connection. Most builders
 * pass an endpoint name and alternating key/value arguments to json, which prefixes
 * SWITCHPLUS_HOST and "/Json/". The group challenge builders use groupJson and HostAndSERVER
 * instead. Both helpers end in url, which parses the base with android.net.Uri and appends each
 * pair as an encoded query parameter. The four host fields are mutable static state shared by
 * every caller, so a URL reflects their values at the moment it is built.
 */
package com.dalvovia.azcare4me.network;

import android.net.Uri;

/**
 * Server addresses and the URL of every server call. Each builder is named after its endpoint:
 * host + "/Json/" + endpoint, with the call's values as query parameters (common names: language,
 * mobile, token). Calls whose values go in a form or multipart body take only the values that go
 * in the URL.
 *
 * The host comes from the setting System property "azcare.host" (for example
 * "http://127.0.0.1:8080"). The fields are read at class load and again by readHostSetting(),
 * which MyApplication.onCreate calls, so a setting made before the application starts is used.
 * GetHostIdNetwork may repoint HOST, SERVER and HostAndSERVER later.
 */
public class NetworkURL {

    /**
     * Key that host() looks up on every call.
     */
    public static final String HOST_SETTING = "azcare.host";
    /**
     * Has no trailing slash, because every path appended below starts with one; the default
     * therefore yields host + "/Json/GetMember".
     */
    public static final String DEFAULT_HOST = "http://127.0.0.1:8080";

    /**
     * Starts equal to HOST; the two part only when HOST alone is repointed, after which json
     * builders and group builders reach different servers.
     */
    public static String SWITCHPLUS_HOST = host();
    public static String HOST = host();
    public static String SERVER = "";
    /**
     * Static initializers run top to bottom, so this is computed after HOST and SERVER have
     * values; declared above them, it would join two nulls into the text "nullnull".
     */
    public static String HostAndSERVER = HOST + SERVER;

    /**
     * The value of the host setting, read on each call.
     */
    public static String host() {
        // The default is returned only when the key is absent; a value that is set is neither
        // trimmed nor checked, so any text set becomes the prefix of every URL.
        return System.getProperty(HOST_SETTING, DEFAULT_HOST);
    }

    /**
     * Points every server field at the host setting's current value.
     */
    public static void readHostSetting() {
        // Overwrites all four fields, including any earlier repoint of HOST, SERVER and
        // HostAndSERVER, so calling it later sends group calls back to the setting's host.
        SWITCHPLUS_HOST = host();
        HOST = host();
        SERVER = "";
        // Recomputed last, after HOST and SERVER, for the same reason as the declaration order.
        HostAndSERVER = HOST + SERVER;
    }

    /**
     * namesAndValues alternates keys and values, so ("token", "abc") gives ?token=abc. The loop
     * takes two at a time, so an odd count reads past the end and throws
     * ArrayIndexOutOfBoundsException. An empty array leaves base + path unchanged.
     */
    private static String url(String base, String path, String... namesAndValues) {
        // base and path are joined as plain text before parsing, so a base ending in '/' would
        // produce a double slash.
        Uri.Builder builder = Uri.parse(base + path).buildUpon();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            // appendQueryParameter encodes key and value, so "a b" becomes a%20b and a value
            // holding '&' or '=' stays inside its own pair.
            builder.appendQueryParameter(namesAndValues[i], namesAndValues[i + 1]);
        }
        return builder.build().toString();
    }

    private static String json(String endpoint, String... namesAndValues) {
        // Reads SWITCHPLUS_HOST on every call rather than caching it. For example,
        // json("GetMember", "token", "abc") gives host + "/Json/GetMember?token=abc".
        return url(SWITCHPLUS_HOST, "/Json/" + endpoint, namesAndValues);
    }

    private static String groupJson(String endpoint, String... namesAndValues) {
        // Differs from json only in its base, HostAndSERVER, which follows HOST and SERVER.
        return url(HostAndSERVER, "/Json/" + endpoint, namesAndValues);
    }

    // ---- start, sign-in, account

    public static String getMember(String token) {
        return json("GetMember", "token", token);
    }

    public static String getHostId(String userId, String mobile, String language, String build) {
        // The key "Build" is capitalised, and query keys are sent with their case unchanged, so it
        // is not the same key as "build".
        return json("GetHostId", "userId", userId, "mobile", mobile, "language", language, "Build", build);
    }

    public static String getDashboard(String language, String mobile, String token, int type, String notificationToken) {
        // type is an int turned into text, so 2 becomes type=2; pairs appear in the URL in the
        // order listed.
        return json("GetDashboard", "language", language, "mobile", mobile, "token", token,
                "type", String.valueOf(type), "notificationToken", notificationToken);
    }

    public static String getNationalityList() {
        // With no pairs, the result is just host + "/Json/GetNationalityList".
        return json("GetNationalityList");
    }

    public static String postUpdateNationality(String token) {
        return json("UpdateNationality", "token", token);
    }

    public static String getTermsConditionsContent(String token, String code, String language) {
        return json("GetTermsConditionsContent", "token", token, "code", code, "language", language);
    }

    public static String getTermsConditionsContentbyAddProgram(String token, String code, String language) {
        // Same three pairs as getTermsConditionsContent; only the endpoint name differs.
        return json("GetTermsConditionsContentbyAddProgram", "token", token, "code", code, "language", language);
    }

    public static String getAcceptTermsConditions(String language, String mobile, String token) {
        return json("AcceptTermsConditions", "language", language, "mobile", mobile, "token", token);
    }

    public static String getAcceptProgramTermsConditions(String language, String mobile, String token, String programId) {
        return json("AcceptProgramTermsConditions", "language", language, "mobile", mobile, "token", token,
                "programId", programId);
    }

    public static String getTermsConditionsUrl() {
        // Served under /Html rather than /Json and has no query, so the page address is host +
        // "/Html/TermsConditions".
        return url(SWITCHPLUS_HOST, "/Html/TermsConditions");
    }

    public static String getPrivacyPolicyUrl() {
        return url(SWITCHPLUS_HOST, "/Html/PrivacyPolicy");
    }

    public static String getRequestOTPUnlockAccount(String nric) {
        return json("RequestOTPUnlockAccount", "nric", nric);
    }

    public static String getVerifyOTPMobile(String otp, String userId, String userName) {
        return json("VerifyOTPMobile", "otp", otp, "userId", userId, "userName", userName);
    }

    public static String getForgotPassword(String contactNo, String dob) {
        return json("ForgotPassword", "contactNo", contactNo, "dob", dob);
    }

    public static String postForgot(boolean isForgotUserId, String language, String value) {
        // A primitive boolean, so the value is always "true" or "false".
        return json("Forgot", "isForgotUserId", String.valueOf(isForgotUserId), "language", language, "value", value);
    }

    public static String postChangePassword() {
        return json("ChangePassword");
    }

    public static String postChangeProvider() {
        return json("ChangeProvider");
    }

    public static String getLoginTracker(String pathAPI, String language, String mobile, String token) {
        // pathAPI is joined into the path as raw text, unlike query values: a '/' adds path
        // segments and a '?' starts the query early. The base path is /Tracker, not /Json.
        return url(SWITCHPLUS_HOST, "/Tracker/" + pathAPI, "language", language, "mobile", mobile, "token", token);
    }

    public static String postProfile() {
        return json("UpdatePatientProfile");
    }

    public static String getImageUrl(String language, String mobile, String token, int api, String imageUrl) {
        // imageUrl is a URL carried as a query value, so it is encoded: ':' and '/' become %3A and
        // %2F, and the server gets the original text back after decoding.
        return json("GetImage", "language", language, "mobile", mobile, "token", token,
                "api", String.valueOf(api), "url", imageUrl);
    }

    public static String getProgramContactus() {
        return json("GetProgramContactUs");
    }

    public static String getNotification(String language, String token, Boolean isAck) {
        // isAck is a boxed Boolean; String.valueOf on a null one gives the text "null", so the
        // server then sees isAck=null rather than a missing key.
        return json("GetNotification", "language", language, "token", token, "isAck", String.valueOf(isAck));
    }

    // ---- sign-up

    public static String getScanClinicProgramQR(String language, String mobile, String code, String data, Boolean isExisting) {
        // A null isExisting is sent as isExisting=null, as with getNotification's isAck.
        return json("ScanClinicProgramQR", "language", language, "mobile", mobile, "code", code, "data", data,
                "isExisting", String.valueOf(isExisting));
    }

    public static String getRegisterQRNetwork(String qrCode, String mobile, String language, String build) {
        return json("RegisterQR", "qrCode", qrCode, "mobile", mobile, "language", language, "Build", build);
    }

    public static String getSignUpSwitchMonPatientNetwork(String mobile, String language, String build, String signupId,
                                                          String patientName, String patientDob, String patientGender,
                                                          String patientEmail, String userId, String userPassword) {
        // Ten pairs, in the URL in the order listed; each value is encoded separately.
        return json("SignUpPatient", "mobile", mobile, "language", language, "Build", build, "signupId", signupId,
                "patientName", patientName, "patientDob", patientDob, "patientGender", patientGender,
                "patientEmail", patientEmail, "userId", userId, "userPassword", userPassword);
    }

    public static String postInitiateChallenge() {
        return json("InitiateChallenge");
    }

    public static String postAnswerChallenge() {
        return json("AnswerChallenge");
    }

    public static String getPartcipatingBrandandTherapy(String programId) {
        return json("GetPartcipatingBrandandTherapy", "programId", programId);
    }

    public static String getChasCardType() {
        return json("GetChasCardType");
    }

    public static String postCreatePatientSelfEnrolment() {
        return json("CreatePatientSelfEnrolment");
    }

    // ---- programs, purchase, redemption, appointment

    public static String postGetProgramEnrolledByPatient_Self(String token) {
        // Despite the post prefix, the token travels in the query string.
        return json("GetProgramEnrolledByPatient_Self", "token", token);
    }

    public static String getProgramListbyProgramIdAZCARE(String token, String programId) {
        return json("GetProgramListbyProgramIdAZCARE", "token", token, "programId", programId);
    }

    public static String getProgramListbyManufacturerDetailsHeader(String token, String programId) {
        return json("GetProgramListbyManufacturerDetailsHeader", "token", token, "programId", programId);
    }

    public static String postAddChasCard() {
        return json("AddChasCard");
    }

    public static String postReUploadPrescription() {
        return json("ReUploadPrescription");
    }

    public static String getPurchaseHistoryDetail(String language, String mobile, String token, String programId) {
        return json("GetPurchaseHistoryDetail", "language", language, "mobile", mobile, "token", token,
                "programId", programId);
    }

    public static String getPurchaseDetailsSortFilter(String language, String mobile, String token, String programId,
                                                      String sortBy, String filterClinicName, String filterBrandName,
                                                      String startDate, String endDate) {
        // The nine pairs keep this order in the URL; getRedemptionDetailsSortFilter uses the same
        // keys in the same order with another endpoint.
        return json("GetPurchaseDetailsSortFilter", "language", language, "mobile", mobile, "token", token,
                "programId", programId, "sortBy", sortBy, "filterClinicName", filterClinicName,
                "filterBrandName", filterBrandName, "startDate", startDate, "endDate", endDate);
    }

    public static String getQrCodePurchaseNew(String token, String code, String programId) {
        return json("GetQrCodePurchaseNew", "token", token, "code", code, "programId", programId);
    }

    public static String postScanPharmacyQRCodeForPurchase() {
        return json("ScanPharmacyQRCodeForPurchase");
    }

    public static String getBrandByRedemptionId(String language, String mobile, String token, String redemptionId, String type) {
        // type is already a String here, unlike getDashboard's int, so no conversion happens.
        return json("GetBrandByRedemptionId", "language", language, "mobile", mobile, "token", token,
                "redemptionId", redemptionId, "type", type);
    }

    public static String postUpdateRedemptionBrand() {
        return json("UpdateRedemptionBrand");
    }

    public static String getPatientEnrolledClinicDrugListByProgram(String language, String mobile, String token, String programId) {
        return json("GetPatientEnrolledClinicDrugListByProgram", "language", language, "mobile", mobile,
                "token", token, "programId", programId);
    }

    public static String getRedemption(String language, String mobile, String token, String programId) {
        return json("GetRedemption", "language", language, "mobile", mobile, "token", token, "programId", programId);
    }

    public static String getRedemptionDetailsSortFilter(String language, String mobile, String token, String programId,
                                                        String sortBy, String filterClinicName, String filterBrandName,
                                                        String startDate, String endDate) {
        return json("GetRedemptionDetailsSortFilter", "language", language, "mobile", mobile, "token", token,
                "programId", programId, "sortBy", sortBy, "filterClinicName", filterClinicName,
                "filterBrandName", filterBrandName, "startDate", startDate, "endDate", endDate);
    }

    public static String postScanPharmacyQRCodeForRedemptionCollection() {
        return json("ScanPharmacyQRCodeForRedemptionCollection");
    }

    public static String postScanPharmacyQRCodeForRedemptionCollectionT2G() {
        // Same empty query as postScanPharmacyQRCodeForRedemptionCollection; only the endpoint
        // name differs.
        return json("ScanPharmacyQRCodeForRedemptionCollectionT2G");
    }

    public static String getAppointmentUpcoming(String language, String mobile, String token) {
        return json("GetAppointmentUpcoming", "language", language, "mobile", mobile, "token", token);
    }

    public static String getAppointmentPending(String language, String mobile, String token) {
        return json("GetAppointmentPending", "language", language, "mobile", mobile, "token", token);
    }

    public static String getAppointmentHistory(String language, String mobile, String token) {
        return json("GetAppointmentHistory", "language", language, "mobile", mobile, "token", token);
    }

    public static String postAppointmentChangeRequest() {
        return json("AppointmentChangeRequest");
    }

    // ---- FoodSnap, health tips, iEnquiry, iMessage, COVID-19

    public static String getSearchFoodsnap(String language, String mobile, String token, String query) {
        return json("SearchFoodsnap", "language", language, "mobile", mobile, "token", token, "query", query);
    }

    public static String getFoodsnapList(String language, String mobile, String token, int size) {
        // size is an int turned into text, for example 20 becomes size=20.
        return json("GetFoodsnapList", "language", language, "mobile", mobile, "token", token, "size", String.valueOf(size));
    }

    public static String getFoodsnapDetail(String language, String mobile, String token, String dateId) {
        return json("GetFoodsnapDetail", "language", language, "mobile", mobile, "token", token, "dateId", dateId);
    }

    public static String postAddFoodsnap() {
        return json("AddFoodsnap");
    }

    public static String postAnalyticsEvent() {
        return json("AnalyticsEvent");
    }

    public static String uploadModuleDetail(String language, String mobile, String token, String moduleId,
                                            String[] quizId, String[] selectAnswer) {
        // Builds the fixed part through json, then parses it again to append repeated keys that
        // the pairwise helper cannot express.
        Uri.Builder builder = Uri.parse(json("UploadModuleDetail", "language", language, "mobile", mobile,
                "token", token, "moduleId", moduleId)).buildUpon();
        // Each id becomes its own quizId pair in array order, so {"7", "9"} adds
        // &quizId=7&quizId=9.
        for (String id : quizId) {
            builder.appendQueryParameter("quizId", id);
        }
        // Answers follow all the ids rather than alternating with them, so the server can only
        // pair them by position. The two arrays' lengths are not compared, and a null array throws
        // NullPointerException in the for-each.
        for (String answer : selectAnswer) {
            builder.appendQueryParameter("selectAnswer", answer);
        }
        return builder.build().toString();
    }

    /**
     * The iEnquiry clinic directory (GetIEnquiryNetwork).
     */
    public static String getNotification(String token) {
        // Overloads the three-argument getNotification by arity: a call with a single String
        // builds the GetIEnquiry URL, not GetNotification.
        return json("GetIEnquiry", "token", token);
    }

    public static String getHCPContact(String token, String mobile, String language) {
        return json("GetHCPContact", "token", token, "mobile", mobile, "language", language);
    }

    public static String registerChannel(String token, String mobile, String language, String clinicId, String channelSid) {
        return json("RegisterChannel", "token", token, "mobile", mobile, "language", language,
                "clinicId", clinicId, "channelSid", channelSid);
    }

    public static String getSubscribedChannel(String token, String mobile, String language) {
        return json("GetSubscribedChannel", "token", token, "mobile", mobile, "language", language);
    }

    public static String setChatReadingLastMessageIndex(String token, String mobile, String language, String channelSid,
                                                        int lastMessageIndex) {
        // lastMessageIndex is an int turned into text, for example 42 becomes lastMessageIndex=42.
        return json("SetChatReadingLastMessageIndex", "token", token, "mobile", mobile, "language", language,
                "channelSid", channelSid, "lastMessageIndex", String.valueOf(lastMessageIndex));
    }

    /**
     * The chat service's channel list (POST creates a channel).
     */
    public static String postCreateChannel() {
        // Chat calls live under /Chat rather than /Json and carry no language, mobile or token in
        // the URL.
        return url(SWITCHPLUS_HOST, "/Chat/Channels");
    }

    public static String getChannelMessages(String channelUniqueName) {
        // channelUniqueName is concatenated into the path without encoding, so a name containing
        // '/' or '?' changes the path or starts a query.
        return url(SWITCHPLUS_HOST, "/Chat/Channels/" + channelUniqueName + "/Messages");
    }

    public static String postChannelMessage(String channelSid) {
        // Same path shape as getChannelMessages; the two differ only in which value the caller
        // puts in the segment.
        return url(SWITCHPLUS_HOST, "/Chat/Channels/" + channelSid + "/Messages");
    }

    /**
     * The chat service's media store: POST uploads a file (chat photo or PDF), GET on a media sid
     * returns the file.
     */
    public static String postChannelMedia() {
        return url(SWITCHPLUS_HOST, "/Chat/Media");
    }

    public static String getChannelMedia(String mediaSid) {
        // mediaSid is inserted raw into the path, as with the channel builders.
        return url(SWITCHPLUS_HOST, "/Chat/Media/" + mediaSid);
    }

    public static String getCovid19NewsList(String token, String mobile, String language) {
        return json("GetCovid19NewsList", "token", token, "mobile", mobile, "language", language);
    }

    // ---- iRemind

    public static String getUnitMeasure(String language, String token) {
        return json("GetUnitMeasure", "language", language, "token", token);
    }

    public static String getDuration(String language, String token) {
        return json("GetDuration", "language", language, "token", token);
    }

    public static String getFrequencyofIntake(String language, String token) {
        return json("GetFrequencyofIntake", "language", language, "token", token);
    }

    public static String getFrequencyofIntakebySpecificDays(String language, String token) {
        return json("GetFrequencyofIntakebySpecificDays", "language", language, "token", token);
    }

    public static String getMyMedicineAll(String language, String token) {
        return json("GetMyMedicineAll", "language", language, "token", token);
    }

    public static String getMyMedicineAllDetails(String language, String token, String myMedicineId) {
        return json("GetMyMedicineAllDetails", "language", language, "token", token, "myMedicineId", myMedicineId);
    }

    public static String postAddMedication() {
        return json("AddMedication");
    }

    public static String postUpdateMyMedicine() {
        return json("UpdateMyMedicine");
    }

    public static String deleteMyMedicine(String language, String mobile, String token, String myMedicineId) {
        // The delete is expressed only through the endpoint name; the HTTP method is the caller's
        // choice.
        return json("DeleteMyMedicine", "language", language, "mobile", mobile, "token", token, "myMedicineId", myMedicineId);
    }

    public static String getMyMedicineProgress(String language, String token, String type) {
        return json("GetMyMedicineProgress", "language", language, "token", token, "type", type);
    }

    public static String postGeneratePDFForiRemind(String token) {
        return json("GeneratePDFForiRemind", "token", token);
    }

    public static String getPRNList(String language, String token) {
        return json("GetPRNList", "language", language, "token", token);
    }

    public static String postUpdateMedicineIntakePRN(String language, String mobile, String token, String myMedicineId,
                                                     String intakeDate, String timetaken, String dosageIntake) {
        // Although named post, every intake value travels in the query string.
        return json("UpdateMedicineIntakePRN", "language", language, "mobile", mobile, "token", token,
                "myMedicineId", myMedicineId, "intakeDate", intakeDate, "timetaken", timetaken,
                "dosageIntake", dosageIntake);
    }

    public static String postInsertUpdateDeleteMyMedicineInventory(String language, String mobile, String token,
                                                                   String myMedicineId, String currentQuantity,
                                                                   String remindQuantity, String mode) {
        // mode is passed through as free text and is not limited to any set of values here.
        return json("InsertUpdateDeleteMyMedicineInventory", "language", language, "mobile", mobile, "token", token,
                "myMedicineId", myMedicineId, "currentQuantity", currentQuantity, "remindQuantity", remindQuantity,
                "mode", mode);
    }

    public static String getReminderTodayNow(String language, String token) {
        return json("GetReminderTodayNow", "language", language, "token", token);
    }

    public static String getReminderToday(String language, String token, boolean today) {
        // A primitive boolean, so today is always "true" or "false".
        return json("GetReminderToday", "language", language, "token", token, "today", String.valueOf(today));
    }

    public static String getReminderTodayDetails(String language, String token, String myMedicineReminderMinutesId) {
        return json("GetReminderTodayDetails", "language", language, "token", token,
                "myMedicineReminderMinutesId", myMedicineReminderMinutesId);
    }

    public static String postUpdateMedicineIntake(String language, String mobile, String token,
                                                  String myMedicineReminderMinutesId, String timetaken,
                                                  String dosageIntake, String yesNo) {
        return json("UpdateMedicineIntake", "language", language, "mobile", mobile, "token", token,
                "myMedicineReminderMinutesId", myMedicineReminderMinutesId, "timetaken", timetaken,
                "dosageIntake", dosageIntake, "yesNo", yesNo);
    }

    public static String getRecordTakingMedicineByIDNetwork(String language, String mobile, String token, int id,
                                                            Boolean isTake, String reason) {
        // id is an int, and isTake is a Boolean that is sent as "null" when null.
        return json("RecordTakingMedicineByID", "language", language, "mobile", mobile, "token", token,
                "id", String.valueOf(id), "isTake", String.valueOf(isTake), "reason", reason);
    }

    public static String recordTakingMedicine(String mobile, String language, String token, String medicalId,
                                              String alarmId, String alarmDate, String isTake, String reason) {
        // isTake is already a String here, unlike the Boolean in
        // getRecordTakingMedicineByIDNetwork, so it goes out as given.
        return json("RecordTakingMedicine", "mobile", mobile, "language", language, "token", token,
                "medicalId", medicalId, "alarmId", alarmId, "alarmDate", alarmDate, "isTake", isTake,
                "reason", reason);
    }

    // ---- trackers, devices, health screen, activities

    public static String getTrackerStep(String device, String language, String mobile, String token,
                                        String startDate, String endDate) {
        // The device pair comes first, and the endpoint name is GetTrackerSteps, not the method's
        // singular form.
        return json("GetTrackerSteps", "device", device, "language", language, "mobile", mobile, "token", token,
                "startDate", startDate, "endDate", endDate);
    }

    public static String getFitbitTrackerStep(String language, String mobile, String token, String startDate, String endDate) {
        return json("GetFitbitSteps", "language", language, "mobile", mobile, "token", token,
                "startDate", startDate, "endDate", endDate);
    }

    public static String getGarminTrackerStep(String language, String mobile, String token, String startDate, String endDate) {
        return json("GetGarminSteps", "language", language, "mobile", mobile, "token", token,
                "startDate", startDate, "endDate", endDate);
    }

    public static String postStepCount() {
        return json("PostStepCount");
    }

    public static String getTrackerBP(String language, String mobile, String token, String startDate, String endDate) {
        return json("GetTrackerBloodPressure", "language", language, "mobile", mobile, "token", token,
                "startDate", startDate, "endDate", endDate);
    }

    public static String postTrackerBP(String language, String mobile, String token, long id, String logDate,
                                       int systolic, int diastolic, Boolean didExercise) {
        // These keys start with capitals, unlike most keys here. For example, 120 and 80 give
        // Systolic=120&Diastolic=80, and a null didExercise gives DidExercise=null. id is a long,
        // so every digit is kept.
        return json("PostTrackerBloodPressure", "language", language, "mobile", mobile, "token", token,
                "Id", String.valueOf(id), "LogDate", logDate, "Systolic", String.valueOf(systolic),
                "Diastolic", String.valueOf(diastolic), "DidExercise", String.valueOf(didExercise));
    }

    public static String getTrackerBS(String language, String mobile, String token, String date) {
        return json("GetTrackerBloodSugar", "language", language, "mobile", mobile, "token", token, "date", date);
    }

    public static String postTrackerBS() {
        return json("PostTrackerBloodSugar");
    }

    public static String getTrackerWeight(String language, String mobile, String token, String startDate, String endDate) {
        return json("GetTrackerWeight", "language", language, "mobile", mobile, "token", token,
                "startDate", startDate, "endDate", endDate);
    }

    public static String postTrackerWeight() {
        return json("PostTrackerWeight");
    }

    public static String getUploadTrackerWeightGoal(String language, String mobile, String token, String typeGoal,
                                                    String weightGoal) {
        // Both the goal type and the goal value are passed as text and are not checked here.
        return json("UploadTrackerWeightGoal", "language", language, "mobile", mobile, "token", token,
                "typeGoal", typeGoal, "weightGoal", weightGoal);
    }

    public static String getUploadTrackerStepsGoal(String language, String mobile, String token, String stepsGoal) {
        return json("UploadTrackerStepsGoal", "language", language, "mobile", mobile, "token", token,
                "stepsGoal", stepsGoal);
    }

    public static String postDisplayHBA1CData() {
        return json("DisplayHBA1CData");
    }

    public static String postUploadHBA1CData() {
        return json("UploadHBA1CData");
    }

    public static String postIxdadexBP() {
        return json("PostIxdadexBloodPressure");
    }

    public static String getIxdadexBloodPressure(String language, String mobile, String token, String startDate, String endDate) {
        return json("GetIxdadexBloodPressure", "language", language, "mobile", mobile, "token", token,
                "startDate", startDate, "endDate", endDate);
    }

    public static String postPersonalGoal() {
        return json("PostPersonalGoal");
    }

    public static String getHealthScreenAnalysis(String language, String mobile, String token) {
        return json("GetHealthScreenAnalysis", "language", language, "mobile", mobile, "token", token);
    }

    public static String getHealthScreenAdvice(String language, String mobile, String token, long id) {
        // id is a long turned into text.
        return json("GetHealthScreenAdvice", "language", language, "mobile", mobile, "token", token,
                "id", String.valueOf(id));
    }

    public static String uploadHealthRiskAssessment(String language, String mobile, String token, String json) {
        // The whole JSON document rides in one query value, so braces, quotes and colons are
        // percent-encoded and the URL grows with the document.
        return json("UploadHealthRiskAssessment", "language", language, "mobile", mobile, "token", token, "json", json);
    }

    public static String getNotificationTips(String language, String mobile, String token) {
        return json("GetNotificationTips", "language", language, "mobile", mobile, "token", token);
    }

    public static String getDateMonthlySteps(String language, String mobile, String token) {
        return json("GetDateMonthlySteps", "language", language, "mobile", mobile, "token", token);
    }

    public static String getMonthlySteps(String language, String mobile, String token, String monthlyId) {
        return json("GetMonthlySteps", "language", language, "mobile", mobile, "token", token, "monthlyId", monthlyId);
    }

    public static String getActivityList(String language, String mobile, String token) {
        return json("GetActivityList", "language", language, "mobile", mobile, "token", token);
    }

    public static String getActivityDetail(String language, String mobile, String token, int activityId) {
        return json("GetActivityDetail", "language", language, "mobile", mobile, "token", token,
                "activityId", String.valueOf(activityId));
    }

    public static String getQrCode(String language, String mobile, String token, int activityId) {
        // Same pairs as getActivityDetail, with activityId as an int turned into text; only the
        // endpoint differs.
        return json("GetQrCode", "language", language, "mobile", mobile, "token", token,
                "activityId", String.valueOf(activityId));
    }

    public static String postAddActivity() {
        return json("AddActivity");
    }

    public static String postStatusQrActivity() {
        return json("StatusQrActivity");
    }

    public static String getLeaderboard(String language, String mobile, String token) {
        return json("GetLeaderboard", "language", language, "mobile", mobile, "token", token);
    }

    // ---- group challenges (HostAndSERVER, like the calls NetworkManager builds inline)

    public static String getGroupChallenge(String language, String mobile, String token) {
        // Reads HostAndSERVER, so after a repoint these go to HOST + SERVER while the json
        // builders still use SWITCHPLUS_HOST.
        return groupJson("GetGroupChallenge", "language", language, "mobile", mobile, "token", token);
    }

    public static String getGroupChallengeInfo(String language, String mobile, String token, int groupId) {
        return groupJson("GetGroupChallengeInfo", "language", language, "mobile", mobile, "token", token,
                "groupId", String.valueOf(groupId));
    }

    public static String getGroupChallengeMember(String language, String mobile, String token, int groupId, String search) {
        // search is encoded like any other value, so spaces and symbols in a search term are safe
        // in the query.
        return groupJson("GetGroupChallengeMember", "language", language, "mobile", mobile, "token", token,
                "groupId", String.valueOf(groupId), "search", search);
    }

    public static String getGroupChallengeTeams(String language, String mobile, String token, int teamId) {
        return groupJson("GetGroupChallengeTeams", "language", language, "mobile", mobile, "token", token,
                "teamId", String.valueOf(teamId));
    }

    /**
     * Its one caller, DeleteGroupChallengeMemberNetwork, removes a member from a team: the same
     * endpoint NetworkManager calls for a member removal.
     */
    public static String addGroupChallengeMember(String language, String mobile, String token, int teamId, int memberId) {
        // The key text is sent as written, so editing it changes what the request carries. teamId
        // and memberId are ints turned into text.
        return groupJson("GroupChallengeTeamMemberUnjoin", "language", language, "mobile", mobile, "token", token,
                "teamId", String.valueOf(teamId), "memderId", String.valueOf(memberId));
    }

    public static String deleteGroupChallengeTeam(String language, String mobile, String token, int groupId) {
        // This call keys the team by groupId, not teamId.
        return groupJson("DeleteGroupChallengeTeam", "language", language, "mobile", mobile, "token", token,
                "groupId", String.valueOf(groupId));
    }

    public static String updateGroupChallengeTeam2(String language, String mobile, String token, int teamId, String deleteMember) {
        return groupJson("UpdateGroupChallengeTeam2", "language", language, "mobile", mobile, "token", token,
                "teamId", String.valueOf(teamId), "deleteMember", deleteMember);
    }

    public static String postCreateGroupChallengeTeam() {
        // Create and edit differ only in endpoint, CreateGroupChallengeTeam versus
        // UpdateGroupChallengeTeam, and both send their details outside the URL.
        return groupJson("CreateGroupChallengeTeam");
    }

    public static String postEditGroupChallengeTeam() {
        return groupJson("UpdateGroupChallengeTeam");
    }

    // ---- consent

    public static String getDoctorNetwork(String language, String mobile, String token) {
        return json("GetDoctor", "language", language, "mobile", mobile, "token", token);
    }

    public static String getAddDoctorNetwork(String language, String mobile, String token, String type, String doctorId) {
        // One endpoint, AddDeleteDoctor, serves both operations; type is the only value here that
        // differs between them.
        return json("AddDeleteDoctor", "language", language, "mobile", mobile, "token", token,
                "type", type, "doctorId", doctorId);
    }

    public static String getChangeDisplayContentNetwork(String language, String mobile, String token, String doctorId,
                                                        Boolean profile, Boolean medicalParameter, Boolean medication) {
        // Each of the three Booleans becomes "true" or "false", or "null" when it is null.
        return json("ChangeDisplayContent", "language", language, "mobile", mobile, "token", token,
                "doctorId", doctorId, "profile", String.valueOf(profile),
                "medicalParameter", String.valueOf(medicalParameter), "medication", String.valueOf(medication));
    }
}
