/*
 * Registers the sign-in, dashboard, nationality and terms calls on the server and answers them
 * from the in-memory Store. Sign-in checks the password against the account, counts failures and
 * locks the account at the app's maxFailedSignIns. Once the password matches, it issues a token.
 * The dashboard, nationality and terms handlers read and change that same account object, so a
 * nationality update or a terms acceptance changes the flags of the next sign-in.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The calls of the app's start: sign-in (user id and password, or the stored token), the member
 * id, the home screen's dashboard, the nationality list and update, the terms to accept after
 * sign-in, sign-out, and the static pages they link to.
 *
 * Account fields used here (data/seed.json "accounts"): userName, password, memberId,
 * patientName, nationalityCode, nric, passwordChangeRequired, locked, failedSignIns, menu (DBM
 * codes), programs (enrolments: programId, clinicId, tncAccepted), trackerProvider,
 * bloodPressureDevice, bloodPressureFirstTime, isIxdadex, hasNewMessage, goal, photo,
 * notifications (items with isNew 1 count as unread; items with isAcknowledge true and no answer
 * ask for an acknowledgement).
 */
public final class StartCalls implements StubServer.Calls {

    static final String WRONG_PASSWORD = "The user ID or password is incorrect.";
    static final String LOCKED = "Your account is locked after too many unsuccessful sign-ins."
            + " Tap Unlock Account to unlock it.";

    @Override
    public void register(StubServer server) {
        server.on("/Json/Login", this::login);
        server.on("/Json/GetMember", this::getMember);
        server.on("/Json/GetDashboard", this::getDashboard);
        server.on("/Json/Logout", this::logout);
        server.on("/Json/GetNationalityList", this::getNationalityList);
        server.on("/Json/UpdateNationality", this::updateNationality);
        server.on("/Json/GetTermsConditionsContent", this::getTermsConditionsContent);
        server.on("/Json/GetTermsConditionsContentbyAddProgram", this::getTermsConditionsContentByAddProgram);
        server.on("/Json/AcceptProgramTermsConditions", this::acceptProgramTermsConditions);
        server.on("/Json/AcceptTermsConditions", this::acceptTermsConditions);
        server.on("/Html/ProgramTerms", this::programTermsPage);
        server.on("/Html/TermsConditions", request -> page(request, "TermsConditions"));
        server.on("/Html/PrivacyPolicy", request -> page(request, "PrivacyPolicy"));
        server.on("/Html/UserGuide", request -> page(request, "UserGuide"));
    }

    /**
     * Sign-in with userName and password, or, without userName, with the stored token
     * (auto-login). Both answer the same object; the type tells whether the app's build is current
     * (1), has a newer version (2) or must be updated (3).
     */
    private Reply login(Request request) throws Request.Rejected {
        Store store = request.store();
        JsonObject account;
        String token;
        if (request.has("userName")) {
            account = store.account(request.param("userName").trim());
            if (account != null && Store.bool(account, "locked")) {
                return locked();
            }
            if (account == null || !Store.str(account, "password", "").equals(request.param("password"))) {
                if (account != null) {
                    int failed = Store.integer(account, "failedSignIns", 0) + 1;
                    account.addProperty("failedSignIns", failed);
                    // Failures count only for a known user id. With the default limit of 5, the
                    // fifth wrong password locks the account and removes every token issued to it.
                    if (failed >= Store.integer(store.object("app"), "maxFailedSignIns", 5)) {
                        account.addProperty("locked", true);
                        store.revokeTokens(account);
                        return locked();
                    }
                }
                return Reply.fail(WRONG_PASSWORD);
            }
            account.addProperty("failedSignIns", 0);
            token = store.issueToken(account);
        } else {
            account = request.requireUser();
            // Auto-login answers with the token the app sent, not a new one.
            token = request.param("token");
        }
        JsonObject device = new JsonObject();
        for (String name : new String[] {"mobile", "model", "osVersion", "screenWidth", "screenHeight", "language",
                "notificationToken", "Build"}) {
            device.addProperty(name, request.param(name));
        }
        account.add("device", device);

        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("isRequirePasswordChanged", Store.bool(account, "passwordChangeRequired"));
        data.addProperty("isRequireTncAcceptance", termsToAccept(account).size() > 0);
        data.addProperty("isRequireToUpdateNationality", Store.str(account, "nationalityCode", "").isEmpty());
        data.addProperty("tokenStore", storeToken(account));
        // These two are fixed here, because a locked account has already been answered by
        // locked().
        data.addProperty("isLockedAccount", false);
        data.addProperty("messageLocked", "");
        return Reply.envelope(buildType(request), false, data);
    }

    private static Reply locked() {
        JsonObject data = new JsonObject();
        data.addProperty("token", "");
        data.addProperty("isRequirePasswordChanged", false);
        data.addProperty("isRequireTncAcceptance", false);
        data.addProperty("isRequireToUpdateNationality", false);
        data.addProperty("tokenStore", "");
        data.addProperty("isLockedAccount", true);
        data.addProperty("messageLocked", LOCKED);
        return Reply.ok(data);
    }

    private static int buildType(Request request) {
        JsonObject app = request.store().object("app");
        int build;
        try {
            // A missing or non-numeric Build counts as latestBuild. For example, with minimumBuild
            // 10 and latestBuild 12, Build 9 gives 3, Build 11 gives 2 and Build 12 gives 1.
            build = Integer.parseInt(request.param("Build", ""));
        } catch (NumberFormatException e) {
            build = Store.integer(app, "latestBuild", 0);
        }
        if (build < Store.integer(app, "minimumBuild", 0)) {
            return 3;
        }
        return build < Store.integer(app, "latestBuild", 0) ? 2 : 1;
    }

    /**
     * The name of the user's own local store on the device: the same for every sign-in.
     */
    static String storeToken(JsonObject account) {
        return "member" + Store.str(account, "memberId");
    }

    /**
     * A bare object, not the envelope: {"userId","type","errorMsg","tokenExpired"}.
     */
    private Reply getMember(Request request) {
        JsonObject account = request.userOrNull();
        JsonObject member = new JsonObject();
        member.addProperty("userId", account == null ? 0 : Store.integer(account, "memberId", 0));
        member.addProperty("type", account == null ? 0 : 1);
        member.addProperty("errorMsg", account == null ? Request.SESSION_EXPIRED : "");
        member.addProperty("tokenExpired", account == null);
        return Reply.json(member);
    }

    private Reply getDashboard(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        Store store = request.store();
        String language = request.param("language", "en");
        if (request.param("notificationToken") != null && account.has("device")) {
            account.getAsJsonObject("device").addProperty("notificationToken", request.param("notificationToken"));
        }

        boolean unread = false;
        boolean acknowledge = false;
        for (JsonElement element : Store.array(account, "notifications")) {
            JsonObject item = element.getAsJsonObject();
            // A single unread item sets the flag, and a single acknowledgement item without an
            // answer sets acknowledge.
            unread |= Store.integer(item, "isNew", 0) == 1;
            acknowledge |= Store.bool(item, "isAcknowledge") && !item.has("answer");
        }

        JsonArray menu = new JsonArray();
        JsonObject titles = store.object("menuTitles");
        for (JsonElement code : Store.array(account, "menu")) {
            JsonObject title = titles.getAsJsonObject(code.getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("accessRightAbbreviationName", code.getAsString());
            item.addProperty("accessRightName", Store.str(title, language, Store.str(title, "en")));
            item.addProperty("isNewIMessage", code.getAsString().equals("DBM-10") && Store.bool(account, "hasNewMessage"));
            item.addProperty("notification", code.getAsString().equals("DBM-7") && unread);
            item.addProperty("patientName", Store.str(account, "patientName"));
            menu.add(item);
        }

        JsonObject steps = new JsonObject();
        steps.addProperty("myself", Store.str(account, "trackerProvider", ""));
        steps.add("devices", store.array("stepDevices"));
        JsonObject bloodPressure = new JsonObject();
        bloodPressure.addProperty("myself", Store.str(account, "bloodPressureDevice", ""));
        bloodPressure.add("devices", store.array("bloodPressureDevices"));
        bloodPressure.addProperty("isFirstTime", Store.bool(account, "bloodPressureFirstTime"));

        JsonObject profile = new JsonObject();
        profile.addProperty("patientName", Store.str(account, "patientName"));
        profile.addProperty("photo", Store.str(account, "photo", ""));
        profile.add("goal", account.get("goal"));
        profile.addProperty("isIxdadex", Store.bool(account, "isIxdadex"));
        profile.addProperty("isNewNotification", unread ? 1 : 0);
        profile.addProperty("isShowCovid", Store.bool(store.object("app"), "showCovid"));
        profile.addProperty("isAcknowledge", acknowledge);
        // This stub always answers 1, whatever the account holds.
        profile.addProperty("isShowNotificationButton", 1);
        profile.add("devicesStepsCount", steps);
        profile.add("devicesBloodPressure", bloodPressure);
        profile.addProperty("iSwitchPlusUserGuide", request.baseUrl() + "/Html/UserGuide");
        profile.add("menu", menu);
        return Reply.ok(profile);
    }

    private Reply logout(Request request) throws Request.Rejected {
        request.requireUser();
        request.store().revokeToken(request.param("token"));
        return Reply.ok("You have signed out.");
    }

    /**
     * Entry 0 is the "please select" line the screens skip.
     */
    private Reply getNationalityList(Request request) {
        JsonObject data = new JsonObject();
        data.add("nationalityList", request.store().array("nationalities"));
        return Reply.ok(data);
    }

    private Reply updateNationality(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        String code = request.param("nationalityCode", "");
        String nric = request.param("patientNRIC", "").trim();
        // The code must be non-empty and appear in the nationalities list. The NRIC is checked
        // only for being non-blank after trimming.
        if (code.isEmpty() || request.store().find("nationalities", "NationalityCode", code) == null) {
            return Reply.fail("Please select your nationality.");
        }
        if (nric.isEmpty()) {
            return Reply.fail("Please enter your NRIC or passport number.");
        }
        account.addProperty("nationalityCode", code);
        account.addProperty("nric", nric);
        return Reply.ok("Your nationality has been updated.");
    }

    /**
     * With a token: the terms of the user's programmes, isShowTnC for those not accepted yet.
     * Without (sign-up): the terms of the programme of a clinic's QR code.
     */
    private Reply getTermsConditionsContent(Request request) throws Request.Rejected {
        JsonArray list = new JsonArray();
        if (!request.param("token", "").isEmpty()) {
            JsonObject account = request.requireUser();
            for (JsonElement element : Store.array(account, "programs")) {
                JsonObject enrolment = element.getAsJsonObject();
                list.add(terms(request, Store.str(enrolment, "programId"), Store.str(enrolment, "clinicId"),
                        !Store.bool(enrolment, "tncAccepted")));
            }
            return Reply.ok(list);
        }
        JsonObject qr = request.store().find("qrCodes", "code", request.param("code"));
        if (qr == null) {
            return Reply.fail("This QR code is not recognised.");
        }
        list.add(terms(request, Store.str(qr, "programId"), Store.str(qr, "clinicId"), true));
        return Reply.ok(list);
    }

    private Reply getTermsConditionsContentByAddProgram(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        JsonObject qr = request.store().find("qrCodes", "code", request.param("code"));
        if (qr == null) {
            return Reply.fail("This QR code is not recognised.");
        }
        if (Store.find(Store.array(account, "programs"), "programId", Store.str(qr, "programId")) != null) {
            return Reply.fail("You have already joined this programme.");
        }
        JsonArray list = new JsonArray();
        list.add(terms(request, Store.str(qr, "programId"), Store.str(qr, "clinicId"), true));
        return Reply.ok(list);
    }

    private Reply acceptProgramTermsConditions(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        JsonObject enrolment = Store.find(Store.array(account, "programs"), "programId", request.param("programId"));
        if (enrolment == null) {
            return Reply.fail("You have not joined this programme.");
        }
        enrolment.addProperty("tncAccepted", true);
        return Reply.ok("Thank you for accepting the terms and conditions.");
    }

    private Reply acceptTermsConditions(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        for (JsonElement enrolment : Store.array(account, "programs")) {
            enrolment.getAsJsonObject().addProperty("tncAccepted", true);
        }
        return Reply.ok("Thank you for accepting the terms and conditions.");
    }

    static JsonArray termsToAccept(JsonObject account) {
        JsonArray pending = new JsonArray();
        for (JsonElement enrolment : Store.array(account, "programs")) {
            if (!Store.bool(enrolment.getAsJsonObject(), "tncAccepted")) {
                pending.add(enrolment);
            }
        }
        return pending;
    }

    /**
     * One TermsConditionsContent of the app.
     */
    static JsonObject terms(Request request, String programId, String clinicId, boolean show) {
        JsonObject program = request.store().find("programs", "programId", programId);
        JsonObject clinic = request.store().find("clinics", "clinicId", clinicId);
        JsonObject terms = new JsonObject();
        terms.addProperty("clinicId", clinicId);
        terms.addProperty("clinicName", clinic == null ? "" : Store.str(clinic, "clinicName"));
        terms.addProperty("contactNumberTooltips", Store.str(program, "contactNumberTooltips", ""));
        terms.addProperty("displayOnlyCHASCard", Store.bool(program, "displayOnlyCHASCard"));
        terms.addProperty("drugManufacturerId", Store.str(program, "drugManufacturerId", ""));
        terms.addProperty("showCHASCard", Store.bool(program, "showCHASCard"));
        terms.addProperty("showNationality", Store.bool(program, "showNationality"));
        terms.addProperty("showNextOfKin", Store.bool(program, "showNextOfKin"));
        terms.addProperty("isShowTnC", show);
        terms.addProperty("programId", programId);
        terms.addProperty("programName", Store.str(program, "programName", ""));
        terms.addProperty("showPrescriptions", Store.bool(program, "showPrescriptions"));
        terms.addProperty("tcChkboxContent", Store.str(program, "tcChkboxContent", ""));
        terms.addProperty("tcHtmlUrl", request.baseUrl() + "/Html/ProgramTerms?programId=" + programId);
        return terms;
    }

    private Reply programTermsPage(Request request) {
        JsonObject program = request.store().find("programs", "programId", request.param("programId"));
        return program == null ? Reply.status(404, "No such programme") : Reply.html(Store.str(program, "termsHtml"));
    }

    private Reply page(Request request, String name) {
        return Reply.html(Store.str(request.store().object("pages"), name, ""));
    }
}
