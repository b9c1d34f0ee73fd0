package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The calls of the user's programmes: the enrolled list, one programme's details (clinic, drug,
 * therapy area, prescription) and its CHAS cards, the enrolment of a signed-in patient in another
 * programme (after its QR code and terms), a new CHAS card, and a prescription uploaded again.
 * Uploaded images are kept in memory and served under /Files/Program/.
 *
 * Two calls of other areas are extended here, each keeping its own handler for the rest:
 * CreatePatientSelfEnrolment (AccountCalls: sign-up) answers the signed-in patient's enrolment
 * (isExisting "true"), and AcceptProgramTermsConditions (StartCalls: a joined programme) records the
 * terms of a programme not joined yet, which its enrolment then requires.
 *
 * Seed data: data/program.json (see its comment). Enrolment fields kept here, besides StartCalls'
 * programId, clinicId, tncAccepted, dateEnrolled and enrolmentStatus: programEnrolledId,
 * brandGroupId, therapyId, nextOfKinName, nextOfKinContactNumber, prescriptions (newest first,
 * {file, dateUploaded}) and chasCards; the account's acceptedProgramTerms lists the programmes
 * whose terms were accepted before joining.
 */
public final class ProgramCalls implements StubServer.Calls {

    private static final String FILES = "/Files/Program/";
    private static final DateTimeFormatter SHOWN_DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);

    /** Uploaded prescriptions and CHAS cards by file name. */
    private final Map<String, byte[]> files = new HashMap<>();

    @Override
    public void register(StubServer server) {
        seed(server.store());
        StubServer.Call signUp = server.call("/Json/CreatePatientSelfEnrolment");
        StubServer.Call acceptJoined = server.call("/Json/AcceptProgramTermsConditions");
        server.on("/Json/CreatePatientSelfEnrolment", request -> "true".equals(request.param("isExisting"))
                ? enrol(request) : signUp.handle(request));
        server.on("/Json/AcceptProgramTermsConditions", request -> acceptTerms(request, acceptJoined));
        server.on("/Json/GetProgramEnrolledByPatient_Self", this::enrolledPrograms);
        server.on("/Json/GetProgramListbyProgramIdAZCARE", this::programDetails);
        server.on("/Json/GetProgramListbyManufacturerDetailsHeader", this::programCards);
        server.on("/Json/AddChasCard", this::addChasCard);
        server.on("/Json/ReUploadPrescription", this::reuploadPrescription);
        server.onPrefix(FILES, this::file);
    }

    private static void seed(Store store) {
        JsonObject seed;
        try {
            seed = Store.readJson("data/program.json").getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonElement element : seed.getAsJsonArray("accounts")) {
            store.array("accounts").add(element.deepCopy());
        }
        store.root().add("chasCardTypesWithoutExpiry", seed.get("chasCardTypesWithoutExpiry").deepCopy());
        for (Map.Entry<String, JsonElement> user : seed.getAsJsonObject("enrolmentDetails").entrySet()) {
            JsonObject account = store.account(user.getKey());
            for (Map.Entry<String, JsonElement> details : user.getValue().getAsJsonObject().entrySet()) {
                JsonObject enrolment = account == null ? null
                        : Store.find(Store.array(account, "programs"), "programId", details.getKey());
                if (enrolment != null) {
                    for (Map.Entry<String, JsonElement> field : details.getValue().getAsJsonObject().entrySet()) {
                        enrolment.add(field.getKey(), field.getValue().deepCopy());
                    }
                }
            }
        }
    }

    // ---- the enrolled programmes

    /**
     * The user's enrolments, in the order joined, or by programme name when isSortByAlphabet is
     * "1".
     */
    private Reply enrolledPrograms(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : Store.array(account, "programs")) {
            JsonObject enrolment = element.getAsJsonObject();
            JsonObject program = request.store().find("programs", "programId", Store.str(enrolment, "programId"));
            JsonObject row = new JsonObject();
            row.addProperty("programId", Store.str(enrolment, "programId"));
            row.addProperty("programName", Store.str(program, "programName", ""));
            row.addProperty("logoName", Store.str(program, "logoName", ""));
            row.addProperty("dateEnrolled", Store.str(enrolment, "dateEnrolled", ""));
            row.addProperty("enrolmentStatus", Store.str(enrolment, "enrolmentStatus", ""));
            rows.add(row);
        }
        if ("1".equals(request.param("isSortByAlphabet"))) {
            rows.sort(Comparator.comparing(row -> Store.str(row, "programName").toLowerCase(Locale.ROOT)));
        }
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        return Reply.ok(list);
    }

    /**
     * Clinic, drug, therapy area and the newest prescription of one enrolment. The prescription
     * list always has one entry (the screen reads the first), with an empty image path until one is
     * uploaded.
     */
    private Reply programDetails(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        JsonObject enrolment = enrolment(account, request.param("programId"));
        if (enrolment == null) {
            return Reply.fail("You have not joined this programme.");
        }
        Store store = request.store();
        String programId = Store.str(enrolment, "programId");
        JsonObject program = store.find("programs", "programId", programId);
        JsonObject clinic = store.find("clinics", "clinicId", Store.str(enrolment, "clinicId"));
        JsonObject options = store.object("programmeOptions").getAsJsonObject(programId);
        JsonObject brand = options == null ? null
                : Store.find(options.getAsJsonArray("brands"), "brandGroupId", Store.str(enrolment, "brandGroupId"));
        JsonObject therapy = options == null ? null
                : Store.find(options.getAsJsonArray("therapies"), "therapyId", Store.str(enrolment, "therapyId"));
        JsonArray prescriptions = Store.array(enrolment, "prescriptions");
        JsonObject prescription = new JsonObject();
        prescription.addProperty("patientPrescriptionImagePath", prescriptions.size() == 0 ? ""
                : fileUrl(request, Store.str(prescriptions.get(0).getAsJsonObject(), "file")));
        prescription.addProperty("drugName", Store.str(brand, "brandGroupName", ""));
        prescription.addProperty("therapeutic", Store.str(therapy, "therapyDesc", ""));
        JsonArray prescriptionDetails = new JsonArray();
        prescriptionDetails.add(prescription);
        int uploads = Store.bool(program, "showPrescriptions") ? 1 : 0;
        JsonObject details = new JsonObject();
        details.addProperty("clinicName", Store.str(clinic, "clinicName", ""));
        details.addProperty("isEnableUploadPrescriptions", uploads);
        details.addProperty("patientId", Store.integer(account, "patientId", 0));
        details.addProperty("programEnrolledId", enrolledId(store, enrolment));
        details.addProperty("programId", Integer.parseInt(programId));
        details.addProperty("programName", Store.str(program, "programName", ""));
        details.addProperty("showPatientPrescription", uploads);
        details.add("patientPrescriptionDetails", prescriptionDetails);
        return Reply.ok(details);
    }

    /**
     * The enrolment's CHAS cards; a card can be added when the programme takes CHAS cards and no
     * card is waiting for approval.
     */
    private Reply programCards(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        JsonObject enrolment = enrolment(account, request.param("programId"));
        if (enrolment == null) {
            return Reply.fail("You have not joined this programme.");
        }
        String programId = Store.str(enrolment, "programId");
        JsonObject program = request.store().find("programs", "programId", programId);
        boolean showCards = Store.bool(program, "showCHASCard");
        boolean pending = false;
        JsonArray cards = new JsonArray();
        for (JsonElement element : Store.array(enrolment, "chasCards")) {
            JsonObject card = element.getAsJsonObject().deepCopy();
            pending |= "2".equals(Store.str(card, "status"));
            String file = Store.str(card, "file", "");
            card.remove("file");
            card.addProperty("fileName", file.isEmpty() ? "" : fileUrl(request, file));
            cards.add(card);
        }
        JsonObject data = new JsonObject();
        data.addProperty("programId", Integer.parseInt(programId));
        data.addProperty("programName", Store.str(program, "programName", ""));
        data.addProperty("dateEnrolled", Store.str(enrolment, "dateEnrolled", ""));
        data.addProperty("patientId", Store.integer(account, "patientId", 0));
        data.addProperty("programEnrolledId", enrolledId(request.store(), enrolment));
        data.addProperty("showCHASCard", showCards ? 1 : 0);
        data.addProperty("isEnableAddCard", showCards && !pending ? "1" : "0");
        data.add("chasCardList", cards);
        return Reply.ok(data);
    }

    // ---- enrolment in another programme

    /**
     * The terms of a joined programme go to its own handler; those of a programme whose QR code
     * was scanned but not joined yet are recorded for its enrolment.
     */
    private Reply acceptTerms(Request request, StubServer.Call acceptJoined) throws Exception {
        JsonObject account = request.requireUser();
        String programId = request.param("programId", "");
        if (enrolment(account, programId) != null || request.store().find("qrCodes", "programId", programId) == null) {
            return acceptJoined.handle(request);
        }
        JsonArray accepted = Store.array(account, "acceptedProgramTerms");
        if (!accepted.contains(new JsonPrimitive(programId))) {
            accepted.add(programId);
        }
        return Reply.ok("Thank you for accepting the terms and conditions.");
    }

    /**
     * The signed-in patient joins the programme of a clinic's QR code. The form's programId comes
     * first and the chosen drug (brand group) second under the same name. Refusals are shown to
     * the user (type 0, show).
     */
    private Reply enrol(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        Store store = request.store();
        List<String> programIds = request.params("programId");
        String programId = programIds.isEmpty() ? "" : programIds.get(0);
        String clinicId = request.param("clinicId", "");
        boolean qrKnown = false;
        for (JsonElement qr : store.array("qrCodes")) {
            qrKnown |= programId.equals(Store.str(qr.getAsJsonObject(), "programId"))
                    && clinicId.equals(Store.str(qr.getAsJsonObject(), "clinicId"));
        }
        JsonObject program = store.find("programs", "programId", programId);
        if (!qrKnown || program == null) {
            return Reply.fail("This clinic does not run this programme.");
        }
        if (enrolment(account, programId) != null) {
            return Reply.fail("You have already joined this programme.");
        }
        JsonArray accepted = Store.array(account, "acceptedProgramTerms");
        if (!accepted.contains(new JsonPrimitive(programId))) {
            return Reply.fail("Please accept the programme's terms and conditions first.");
        }
        JsonObject options = store.object("programmeOptions").getAsJsonObject(programId);
        String brandId = programIds.size() > 1 ? programIds.get(1) : "";
        String therapyId = request.param("therapyId", "");
        if (options == null || Store.find(options.getAsJsonArray("brands"), "brandGroupId", brandId) == null) {
            return Reply.fail("Please choose your medicine.");
        }
        if (Store.find(options.getAsJsonArray("therapies"), "therapyId", therapyId) == null) {
            return Reply.fail("Please choose your therapy area.");
        }
        String nationality = request.param("nationalityCode", "");
        if (Store.bool(program, "showNationality")
                && (nationality.isEmpty() || store.find("nationalities", "NationalityCode", nationality) == null)) {
            return Reply.fail("Please choose your nationality.");
        }
        String kinName = request.param("patientNextOfKinName", "").trim();
        String kinContact = request.param("patientNextOfKinContactNumber", "").trim();
        if (Store.bool(program, "showNextOfKin") && (kinName.isEmpty() || !kinContact.matches("\\+?[0-9]{8,15}"))) {
            return Reply.fail("Please enter your next of kin's name and contact number.");
        }
        Request.Part document = request.file("programEnrolledSupportingDocument");
        if (Store.bool(program, "showPrescriptions") && (document == null || document.data.length == 0)) {
            return Reply.fail("Please upload your prescription.");
        }

        JsonObject enrolment = new JsonObject();
        enrolment.addProperty("programId", programId);
        enrolment.addProperty("clinicId", clinicId);
        enrolment.addProperty("tncAccepted", true);
        enrolment.addProperty("dateEnrolled", LocalDate.now().toString());
        enrolment.addProperty("enrolmentStatus", "Pending");
        enrolment.addProperty("programEnrolledId", store.nextId("programEnrolledId"));
        enrolment.addProperty("brandGroupId", brandId);
        enrolment.addProperty("therapyId", therapyId);
        enrolment.addProperty("nextOfKinName", kinName);
        enrolment.addProperty("nextOfKinContactNumber", kinContact);
        enrolment.add("prescriptions", new JsonArray());
        enrolment.add("chasCards", new JsonArray());
        if (document != null && document.data.length > 0) {
            Store.array(enrolment, "prescriptions").add(upload("prescription", document));
        }
        Store.array(account, "programs").add(enrolment);
        accepted.remove(new JsonPrimitive(programId));
        if (!nationality.isEmpty()) {
            account.addProperty("nationalityCode", nationality);
        }
        return Reply.ok("You have joined the " + Store.str(program, "programName") + ".");
    }

    // ---- CHAS card and prescription uploads

    /**
     * chasCardType is the card type's position in the type list (1 = the first type); the validity
     * date ("dd MMM yyyy") is required, and may not be past, except for the types without expiry.
     */
    private Reply addChasCard(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        Store store = request.store();
        JsonObject enrolment = enrolment(account, request.param("programId"));
        if (enrolment == null || !request.param("patientId", "").equals(Store.str(account, "patientId"))) {
            return Reply.fail("You have not joined this programme.");
        }
        if (!Store.bool(store.find("programs", "programId", Store.str(enrolment, "programId")), "showCHASCard")) {
            return Reply.fail("This programme does not take CHAS cards.");
        }
        for (JsonElement card : Store.array(enrolment, "chasCards")) {
            if ("2".equals(Store.str(card.getAsJsonObject(), "status"))) {
                return Reply.fail("Your last CHAS card is still waiting for approval.");
            }
        }
        JsonArray types = store.array("chasCardTypes");
        int position;
        try {
            position = Integer.parseInt(request.param("chasCardType", ""));
        } catch (NumberFormatException e) {
            position = 0;
        }
        if (position < 1 || position > types.size()) {
            return Reply.fail("Please choose your CHAS card type.");
        }
        String type = Store.str(types.get(position - 1).getAsJsonObject(), "chasCardType");
        boolean expires = !store.array("chasCardTypesWithoutExpiry").contains(new JsonPrimitive(type));
        String validity = request.param("patientCashValidDate", "").trim();
        if (expires) {
            LocalDate validUntil = shownDate(validity);
            if (validUntil == null) {
                return Reply.fail("Please enter your CHAS card's validity date.");
            }
            if (validUntil.isBefore(LocalDate.now())) {
                return Reply.fail("Your CHAS card has expired.");
            }
        }
        Request.Part image = request.file("CHASCardFile");
        if (image == null || image.data.length == 0) {
            return Reply.fail("Please upload your CHAS card.");
        }
        int id = store.nextId("chasCardId");
        JsonObject card = new JsonObject();
        card.addProperty("chasCardId", String.valueOf(id));
        card.addProperty("chasCardReferenceNumber", "CHAS-" + id);
        card.addProperty("chasCardType", type);
        card.addProperty("cardStatus", "Pending approval");
        card.addProperty("status", "2");
        card.addProperty("dateApproveReject", "");
        card.addProperty("chasCardDateValidUntil", expires ? validity : "-");
        card.addProperty("dateSubmitted", LocalDate.now().format(SHOWN_DATE));
        card.addProperty("file", Store.str(upload("chas", image), "file"));
        Store.array(enrolment, "chasCards").add(card);
        return Reply.ok("Your CHAS card has been submitted for approval.");
    }

    private Reply reuploadPrescription(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        JsonObject enrolment = enrolment(account, request.param("programId"));
        if (enrolment == null || !request.param("patientId", "").equals(Store.str(account, "patientId"))
                || !request.param("programEnrolledId", "").equals(String.valueOf(enrolledId(request.store(), enrolment)))) {
            return Reply.fail("You have not joined this programme.");
        }
        if (!Store.bool(request.store().find("programs", "programId", Store.str(enrolment, "programId")), "showPrescriptions")) {
            return Reply.fail("This programme takes no prescriptions.");
        }
        Request.Part document = request.file("programEnrolledSupportingDocument");
        if (document == null || document.data.length == 0) {
            return Reply.fail("Please upload your prescription.");
        }
        JsonArray prescriptions = new JsonArray();
        prescriptions.add(upload("prescription", document));
        prescriptions.addAll(Store.array(enrolment, "prescriptions"));
        enrolment.add("prescriptions", prescriptions);
        return Reply.ok("Your prescription has been uploaded.");
    }

    private Reply file(Request request) {
        byte[] data = files.get(request.path.substring(FILES.length()));
        return data == null ? Reply.status(404, "No such file") : Reply.bytes("image/jpeg", data);
    }

    // ---- helpers

    private JsonObject upload(String kind, Request.Part part) {
        String name = kind + "-" + (files.size() + 1) + ".jpg";
        files.put(name, part.data);
        JsonObject upload = new JsonObject();
        upload.addProperty("file", name);
        upload.addProperty("dateUploaded", LocalDate.now().toString());
        return upload;
    }

    private static String fileUrl(Request request, String file) {
        return request.baseUrl() + FILES + file;
    }

    private static JsonObject enrolment(JsonObject account, String programId) {
        return Store.find(Store.array(account, "programs"), "programId", programId);
    }

    /** The enrolment's id, given on first use to an enrolment that has none. */
    private static int enrolledId(Store store, JsonObject enrolment) {
        if (!enrolment.has("programEnrolledId")) {
            enrolment.addProperty("programEnrolledId", store.nextId("programEnrolledId"));
        }
        return Store.integer(enrolment, "programEnrolledId", 0);
    }

    /** A date as the app sends it, "dd MMM yyyy" in English; null when it is not one. */
    private static LocalDate shownDate(String text) {
        try {
            return LocalDate.parse(text, SHOWN_DATE);
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
