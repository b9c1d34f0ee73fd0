package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The account calls: forgotten password and account unlock (both answered by SMS, kept in the
 * store's "smsOutbox" as {"to","text"}), change of password and of step tracker (with the
 * tracker's sign-in page), contact us, the patient profile (with its photo), the request to delete
 * the account, the notifications with their yes/no answers and read marks, and the sign-up of a
 * new patient (drug and therapy lists, CHAS card types, self-enrolment, which creates the account
 * and sends its user id and temporary password by SMS).
 *
 * Seed data: data/account.json (contactUs, programmeOptions by programme id, chasCardTypes,
 * newUserMenu; accounts, programs and qrCodes added to seed.json's; notifications by user id).
 * Account fields used here besides StartCalls': gender, dob (yyyy-MM-dd), contactNumber,
 * nextOfKinName, nextOfKinContactNumber, photo, unlockOtp, deletionRequested, linkedTrackers, and
 * the notifications' msgId, type (1 information, 2 yes/no question, 3 message with a detail page),
 * isNew, isAcknowledge, answer.
 */
public final class AccountCalls implements StubServer.Calls {

    static final String SMS_OUTBOX = "smsOutbox";
    private static final int OTP_MINUTES = 5;
    private static final DateTimeFormatter SHOWN_DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter SENT = DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm", Locale.ENGLISH);

    private final SecureRandom random = new SecureRandom();
    /** Profile photos by member id. */
    private final Map<String, byte[]> photos = new HashMap<>();

    @Override
    public void register(StubServer server) {
        seed(server.store());
        server.on("/Json/ForgotPassword", this::forgotPassword);
        server.on("/Json/RequestOTPUnlockAccount", this::requestUnlockOtp);
        server.on("/Json/VerifyOTPMobile", this::verifyUnlockOtp);
        server.on("/Json/ChangePassword", this::changePassword);
        server.on("/Json/ChangeProvider", this::changeProvider);
        server.onPrefix("/Tracker/", this::trackerSignIn);
        server.on("/Json/GetProgramContactUs", this::contactUs);
        server.on("/Json/GetPatientProfile", this::getProfile);
        server.on("/Json/UpdatePatientProfile", this::updateProfile);
        server.onPrefix("/Account/Photo/", this::photo);
        server.on("/Json/RequestAccountDeletion", this::requestDeletion);
        server.on("/Json/RequestAccountDeletionYes", this::confirmDeletion);
        server.on("/Json/GetNotification", this::getNotifications);
        server.on("/Json/AnswerNotification", this::answerNotification);
        server.on("/Json/MarkNotificationRead", this::markNotificationRead);
        server.on("/Json/GetPartcipatingBrandandTherapy", this::brandsAndTherapies);
        server.on("/Json/GetChasCardType", this::chasCardTypes);
        server.on("/Json/CreatePatientSelfEnrolment", this::selfEnrol);
    }

    private static void seed(Store store) {
        JsonObject seed;
        try {
            seed = Store.readJson("data/account.json").getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String key : new String[] {"contactUs", "programmeOptions", "chasCardTypes", "newUserMenu"}) {
            store.root().add(key, seed.get(key));
        }
        for (String key : new String[] {"accounts", "programs", "qrCodes"}) {
            for (JsonElement item : seed.getAsJsonArray(key)) {
                store.array(key).add(item.deepCopy());
            }
        }
        LocalDateTime now = LocalDateTime.now().withSecond(0).withNano(0);
        for (Map.Entry<String, JsonElement> user : seed.getAsJsonObject("notifications").entrySet()) {
            JsonObject account = store.account(user.getKey());
            if (account == null) {
                continue;
            }
            for (JsonElement element : user.getValue().getAsJsonArray()) {
                JsonObject item = element.getAsJsonObject().deepCopy();
                item.addProperty("dateSent", now.minusDays(Store.integer(item, "sentDaysAgo", 0)).format(SENT));
                item.remove("sentDaysAgo");
                Store.array(account, "notifications").add(item);
            }
        }
    }

    // ---- forgotten password, unlock

    /**
     * The user's contact number and date of birth ("dd MMM yyyy", as the screen shows it) must
     * match one account; it gets a new temporary password, to be changed at the next sign-in. A
     * locked account must be unlocked first (type -1).
     */
    private Reply forgotPassword(Request request) {
        LocalDate dob = shownDate(request.param("dob", ""));
        String contact = request.param("contactNo", "").trim();
        if (dob == null) {
            return Reply.fail("Please enter your date of birth.");
        }
        for (JsonElement element : request.store().array("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (contact.equals(Store.str(account, "contactNumber")) && dob.toString().equals(Store.str(account, "dob"))) {
                if (Store.bool(account, "locked")) {
                    return Reply.envelope(-1, true, "Your account is locked. Please unlock it first.");
                }
                String password = temporaryPassword();
                account.addProperty("password", password);
                account.addProperty("passwordChangeRequired", true);
                request.store().revokeTokens(account);
                sms(request.store(), contact, "Your temporary password is " + password
                        + ". Please change it after you sign in.");
                return Reply.ok("A new password has been sent to your mobile number.");
            }
        }
        return Reply.fail("The contact number and date of birth do not match our records.");
    }

    /**
     * Step 1 of unlocking: the NRIC of a locked account; an OTP goes to its contact number.
     */
    private Reply requestUnlockOtp(Request request) {
        JsonObject account = byNric(request.store(), request.param("nric", ""));
        JsonObject data = new JsonObject();
        if (account == null || !Store.bool(account, "locked")) {
            data.addProperty("patientIsValid", 0);
            data.addProperty("message", account == null ? "No account has this NRIC." : "This account is not locked.");
            data.addProperty("userId", "");
            data.addProperty("username", "");
            return Reply.ok(data);
        }
        String otp = String.format("%06d", random.nextInt(1_000_000));
        JsonObject pending = new JsonObject();
        pending.addProperty("otp", otp);
        pending.addProperty("expires", LocalDateTime.now().plusMinutes(OTP_MINUTES).toString());
        account.add("unlockOtp", pending);
        String contact = Store.str(account, "contactNumber", "");
        sms(request.store(), contact, "Your OTP to unlock your account is " + otp + ".");
        data.addProperty("patientIsValid", 1);
        data.addProperty("message", "Enter the OTP sent to your mobile number ending "
                + contact.substring(Math.max(0, contact.length() - 4)) + ".");
        data.addProperty("userId", Store.str(account, "memberId"));
        data.addProperty("username", Store.str(account, "userName"));
        return Reply.ok(data);
    }

    /**
     * Step 2: the OTP of the last request, within its time, unlocks the account.
     */
    private Reply verifyUnlockOtp(Request request) {
        JsonObject account = request.store().account(request.param("userName", ""));
        JsonObject data = new JsonObject();
        JsonObject pending = account == null || !Store.str(account, "memberId", "").equals(request.param("userId"))
                ? null : account.getAsJsonObject("unlockOtp");
        if (pending == null || !Store.str(pending, "otp").equals(request.param("otp", "").trim())
                || LocalDateTime.now().isAfter(LocalDateTime.parse(Store.str(pending, "expires")))) {
            data.addProperty("isVerifiedOK", 0);
            data.addProperty("message", "The OTP is incorrect or has expired.");
            return Reply.ok(data);
        }
        account.remove("unlockOtp");
        account.addProperty("locked", false);
        account.addProperty("failedSignIns", 0);
        data.addProperty("isVerifiedOK", 1);
        data.addProperty("message", "Your account has been unlocked. Please sign in again.");
        return Reply.ok(data);
    }

    // ---- password, step tracker

    /**
     * The current password must match; the new one follows the app's rule (8 characters or more,
     * with upper and lower case letters, a digit and a symbol) and differs from it. Type 0 answers
     * are shown by the screen itself.
     */
    private Reply changePassword(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        String oldPassword = request.param("oldPassword", "");
        String newPassword = request.param("newPassword", "");
        if (!oldPassword.equals(Store.str(account, "password"))) {
            return Reply.envelope(0, false, "The current password is incorrect.");
        }
        if (!strong(newPassword)) {
            return Reply.envelope(0, false, "The new password does not meet the password rules.");
        }
        if (newPassword.equals(oldPassword)) {
            return Reply.envelope(0, false, "The new password must differ from the current one.");
        }
        account.addProperty("password", newPassword);
        account.addProperty("passwordChangeRequired", false);
        return Reply.ok("Your password has been changed.");
    }

    private Reply changeProvider(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        String device = request.param("device", "");
        if (request.store().find("stepDevices", "name", device) == null) {
            return Reply.fail("Unknown step tracker: " + device);
        }
        account.addProperty("trackerProvider", device);
        return Reply.ok("Your step tracker is now " + device + ".");
    }

    /**
     * The sign-in page of a step tracker (path "/Tracker/" + its pathAPI), where the user allows
     * the app to read the steps; "/Tracker/" + pathAPI + "/Allow" records the link and ends the
     * page through the app's JavaScript interface (Mobile.handleWebViewMessage).
     */
    private Reply trackerSignIn(Request request) throws Request.Rejected {
        String rest = request.path.substring("/Tracker/".length());
        boolean allow = rest.endsWith("/Allow");
        String pathApi = allow ? rest.substring(0, rest.length() - "/Allow".length()) : rest;
        JsonObject device = request.store().find("stepDevices", "pathAPI", pathApi);
        if (pathApi.isEmpty() || device == null) {
            return Reply.status(404, "No step tracker has the path " + pathApi);
        }
        JsonObject account = request.requireUser();
        String name = Store.str(device, "name");
        if (!allow) {
            return Reply.html("<html><body><h3>" + name + "</h3><p>Allow AZCare to read your steps from " + name
                    + "?</p><a href=\"/Tracker/" + pathApi + "/Allow?token=" + request.param("token")
                    + "\">Allow</a></body></html>");
        }
        JsonArray linked = Store.array(account, "linkedTrackers");
        if (!linked.contains(device.get("name"))) {
            linked.add(name);
        }
        return Reply.html("<html><body><p>" + name + " is linked.</p><script>window.Mobile.handleWebViewMessage(1, '"
                + name + " is linked.');</script></body></html>");
    }

    // ---- contact us, profile, account deletion

    private Reply contactUs(Request request) {
        return Reply.ok(request.store().object("contactUs"));
    }

    private Reply getProfile(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        Store store = request.store();
        boolean showNationality = false;
        boolean showNextOfKin = false;
        for (JsonElement enrolment : Store.array(account, "programs")) {
            JsonObject program = store.find("programs", "programId", Store.str(enrolment.getAsJsonObject(), "programId"));
            showNationality |= Store.bool(program, "showNationality");
            showNextOfKin |= Store.bool(program, "showNextOfKin");
        }
        JsonObject nationality = store.find("nationalities", "NationalityCode", Store.str(account, "nationalityCode", ""));
        JsonObject item = new JsonObject();
        item.addProperty("NRICPassportNumber", Store.str(account, "nric", ""));
        item.addProperty("contactNumber", Store.str(account, "contactNumber", ""));
        item.addProperty("dob", Store.str(account, "dob", ""));
        item.addProperty("gender", Store.str(account, "gender", ""));
        item.addProperty("nationality", Store.str(account, "nationalityCode", "").isEmpty() ? ""
                : Store.str(nationality, "NationalityDescriptions", ""));
        item.addProperty("patientId", Store.str(account, "patientId"));
        item.addProperty("patientName", Store.str(account, "patientName"));
        item.addProperty("patientNextOfKinContactNumber", Store.str(account, "nextOfKinContactNumber", ""));
        item.addProperty("patientNextOfKinId", Store.str(account, "nextOfKinName", "").isEmpty() ? "0"
                : Store.str(account, "patientId"));
        item.addProperty("patientNextOfKinName", Store.str(account, "nextOfKinName", ""));
        item.addProperty("patientNumber", "P" + Store.str(account, "patientId"));
        item.addProperty("photo", Store.str(account, "photo", ""));
        item.addProperty("showNationality", showNationality);
        item.addProperty("showNextOfKin", showNextOfKin);
        JsonArray list = new JsonArray();
        list.add(item);
        return Reply.ok(list);
    }

    /**
     * Gender M or F and a contact number are required; the date of birth (yyyy-MM-dd), the next
     * of kin and the photo (multipart "photo") change only when sent.
     */
    private Reply updateProfile(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        String gender = request.param("gender", "");
        String contact = request.param("contactNumber", "").trim();
        if (!gender.equals("M") && !gender.equals("F")) {
            return Reply.fail("Please choose your gender.");
        }
        if (!contact.matches("\\+?[0-9]{8,15}")) {
            return Reply.fail("Please enter a valid contact number.");
        }
        LocalDate dob = null;
        if (request.has("dob") && !request.param("dob").isEmpty()) {
            try {
                dob = LocalDate.parse(request.param("dob"));
            } catch (DateTimeParseException e) {
                return Reply.fail("Please enter a valid date of birth.");
            }
            if (dob.isAfter(LocalDate.now())) {
                return Reply.fail("The date of birth cannot be in the future.");
            }
        }
        account.addProperty("gender", gender);
        account.addProperty("contactNumber", contact);
        if (dob != null) {
            account.addProperty("dob", dob.toString());
        }
        if (request.has("patientNextOfKinName")) {
            account.addProperty("nextOfKinName", request.param("patientNextOfKinName").trim());
            account.addProperty("nextOfKinContactNumber", request.param("patientNextOfKinContactNumber", "").trim());
        }
        Request.Part photo = request.file("photo");
        if (photo != null && photo.data.length > 0) {
            String memberId = Store.str(account, "memberId");
            photos.put(memberId, photo.data);
            account.addProperty("photo", request.baseUrl() + "/Account/Photo/" + memberId + "?v="
                    + request.store().nextId("photoVersion"));
        }
        return Reply.ok("Your profile has been updated.");
    }

    private Reply photo(Request request) {
        byte[] data = photos.get(request.path.substring("/Account/Photo/".length()));
        return data == null ? Reply.status(404, "No photo") : Reply.bytes("image/jpeg", data);
    }

    private Reply requestDeletion(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        if (account.has("deletionRequested")) {
            return Reply.fail("You asked on " + Store.str(account, "deletionRequested")
                    + " for your account to be deleted; the request is being processed.");
        }
        JsonArray programs = Store.array(account, "programs");
        JsonObject deletion = new JsonObject();
        deletion.addProperty("confimationMessage", "Your account and your programme records will be deleted."
                + " Do you want to request the deletion of your account?");
        deletion.addProperty("isHighTouch", false);
        deletion.addProperty("userId", Store.str(account, "memberId"));
        deletion.addProperty("programId", programs.size() == 0 ? ""
                : Store.str(programs.get(0).getAsJsonObject(), "programId"));
        deletion.addProperty("applicationCode", request.param("applicationCode", "AZC"));
        return Reply.ok(deletion);
    }

    private Reply confirmDeletion(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        if (!account.has("deletionRequested")) {
            account.addProperty("deletionRequested", LocalDate.now().format(SHOWN_DATE));
        }
        return Reply.ok("We have received your request. Your account will be deleted within 30 days.");
    }

    // ---- notifications

    /**
     * The user's notifications, newest first, each as {"type", "data": NotificationItem JSON}; with
     * isAck=true only the questions that ask for an acknowledgement and have no answer yet. An
     * answered question is listed as information (type 1), without its yes/no links.
     */
    private Reply getNotifications(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        boolean ackOnly = Boolean.parseBoolean(request.param("isAck", "false"));
        String token = request.param("token");
        JsonArray list = new JsonArray();
        JsonArray items = Store.array(account, "notifications");
        for (int i = items.size() - 1; i >= 0; i--) {
            JsonObject item = items.get(i).getAsJsonObject();
            int type = Store.integer(item, "type", 1);
            if (ackOnly && !(Store.bool(item, "isAcknowledge") && !item.has("answer"))) {
                continue;
            }
            if (type == 2 && item.has("answer")) {
                type = 1;
            }
            String msgId = Store.str(item, "msgId");
            JsonObject data = new JsonObject();
            data.addProperty("msgId", msgId);
            data.addProperty("message", Store.str(item, "message", ""));
            data.addProperty("dateSent", Store.str(item, "dateSent", ""));
            data.addProperty("isNew", Store.integer(item, "isNew", 0));
            data.addProperty("messageTitle", Store.str(item, "messageTitle", ""));
            data.addProperty("BCastmessage", Store.str(item, "BCastmessage", ""));
            if (type == 2) {
                data.addProperty("yesUrl", answerUrl(request, token, msgId, "yes"));
                data.addProperty("noUrl", answerUrl(request, token, msgId, "no"));
            }
            if (type == 3) {
                data.addProperty("urlMarkRead", request.baseUrl() + "/Json/MarkNotificationRead?token=" + token
                        + "&msgId=" + msgId);
            }
            JsonObject notification = new JsonObject();
            notification.addProperty("type", type);
            notification.addProperty("data", Reply.GSON.toJson(data));
            list.add(notification);
        }
        return Reply.ok(list);
    }

    private static String answerUrl(Request request, String token, String msgId, String answer) {
        return request.baseUrl() + "/Json/AnswerNotification?token=" + token + "&msgId=" + msgId + "&answer=" + answer;
    }

    private Reply answerNotification(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        JsonObject item = Store.find(Store.array(account, "notifications"), "msgId", request.param("msgId"));
        String answer = request.param("answer", "");
        if (item == null || Store.integer(item, "type", 1) != 2) {
            return Reply.fail("This message does not ask for a reply.");
        }
        if (!answer.equals("yes") && !answer.equals("no")) {
            return Reply.fail("Please answer yes or no.");
        }
        if (item.has("answer")) {
            return Reply.fail("You have already replied to this message.");
        }
        item.addProperty("answer", answer);
        item.addProperty("isNew", 0);
        return Reply.ok("Thank you for your reply.");
    }

    private Reply markNotificationRead(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        JsonObject item = Store.find(Store.array(account, "notifications"), "msgId", request.param("msgId"));
        if (item == null) {
            return Reply.fail("No such message.");
        }
        item.addProperty("isNew", 0);
        return Reply.ok("");
    }

    // ---- sign-up

    private Reply brandsAndTherapies(Request request) {
        JsonObject options = request.store().object("programmeOptions").getAsJsonObject(request.param("programId", ""));
        if (options == null) {
            return Reply.fail("This programme takes no sign-ups.");
        }
        JsonObject data = new JsonObject();
        data.add("programList", options.get("brands"));
        data.add("therapyList", options.get("therapies"));
        return Reply.ok(data);
    }

    private Reply chasCardTypes(Request request) {
        return Reply.ok(request.store().array("chasCardTypes"));
    }

    /**
     * A new patient's enrolment in the programme of a clinic's QR code. The form's programId comes
     * first and the chosen drug (brand group) second under the same name. Failures are type 0 with
     * the reason, which the form shows. The new account's user id is the NRIC.
     */
    private Reply selfEnrol(Request request) {
        Store store = request.store();
        java.util.List<String> programIds = request.params("programId");
        String programId = programIds.isEmpty() ? "" : programIds.get(0);
        String clinicId = request.param("clinicId", "");
        boolean qrKnown = false;
        for (JsonElement qr : store.array("qrCodes")) {
            qrKnown |= programId.equals(Store.str(qr.getAsJsonObject(), "programId"))
                    && clinicId.equals(Store.str(qr.getAsJsonObject(), "clinicId"));
        }
        JsonObject program = store.find("programs", "programId", programId);
        if (!qrKnown || program == null) {
            return refuse("This clinic does not run this programme.");
        }
        String name = request.param("patientName", "").trim();
        String nric = request.param("patientNRIC", "").trim().toUpperCase(Locale.ROOT);
        String contact = request.param("patientContact", "").trim();
        LocalDate dob = shownDate(request.param("patientDOB", ""));
        if (name.isEmpty() || nric.isEmpty()) {
            return refuse("Please enter your name and NRIC.");
        }
        if (!contact.matches("\\+?[0-9]{8,15}")) {
            return refuse("Please enter a valid contact number.");
        }
        if (dob == null || dob.isAfter(LocalDate.now())) {
            return refuse("Please enter a valid date of birth.");
        }
        if (byNric(store, nric) != null || store.account(nric) != null) {
            return refuse("An account with this NRIC already exists. Please sign in.");
        }
        JsonObject options = store.object("programmeOptions").getAsJsonObject(programId);
        String brandId = programIds.size() > 1 ? programIds.get(1) : "";
        String therapyId = request.param("therapyId", "");
        if (options == null || Store.find(options.getAsJsonArray("brands"), "brandGroupId", brandId) == null) {
            return refuse("Please choose your medicine.");
        }
        if (Store.find(options.getAsJsonArray("therapies"), "therapyId", therapyId) == null) {
            return refuse("Please choose your therapy area.");
        }
        String nationality = request.param("nationalityCode", "");
        if (Store.bool(program, "showNationality")
                && (nationality.isEmpty() || store.find("nationalities", "NationalityCode", nationality) == null)) {
            return refuse("Please choose your nationality.");
        }
        Request.Part document = request.file("programEnrolledSupportingDocument");
        if ((Store.bool(program, "showPrescriptions") || Store.bool(program, "showCHASCard"))
                && (document == null || document.data.length == 0)) {
            return refuse("Please upload your prescription.");
        }

        String password = temporaryPassword();
        int memberId = store.nextId("memberId");
        JsonObject account = new JsonObject();
        account.addProperty("userName", nric);
        account.addProperty("password", password);
        account.addProperty("memberId", memberId);
        account.addProperty("patientId", store.nextId("patientId"));
        account.addProperty("patientName", name);
        account.addProperty("nric", nric);
        account.addProperty("nationalityCode", nationality);
        account.addProperty("gender", "");
        account.addProperty("dob", dob.toString());
        account.addProperty("contactNumber", contact);
        account.addProperty("nextOfKinName", request.param("patientNextOfKinName", "").trim());
        account.addProperty("nextOfKinContactNumber", request.param("patientNextOfKinContactNumber", "").trim());
        account.addProperty("photo", "");
        account.addProperty("passwordChangeRequired", true);
        account.addProperty("locked", false);
        account.addProperty("failedSignIns", 0);
        account.add("menu", store.array("newUserMenu").deepCopy());
        JsonObject enrolment = new JsonObject();
        enrolment.addProperty("programId", programId);
        enrolment.addProperty("clinicId", clinicId);
        enrolment.addProperty("tncAccepted", true);
        enrolment.addProperty("brandGroupId", brandId);
        enrolment.addProperty("therapyId", therapyId);
        enrolment.addProperty("dateEnrolled", LocalDate.now().toString());
        enrolment.addProperty("enrolmentStatus", "Pending");
        enrolment.addProperty("supportingDocument", document == null ? "" : document.fileName);
        JsonArray programs = new JsonArray();
        programs.add(enrolment);
        account.add("programs", programs);
        account.addProperty("trackerProvider", "GoogleFit");
        account.addProperty("bloodPressureDevice", "Manual");
        account.addProperty("bloodPressureFirstTime", true);
        account.addProperty("isIxdadex", false);
        account.addProperty("hasNewMessage", false);
        JsonObject goal = new JsonObject();
        goal.addProperty("GoalIconUrl", "");
        goal.addProperty("GoalId", memberId);
        goal.add("GoalSection", new JsonArray());
        goal.addProperty("StepGoalValue", 6000);
        goal.addProperty("Title", "My goals");
        goal.addProperty("WeightGoalType", 1);
        goal.addProperty("WeightGoalValue", 60.0);
        account.add("goal", goal);
        account.add("notifications", new JsonArray());
        store.array("accounts").add(account);
        sms(store, contact, "Welcome to " + Store.str(program, "programName") + ". Your user ID is " + nric
                + " and your temporary password is " + password + ".");
        return Reply.ok("Thank you for signing up. Your user ID and temporary password will be sent to you by SMS.");
    }

    private static Reply refuse(String reason) {
        return Reply.envelope(0, false, reason);
    }

    // ---- helpers

    private static JsonObject byNric(Store store, String nric) {
        for (JsonElement element : store.array("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (!nric.trim().isEmpty() && nric.trim().equalsIgnoreCase(Store.str(account, "nric", ""))) {
                return account;
            }
        }
        return null;
    }

    /** A date as the app shows it, "dd MMM yyyy" in English or Malay; null when it is not one. */
    private static LocalDate shownDate(String text) {
        for (Locale locale : new Locale[] {Locale.ENGLISH, new Locale("ms")}) {
            try {
                return LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern("dd MMM yyyy", locale));
            } catch (DateTimeParseException e) {
                // try the next language
            }
        }
        return null;
    }

    static boolean strong(String password) {
        return password.length() >= 8 && password.matches(".*[A-Z].*") && password.matches(".*[a-z].*")
                && password.matches(".*[0-9].*") && password.matches(".*[^A-Za-z0-9\\s].*");
    }

    private String temporaryPassword() {
        String upper = "ABCDEFGHJKLMNPQRSTUVWXYZ";
        String lower = "abcdefghijkmnpqrstuvwxyz";
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            password.append(upper.charAt(random.nextInt(upper.length())));
            password.append(lower.charAt(random.nextInt(lower.length())));
        }
        return password.append(random.nextInt(10)).append('#').toString();
    }

    private static void sms(Store store, String to, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("to", to);
        message.addProperty("text", text);
        store.array(SMS_OUTBOX).add(message);
    }
}
