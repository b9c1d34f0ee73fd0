package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

/**
 * The calls of purchases and redemptions: a programme's purchase history (sorted and filtered),
 * a new purchase by receipt, by a clinic's purchase QR code or by brand alone, the free units a
 * purchase earns (a redemption), the redemption's brand, the redemption list (sorted and
 * filtered), and collecting a redemption with or without a pharmacy's QR code, with the patient's
 * acknowledgement when the programme asks for it.
 *
 * Seed data: data/purchases.json. "purchasePrograms", "purchaseQrCodes" and "pharmacyQrCodes" go
 * to the store under the same keys; each user's "purchases" and "redemptions" go to the account
 * under the same keys, their days before the server's start turned into dates ("yyyy-MM-dd").
 * A purchase: {purchaseId, programId, brandId, clinicId, date, quantity, receiptNo, status,
 * freeUnits, documents:[{documentId, fileName, base64}]}; a redemption: {redemptionId, programId,
 * brandId, clinicId, date, quantity, status, collectDate, ackKey}. Documents are served at
 * /Documents/Purchase/{documentId}/{fileName}.
 */
public final class PurchaseCalls implements StubServer.Calls {

    static final String READY = "Ready for collection";
    static final String AWAITING = "Awaiting acknowledgement";
    static final String COLLECTED = "Collected";
    static final String PENDING = "Pending verification";
    static final String VERIFIED = "Verified";
    static final String NOT_ENROLLED = "You have not joined this programme.";
    static final String NO_REDEMPTION = "This redemption was not found.";

    private static final String[] SORTS = {"LATEST", "CN:A-Z", "CN:Z-A", "BN:A-Z", "BN:Z-A"};
    private static final String DOCUMENTS = "/Documents/Purchase/";
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);

    @Override
    public void register(StubServer server) {
        seed(server.store());
        server.on("/Json/GetPurchaseHistoryDetail", this::getPurchaseHistoryDetail);
        server.on("/Json/GetPurchaseDetailsSortFilter", this::getPurchaseDetailsSortFilter);
        server.on("/Json/GetQrCodePurchaseNew", this::getQrCodePurchaseNew);
        server.on("/Json/ScanPharmacyQRCodeForPurchase", this::scanPharmacyQRCodeForPurchase);
        server.on("/Json/GetBrandByRedemptionId", this::getBrandByRedemptionId);
        server.on("/Json/UpdateRedemptionBrand", this::updateRedemptionBrand);
        server.on("/Json/GetRedemption", this::getRedemption);
        server.on("/Json/GetRedemptionDetailsSortFilter", this::getRedemptionDetailsSortFilter);
        server.on("/Json/ScanPharmacyQRCodeForRedemptionCollection", this::collect);
        server.on("/Json/ScanPharmacyQRCodeForRedemptionCollectionT2G", this::collectT2G);
        server.on("/Json/AcknowledgeRedemption", this::acknowledge);
        server.onPrefix(DOCUMENTS, this::document);
    }

    private static void seed(Store store) {
        JsonObject seed;
        try {
            seed = Store.readJson("data/purchases.json").getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        store.root().add("purchasePrograms", seed.get("purchasePrograms"));
        store.root().add("purchaseQrCodes", seed.get("purchaseQrCodes"));
        store.root().add("pharmacyQrCodes", seed.get("pharmacyQrCodes"));
        LocalDate today = LocalDate.now();
        for (Map.Entry<String, JsonElement> user : seed.getAsJsonObject("purchases").entrySet()) {
            JsonObject account = store.account(user.getKey());
            for (JsonElement element : user.getValue().getAsJsonArray()) {
                JsonObject purchase = element.getAsJsonObject().deepCopy();
                purchase.addProperty("purchaseId", store.nextId("purchase"));
                purchase.addProperty("date", today.minusDays(Store.integer(purchase, "daysAgo", 0)).toString());
                for (JsonElement document : Store.array(purchase, "documents")) {
                    document.getAsJsonObject().addProperty("documentId", store.nextId("purchaseDocument"));
                }
                Store.array(account, "purchases").add(purchase);
            }
        }
        for (Map.Entry<String, JsonElement> user : seed.getAsJsonObject("redemptions").entrySet()) {
            JsonObject account = store.account(user.getKey());
            for (JsonElement element : user.getValue().getAsJsonArray()) {
                JsonObject redemption = element.getAsJsonObject().deepCopy();
                redemption.addProperty("redemptionId", store.nextId("redemption"));
                redemption.addProperty("date", today.minusDays(Store.integer(redemption, "daysAgo", 0)).toString());
                if (redemption.has("collectedDaysAgo")) {
                    redemption.addProperty("collectDate", today.minusDays(Store.integer(redemption, "collectedDaysAgo", 0)).toString());
                }
                Store.array(account, "redemptions").add(redemption);
            }
        }
    }

    // ---- purchase history

    private Reply getPurchaseHistoryDetail(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        JsonObject enrolment = enrolment(account, request.param("programId"));
        if (enrolment == null) {
            return Reply.fail(NOT_ENROLLED);
        }
        return Reply.ok(purchaseDetail(request, account, enrolment, new Filter()));
    }

    private Reply getPurchaseDetailsSortFilter(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        JsonObject enrolment = enrolment(account, request.param("programId"));
        if (enrolment == null) {
            return Reply.fail(NOT_ENROLLED);
        }
        Filter filter = new Filter();
        String problem = filter.read(request);
        return problem != null ? Reply.fail(problem) : Reply.ok(purchaseDetail(request, account, enrolment, filter));
    }

    private static JsonObject purchaseDetail(Request request, JsonObject account, JsonObject enrolment, Filter filter) {
        Store store = request.store();
        String programId = Store.str(enrolment, "programId");
        JsonObject settings = settings(store, programId);
        List<JsonObject> purchases = records(account, "purchases", programId);

        JsonArray rows = new JsonArray();
        for (JsonObject purchase : filter.apply(store, settings, purchases)) {
            List<JsonObject> documents = new ArrayList<>();
            for (JsonElement element : Store.array(purchase, "documents")) {
                documents.add(element.getAsJsonObject());
            }
            JsonObject row = new JsonObject();
            row.addProperty("title1", "Brand");
            row.addProperty("value1", brandName(settings, Store.str(purchase, "brandId")));
            row.addProperty("title2", "Clinic");
            row.addProperty("value2", clinicName(store, Store.str(purchase, "clinicId")));
            row.addProperty("title3", "Free units earned");
            row.addProperty("value3", String.valueOf(Store.integer(purchase, "freeUnits", 0)));
            row.addProperty("title4", "Purchase date");
            row.addProperty("value4", shown(Store.str(purchase, "date")));
            row.addProperty("title5", "Quantity");
            row.addProperty("value5", String.valueOf(Store.integer(purchase, "quantity", 0)));
            String receiptNo = Store.str(purchase, "receiptNo", "");
            row.addProperty("title6", receiptNo.isEmpty() ? "" : "Receipt No.");
            row.addProperty("value6", receiptNo);
            row.addProperty("title7", "Status");
            row.addProperty("value7", Store.str(purchase, "status"));
            row.addProperty("title8", documents.isEmpty() ? "" : "Proof of purchase");
            JsonArray pages = new JsonArray();
            for (JsonObject document : documents) {
                JsonObject page = new JsonObject();
                page.addProperty("purchaseClaimId", Store.str(purchase, "purchaseId"));
                page.addProperty("purchaseClaimSupportingDocumentId", Store.str(document, "documentId"));
                page.addProperty("DocumentFileName", Store.str(document, "fileName"));
                page.addProperty("DocumentFileURL", request.baseUrl() + DOCUMENTS + Store.str(document, "documentId")
                        + "/" + Store.str(document, "fileName"));
                pages.add(page);
            }
            row.add("value8", pages);
            rows.add(envelopeRow(row));
        }

        int total = 0;
        for (JsonObject purchase : purchases) {
            total += Store.integer(purchase, "quantity", 0);
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("isRedemption", !records(account, "redemptions", programId).isEmpty());
        detail.addProperty("totalQtyPurchased", String.valueOf(total));
        detail.add("filterBrandName", names(purchases, "brandId", id -> brandName(settings, id)));
        detail.add("filterClinicName", names(purchases, "clinicId", id -> clinicName(store, id)));
        detail.add("sortBy", sorts());
        detail.add("program", header(store, enrolment, "Total purchased", String.valueOf(total)));
        detail.add("allPrograms", allPrograms(store, account));
        detail.add("purchaseDetails", rows);
        return detail;
    }

    // ---- new purchase

    /**
     * code "-" asks for a programme's receipt or brand-only purchase (programId given); any other
     * code is a clinic's purchase QR code (programId "").
     */
    private Reply getQrCodePurchaseNew(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        Store store = request.store();
        String code = request.param("code", "");
        String programId;
        String clinicId;
        if ("-".equals(code)) {
            programId = request.param("programId", "");
            JsonObject enrolment = Store.find(Store.array(account, "programs"), "programId", programId);
            if (enrolment == null) {
                return Reply.fail(NOT_ENROLLED);
            }
            if (Store.bool(settings(store, programId), "needQRCode")) {
                return Reply.fail("Please scan the purchase QR code at your clinic.");
            }
            clinicId = Store.str(enrolment, "clinicId");
        } else {
            JsonObject qr = store.find("purchaseQrCodes", "code", code);
            if (qr == null) {
                return Reply.fail("This QR code is not recognised.");
            }
            programId = Store.str(qr, "programId");
            if (Store.find(Store.array(account, "programs"), "programId", programId) == null) {
                return Reply.fail(NOT_ENROLLED);
            }
            if (!Store.bool(settings(store, programId), "needQRCode")) {
                return Reply.fail("This programme does not take purchases by QR code.");
            }
            clinicId = Store.str(qr, "clinicId");
        }
        JsonObject settings = settings(store, programId);
        JsonArray brands = new JsonArray();
        for (JsonElement element : Store.array(settings, "brands")) {
            JsonObject brand = element.getAsJsonObject().deepCopy();
            brand.addProperty("brandId", Integer.parseInt(Store.str(brand, "brandId")));
            brands.add(brand);
        }
        if (brands.size() == 0) {
            return Reply.fail("This programme has no brands to purchase.");
        }
        JsonObject first = brands.get(0).getAsJsonObject();
        JsonObject purchase = new JsonObject();
        purchase.addProperty("programId", Integer.parseInt(programId));
        purchase.addProperty("programName", programName(store, programId));
        purchase.addProperty("clinicId", Integer.parseInt(clinicId));
        purchase.addProperty("clinicName", clinicName(store, clinicId));
        purchase.addProperty("brandId", Store.integer(first, "brandId", 0));
        purchase.addProperty("brandName", Store.str(first, "brandName"));
        purchase.add("brandList", brands);
        purchase.addProperty("isBlockFromPurchase", blocked(account, programId) ? "1" : "0");
        purchase.addProperty("purchaseQuantity", 1);
        purchase.addProperty("shortCode", code);
        purchase.addProperty("shortDesc", programName(store, programId));
        purchase.addProperty("showConfirmSubmit", Store.integer(settings, "showConfirmSubmit", 0));
        return Reply.ok(purchase);
    }

    /**
     * A purchase: by receipt (QRCode "-": receipt number, date within the last 30 days, quantity
     * and up to 5 images or one PDF), by a clinic's purchase QR code, or by brand alone for a
     * programme that needs neither. Answers the free units it earns and their redemption.
     */
    private Reply scanPharmacyQRCodeForPurchase(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        Store store = request.store();
        String programId = request.param("programId", "");
        JsonObject enrolment = Store.find(Store.array(account, "programs"), "programId", programId);
        if (enrolment == null) {
            return Reply.fail(NOT_ENROLLED);
        }
        if (blocked(account, programId)) {
            return Reply.fail("Purchases for this programme are blocked. Please contact us for help.");
        }
        JsonObject settings = settings(store, programId);
        String brandId = request.param("brandId", "");
        if (brand(settings, brandId) == null) {
            return Reply.fail("Please select a brand.");
        }
        String clinicId = request.param("clinicId", "");
        String code = request.param("QRCode", "");
        LocalDate date;
        try {
            date = LocalDate.parse(request.param("purchaseDate", "").trim().split(" ")[0]);
        } catch (DateTimeParseException e) {
            return Reply.fail("Please select the purchase date.");
        }
        int quantity;
        try {
            quantity = Integer.parseInt(request.param("purchaseQuantity", "").trim());
        } catch (NumberFormatException e) {
            quantity = 0;
        }
        if (quantity < 1) {
            return Reply.fail("Please enter the quantity.");
        }

        JsonObject purchase = new JsonObject();
        String receiptNo = request.param("receiptNo", "").trim();
        if ("-".equals(code)) {
            if (!Store.bool(settings, "needCalendar")) {
                return Reply.fail("This programme does not take receipts.");
            }
            if (!clinicId.equals(Store.str(enrolment, "clinicId"))) {
                return Reply.fail("Please choose the clinic of your programme.");
            }
            if (receiptNo.isEmpty()) {
                return Reply.fail("Please enter the receipt number.");
            }
            if (date.isAfter(LocalDate.now())) {
                return Reply.fail("The purchase date cannot be in the future.");
            }
            if (date.isBefore(LocalDate.now().minusDays(30))) {
                return Reply.fail("The purchase date must be within the last 30 days.");
            }
            for (JsonObject earlier : records(account, "purchases", programId)) {
                if (receiptNo.equalsIgnoreCase(Store.str(earlier, "receiptNo", ""))) {
                    return Reply.fail("This receipt has already been submitted.");
                }
            }
            List<Request.Part> files = request.files();
            int pdfs = 0;
            for (Request.Part file : files) {
                pdfs += isPdf(file) ? 1 : 0;
            }
            if (files.isEmpty()) {
                return Reply.fail("Please upload your receipt.");
            }
            if (files.size() > 5 || (pdfs > 0 && files.size() > 1)) {
                return Reply.fail("Please upload up to 5 images or one PDF.");
            }
            JsonArray documents = new JsonArray();
            for (Request.Part file : files) {
                JsonObject document = new JsonObject();
                document.addProperty("documentId", store.nextId("purchaseDocument"));
                document.addProperty("fileName", file.fileName);
                document.addProperty("base64", Base64.getEncoder().encodeToString(file.data));
                documents.add(document);
            }
            purchase.add("documents", documents);
            purchase.addProperty("status", PENDING);
        } else if (Store.bool(settings, "needQRCode")) {
            JsonObject qr = store.find("purchaseQrCodes", "code", code);
            if (qr == null || !programId.equals(Store.str(qr, "programId")) || !clinicId.equals(Store.str(qr, "clinicId"))) {
                return Reply.fail("This QR code is not recognised.");
            }
            purchase.addProperty("status", VERIFIED);
        } else {
            if (Store.bool(settings, "needCalendar")) {
                return Reply.fail("Please enter your receipt.");
            }
            if (!clinicId.equals(Store.str(enrolment, "clinicId"))) {
                return Reply.fail("Please choose the clinic of your programme.");
            }
            purchase.addProperty("status", VERIFIED);
        }

        int before = 0;
        for (JsonObject earlier : records(account, "purchases", programId)) {
            before += Store.integer(earlier, "quantity", 0);
        }
        int buy = Math.max(1, Store.integer(settings, "buyQty", 1));
        int free = ((before + quantity) / buy - before / buy) * Store.integer(settings, "freeQty", 0);
        purchase.addProperty("purchaseId", store.nextId("purchase"));
        purchase.addProperty("programId", programId);
        purchase.addProperty("brandId", brandId);
        purchase.addProperty("clinicId", clinicId);
        purchase.addProperty("date", date.toString());
        purchase.addProperty("quantity", quantity);
        purchase.addProperty("receiptNo", receiptNo);
        purchase.addProperty("freeUnits", free);
        Store.array(account, "purchases").add(purchase);

        int redemptionId = 0;
        String message = "Thank you. Your purchase has been recorded.";
        if (free > 0) {
            redemptionId = store.nextId("redemption");
            JsonObject redemption = new JsonObject();
            redemption.addProperty("redemptionId", redemptionId);
            redemption.addProperty("programId", programId);
            redemption.addProperty("brandId", brandId);
            redemption.addProperty("clinicId", clinicId);
            redemption.addProperty("date", LocalDate.now().toString());
            redemption.addProperty("quantity", free);
            redemption.addProperty("status", READY);
            Store.array(account, "redemptions").add(redemption);
            message += " You are eligible for " + free + " free unit(s).";
        }
        JsonObject result = new JsonObject();
        result.addProperty("eligibleQty", free);
        result.addProperty("message", message);
        result.addProperty("redemptionId", redemptionId);
        return Reply.ok(result);
    }

    // ---- redemption brand

    private Reply getBrandByRedemptionId(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        JsonObject redemption = redemption(account, request.param("redemptionId"));
        if (redemption == null) {
            return Reply.fail(NO_REDEMPTION);
        }
        JsonObject settings = settings(request.store(), Store.str(redemption, "programId"));
        JsonArray brands = new JsonArray();
        for (JsonElement element : Store.array(settings, "brands")) {
            JsonObject brand = new JsonObject();
            brand.addProperty("brandId", Store.str(element.getAsJsonObject(), "brandId"));
            brand.addProperty("brandName", Store.str(element.getAsJsonObject(), "brandName"));
            brands.add(brand);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("preselectBrandId", Store.str(redemption, "brandId"));
        answer.addProperty("preselectBrandName", brandName(settings, Store.str(redemption, "brandId")));
        answer.add("brandList", brands);
        return Reply.ok(answer);
    }

    /**
     * Failures are type 0 and not shown by the job: the screen shows them in its own dialog.
     */
    private Reply updateRedemptionBrand(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        JsonObject redemption = redemption(account, request.param("redemptionId"));
        if (redemption == null) {
            return Reply.envelope(0, false, NO_REDEMPTION);
        }
        if (!READY.equals(Store.str(redemption, "status"))) {
            return Reply.envelope(0, false, "This redemption can no longer be changed.");
        }
        JsonObject settings = settings(request.store(), Store.str(redemption, "programId"));
        JsonObject brand = brand(settings, request.param("brandId"));
        if (brand == null) {
            return Reply.envelope(0, false, "Please select a brand.");
        }
        redemption.addProperty("brandId", Store.str(brand, "brandId"));
        return Reply.ok("Your " + Store.integer(redemption, "quantity", 0) + " free unit(s) of "
                + Store.str(brand, "brandName") + " will be ready for collection.");
    }

    // ---- redemption list

    private Reply getRedemption(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        JsonObject enrolment = enrolment(account, request.param("programId"));
        if (enrolment == null) {
            return Reply.fail(NOT_ENROLLED);
        }
        return Reply.ok(redemptionDetail(request.store(), account, enrolment, new Filter()));
    }

    private Reply getRedemptionDetailsSortFilter(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        JsonObject enrolment = enrolment(account, request.param("programId"));
        if (enrolment == null) {
            return Reply.fail(NOT_ENROLLED);
        }
        Filter filter = new Filter();
        String problem = filter.read(request);
        return problem != null ? Reply.fail(problem) : Reply.ok(redemptionDetail(request.store(), account, enrolment, filter));
    }

    private static JsonObject redemptionDetail(Store store, JsonObject account, JsonObject enrolment, Filter filter) {
        String programId = Store.str(enrolment, "programId");
        JsonObject settings = settings(store, programId);
        List<JsonObject> redemptions = records(account, "redemptions", programId);
        JsonArray rows = new JsonArray();
        for (JsonObject redemption : filter.apply(store, settings, redemptions)) {
            String status = Store.str(redemption, "status");
            JsonObject row = new JsonObject();
            row.addProperty("title1", "Brand");
            row.addProperty("value1", brandName(settings, Store.str(redemption, "brandId")));
            row.addProperty("title2", "Clinic");
            row.addProperty("value2", clinicName(store, Store.str(redemption, "clinicId")));
            row.addProperty("title3", "Free units");
            row.addProperty("value3", String.valueOf(Store.integer(redemption, "quantity", 0)));
            row.addProperty("title4", COLLECTED.equals(status) ? "Collected on" : "Earned on");
            row.addProperty("value4", shown(Store.str(redemption, COLLECTED.equals(status) ? "collectDate" : "date")));
            row.addProperty("title5", "Status");
            row.addProperty("value5", status);
            row.addProperty("showCollectButton", COLLECTED.equals(status) ? "0" : "1");
            row.addProperty("redemptionId", Store.str(redemption, "redemptionId"));
            rows.add(envelopeRow(row));
        }
        int toCollect = 0;
        for (JsonObject redemption : redemptions) {
            toCollect += COLLECTED.equals(Store.str(redemption, "status")) ? 0 : Store.integer(redemption, "quantity", 0);
        }
        JsonObject detail = new JsonObject();
        detail.add("program", header(store, enrolment, "Free units to collect", String.valueOf(toCollect)));
        detail.add("filterBrandName", names(redemptions, "brandId", id -> brandName(settings, id)));
        detail.add("filterClinicName", names(redemptions, "clinicId", id -> clinicName(store, id)));
        detail.add("allPrograms", allPrograms(store, account));
        detail.add("redemptionDetails", rows);
        detail.add("sortBy", sorts());
        detail.addProperty("isRedemption", true);
        return detail;
    }

    // ---- collecting a redemption

    /**
     * With a pharmacy's QR code, at the redemption's clinic. programEnrolledId: the enrolment's id
     * or the programme's id (which the redemption list hands on).
     */
    private Reply collect(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        JsonObject redemption = redemption(account, request.param("redemptionId"));
        if (redemption == null) {
            return Reply.fail(NO_REDEMPTION);
        }
        JsonObject enrolment = Store.find(Store.array(account, "programs"), "programId", Store.str(redemption, "programId"));
        String enrolled = request.param("programEnrolledId", "");
        if (!enrolled.equals(Store.str(redemption, "programId")) && !enrolled.equals(Store.str(enrolment, "programEnrolledId"))) {
            return Reply.fail("This redemption is not in this programme.");
        }
        String problem = collectable(request.store(), redemption, request.param("QRCode", ""), true);
        if (problem != null) {
            return Reply.fail(problem);
        }
        return Reply.ok(collected(request.store(), redemption, request.param("collectDate")));
    }

    /**
     * With the pharmacy's QR code, or without one for a programme that needs none. A programme
     * that needs the patient's acknowledgement answers the URLs of YES and NO; the others are
     * collected at once. Failures are type 0 with the same data shape, not shown by the job.
     */
    private Reply collectT2G(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        JsonObject redemption = redemption(account, request.param("redemptionId"));
        if (redemption == null) {
            return t2g(0, null, NO_REDEMPTION, 0, null);
        }
        String code = request.param("QRCode", "");
        JsonObject settings = settings(request.store(), Store.str(redemption, "programId"));
        if (code.isEmpty() && Store.bool(settings, "needQRCode")) {
            return t2g(0, redemption, "Please scan the pharmacy's QR code.", 0, null);
        }
        String problem = collectable(request.store(), redemption, code, !code.isEmpty());
        if (problem != null) {
            return t2g(0, redemption, problem, 0, null);
        }
        if (!Store.bool(settings, "needAcknowledgement")) {
            return t2g(1, redemption, collected(request.store(), redemption, request.param("collectDate")), 0, null);
        }
        String key = UUID.randomUUID().toString();
        redemption.addProperty("ackKey", key);
        redemption.addProperty("status", AWAITING);
        String message = "Please acknowledge that you have received " + Store.integer(redemption, "quantity", 0)
                + " unit(s) of " + brandName(settings, Store.str(redemption, "brandId")) + ".";
        return t2g(1, redemption, message, 1, request.baseUrl() + "/Json/AcknowledgeRedemption?key=" + key);
    }

    /**
     * The URL the app opens for YES (answer=yes) or NO (answer=no): YES collects the redemption,
     * NO leaves it to be collected.
     */
    private Reply acknowledge(Request request) {
        String key = request.param("key", "");
        for (JsonElement element : request.store().array("accounts")) {
            for (JsonElement item : Store.array(element.getAsJsonObject(), "redemptions")) {
                JsonObject redemption = item.getAsJsonObject();
                if (!key.isEmpty() && key.equals(Store.str(redemption, "ackKey"))) {
                    redemption.remove("ackKey");
                    if ("yes".equals(request.param("answer"))) {
                        collected(request.store(), redemption, LocalDate.now().toString());
                        return Reply.ok("Thank you for acknowledging your collection.");
                    }
                    redemption.addProperty("status", READY);
                    return Reply.ok("Thank you. The programme team will contact you about your redemption.");
                }
            }
        }
        return Reply.fail("This acknowledgement is no longer valid.");
    }

    private static Reply t2g(int type, JsonObject redemption, String message, int showAcknowledge, String url) {
        JsonObject answer = new JsonObject();
        answer.addProperty("eligibleQty", Store.integer(redemption, "quantity", 0));
        answer.addProperty("message", message);
        answer.addProperty("redemptionId", Store.str(redemption, "redemptionId", ""));
        answer.addProperty("showAcknowledge", showAcknowledge);
        answer.addProperty("yesURL", url == null ? "" : url + "&answer=yes");
        answer.addProperty("noURL", url == null ? "" : url + "&answer=no");
        return Reply.envelope(type, false, answer);
    }

    /**
     * Why the redemption cannot be collected with the code, or null.
     */
    private static String collectable(Store store, JsonObject redemption, String code, boolean checkCode) {
        if (COLLECTED.equals(Store.str(redemption, "status"))) {
            return "This redemption has already been collected.";
        }
        if (checkCode) {
            JsonObject pharmacy = store.find("pharmacyQrCodes", "code", code);
            if (pharmacy == null) {
                return "This pharmacy QR code is not recognised.";
            }
            if (!Store.str(pharmacy, "clinicId").equals(Store.str(redemption, "clinicId"))) {
                return "Please collect your redemption at " + clinicName(store, Store.str(redemption, "clinicId")) + ".";
            }
        }
        return null;
    }

    private static String collected(Store store, JsonObject redemption, String collectDate) {
        String date = collectDate == null || collectDate.length() < 10 ? LocalDate.now().toString() : collectDate.substring(0, 10);
        redemption.addProperty("status", COLLECTED);
        redemption.addProperty("collectDate", date);
        JsonObject settings = settings(store, Store.str(redemption, "programId"));
        return "You have collected " + Store.integer(redemption, "quantity", 0) + " unit(s) of "
                + brandName(settings, Store.str(redemption, "brandId")) + ".";
    }

    // ---- documents

    private Reply document(Request request) {
        String[] parts = request.path.substring(DOCUMENTS.length()).split("/");
        for (JsonElement element : request.store().array("accounts")) {
            for (JsonElement item : Store.array(element.getAsJsonObject(), "purchases")) {
                for (JsonElement document : Store.array(item.getAsJsonObject(), "documents")) {
                    JsonObject file = document.getAsJsonObject();
                    if (parts[0].equals(Store.str(file, "documentId"))) {
                        String name = Store.str(file, "fileName", "").toLowerCase(Locale.US);
                        String type = name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".png") ? "image/png" : "image/jpeg";
                        return Reply.bytes(type, Base64.getDecoder().decode(Store.str(file, "base64", "")));
                    }
                }
            }
        }
        return Reply.status(404, "No such document");
    }

    // ---- shared

    /**
     * The sort order, clinic, brand and date range of a sort/filter call ("null" or empty: none).
     */
    private static final class Filter {
        String sortBy = "LATEST";
        String clinic;
        String brand;
        LocalDate start;
        LocalDate end;

        String read(Request request) {
            sortBy = request.param("sortBy", "LATEST");
            if (!sorts().contains(new JsonPrimitive(sortBy))) {
                return "Unknown sort order.";
            }
            clinic = given(request.param("filterClinicName"));
            brand = given(request.param("filterBrandName"));
            try {
                start = given(request.param("startDate")) == null ? null : LocalDate.parse(request.param("startDate"));
                end = given(request.param("endDate")) == null ? null : LocalDate.parse(request.param("endDate"));
            } catch (DateTimeParseException e) {
                return "Invalid date range.";
            }
            if (start != null && end != null && end.isBefore(start)) {
                return "The end date cannot be earlier than the start date.";
            }
            return null;
        }

        List<JsonObject> apply(Store store, JsonObject settings, List<JsonObject> records) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject record : records) {
                LocalDate date = LocalDate.parse(Store.str(record, "date"));
                if ((clinic == null || clinic.equals(clinicName(store, Store.str(record, "clinicId"))))
                        && (brand == null || brand.equals(brandName(settings, Store.str(record, "brandId"))))
                        && (start == null || !date.isBefore(start)) && (end == null || !date.isAfter(end))) {
                    out.add(record);
                }
            }
            Comparator<JsonObject> latest = Comparator.comparing((JsonObject record) -> Store.str(record, "date"))
                    .thenComparing(record -> Store.integer(record, record.has("purchaseId") ? "purchaseId" : "redemptionId", 0))
                    .reversed();
            Comparator<JsonObject> byClinic = Comparator.comparing(record -> clinicName(store, Store.str(record, "clinicId")));
            Comparator<JsonObject> byBrand = Comparator.comparing(record -> brandName(settings, Store.str(record, "brandId")));
            switch (sortBy) {
                case "CN:A-Z": out.sort(byClinic.thenComparing(latest)); break;
                case "CN:Z-A": out.sort(byClinic.reversed().thenComparing(latest)); break;
                case "BN:A-Z": out.sort(byBrand.thenComparing(latest)); break;
                case "BN:Z-A": out.sort(byBrand.reversed().thenComparing(latest)); break;
                default: out.sort(latest); break;
            }
            return out;
        }

        private static String given(String value) {
            return value == null || value.trim().isEmpty() || "null".equals(value) ? null : value.trim();
        }
    }

    /**
     * The user's enrolment in the programme; programId "0" (or none) is the first one.
     */
    private static JsonObject enrolment(JsonObject account, String programId) {
        JsonArray programs = Store.array(account, "programs");
        if (programId == null || "0".equals(programId)) {
            return programs.size() == 0 ? null : programs.get(0).getAsJsonObject();
        }
        return Store.find(programs, "programId", programId);
    }

    private static boolean blocked(JsonObject account, String programId) {
        JsonObject enrolment = Store.find(Store.array(account, "programs"), "programId", programId);
        return enrolment == null || !"Active".equals(Store.str(enrolment, "enrolmentStatus"));
    }

    private static JsonObject settings(Store store, String programId) {
        JsonObject all = store.object("purchasePrograms");
        return all.has(programId) ? all.getAsJsonObject(programId) : new JsonObject();
    }

    private static JsonObject brand(JsonObject settings, String brandId) {
        return Store.find(Store.array(settings, "brands"), "brandId", brandId);
    }

    private static String brandName(JsonObject settings, String brandId) {
        return Store.str(brand(settings, brandId), "brandName", "");
    }

    private static String clinicName(Store store, String clinicId) {
        return Store.str(store.find("clinics", "clinicId", clinicId), "clinicName", "");
    }

    private static String programName(Store store, String programId) {
        return Store.str(store.find("programs", "programId", programId), "programName", "");
    }

    private static JsonObject redemption(JsonObject account, String redemptionId) {
        return Store.find(Store.array(account, "redemptions"), "redemptionId", redemptionId);
    }

    private static List<JsonObject> records(JsonObject account, String key, String programId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : Store.array(account, key)) {
            if (programId.equals(Store.str(element.getAsJsonObject(), "programId"))) {
                out.add(element.getAsJsonObject());
            }
        }
        return out;
    }

    private static boolean isPdf(Request.Part file) {
        return (file.fileName != null && file.fileName.toLowerCase(Locale.US).endsWith(".pdf"))
                || (file.data.length > 4 && new String(file.data, 0, 4, StandardCharsets.ISO_8859_1).equals("%PDF"));
    }

    private static String shown(String isoDate) {
        return isoDate == null ? "" : LocalDate.parse(isoDate).format(SHOWN);
    }

    private static JsonObject envelopeRow(JsonObject row) {
        JsonObject item = new JsonObject();
        item.addProperty("type", 1);
        item.addProperty("data", Reply.GSON.toJson(row));
        return item;
    }

    private static JsonArray names(List<JsonObject> records, String field, Function<String, String> name) {
        JsonArray names = new JsonArray();
        for (JsonObject record : records) {
            JsonPrimitive value = new JsonPrimitive(name.apply(Store.str(record, field)));
            if (!names.contains(value)) {
                names.add(value);
            }
        }
        return names;
    }

    private static JsonArray sorts() {
        JsonArray sorts = new JsonArray();
        for (String sort : SORTS) {
            sorts.add(sort);
        }
        return sorts;
    }

    private static JsonObject header(Store store, JsonObject enrolment, String title, String value) {
        String programId = Store.str(enrolment, "programId");
        JsonObject program = new JsonObject();
        program.addProperty("dateEnrolment", shown(Store.str(enrolment, "dateEnrolled")));
        program.addProperty("logoName", Store.str(store.find("programs", "programId", programId), "logoName", ""));
        program.addProperty("programName", programName(store, programId));
        program.addProperty("title", title);
        program.addProperty("value", value);
        return program;
    }

    private static JsonArray allPrograms(Store store, JsonObject account) {
        JsonArray list = new JsonArray();
        for (JsonElement element : Store.array(account, "programs")) {
            String programId = Store.str(element.getAsJsonObject(), "programId");
            JsonObject settings = settings(store, programId);
            JsonObject program = new JsonObject();
            program.addProperty("programId", programId);
            program.addProperty("programName", programName(store, programId));
            program.addProperty("needAcknowledgement", Store.bool(settings, "needAcknowledgement"));
            program.addProperty("needCalendar", Store.bool(settings, "needCalendar"));
            program.addProperty("needQRCode", Store.bool(settings, "needQRCode"));
            program.addProperty("showPOP", Store.bool(settings, "showPOP"));
            list.add(program);
        }
        return list;
    }
}
