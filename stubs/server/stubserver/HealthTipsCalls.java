package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

/**
 * The health tips calls: the list of tips and one tip's details (GetHealthTips), the page a
 * video tip opens in the app (/Html/HealthTip?id=N), the document of an e-book tip
 * (/Files/HealthTips/<file>, a one-page PDF of the tip's text, for outside viewers), and the
 * analytics events the app sends when a tip is opened (AnalyticsEvent; FoodSnap and the trackers
 * send theirs there too).
 *
 * Seed data: data/healthtips.json "healthTips" (healthTipsId, kind "video" or "pdf", file for
 * e-books, healthTipsName, healthTipsDesc, videoDesc (HTML), events), kept in the store as
 * "healthTips". videoPath and isEbook are made from kind and file with the address the app used.
 */
public final class HealthTipsCalls implements StubServer.Calls {

    static final String NOT_FOUND = "This health tip is no longer available.";
    static final String EVENT_REQUIRED = "No event given.";

    @Override
    public void register(StubServer server) {
        JsonArray tips = server.store().array("healthTips");
        try {
            tips.addAll(Store.readJson("data/healthtips.json").getAsJsonObject().getAsJsonArray("healthTips"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.on("/Json/GetHealthTips", this::getHealthTips);
        server.on("/Html/HealthTip", this::healthTipPage);
        server.onPrefix("/Files/HealthTips/", this::healthTipDocument);
        server.on("/Json/AnalyticsEvent", this::analyticsEvent);
    }

    /**
     * Records an analytics event of the app (a health tip opened, a screen visited, e.g. "TKFS"
     * for FoodSnap) in the account's "analyticsEvents" as {"events","at"}.
     */
    private Reply analyticsEvent(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        String events = request.param("events", "").trim();
        if (events.isEmpty()) {
            return Reply.fail(EVENT_REQUIRED);
        }
        JsonObject event = new JsonObject();
        event.addProperty("events", events);
        event.addProperty("at", Instant.now().toString());
        Store.array(account, "analyticsEvents").add(event);
        return Reply.ok("");
    }

    /**
     * Without healthTipsId (absent, empty or the text "null") the list of every tip; with it a
     * one-item list of that tip's details, or a failure when no tip has that id.
     */
    private Reply getHealthTips(Request request) throws Request.Rejected {
        request.requireUser();
        String id = request.param("healthTipsId", "");
        JsonArray list = new JsonArray();
        if (id.isEmpty() || id.equals("null")) {
            for (JsonElement element : request.store().array("healthTips")) {
                JsonObject item = tip(request, element.getAsJsonObject());
                item.addProperty("isEbook", isEbook(element.getAsJsonObject()) ? 1 : 0);
                list.add(item);
            }
            return Reply.ok(list);
        }
        JsonObject tip = request.store().find("healthTips", "healthTipsId", id);
        if (tip == null) {
            return Reply.fail(NOT_FOUND);
        }
        list.add(tip(request, tip));
        return Reply.ok(list);
    }

    private static JsonObject tip(Request request, JsonObject tip) {
        JsonObject item = new JsonObject();
        for (String field : new String[] {"healthTipsName", "healthTipsDesc", "videoDesc", "events"}) {
            item.addProperty(field, Store.str(tip, field, ""));
        }
        item.addProperty("healthTipsId", Store.integer(tip, "healthTipsId", 0));
        item.addProperty("imgThumbnailPath", "");
        item.addProperty("videoPath", isEbook(tip)
                ? request.baseUrl() + "/Files/HealthTips/" + Store.str(tip, "file")
                : request.baseUrl() + "/Html/HealthTip?id=" + Store.integer(tip, "healthTipsId", 0));
        return item;
    }

    private static boolean isEbook(JsonObject tip) {
        return "pdf".equals(Store.str(tip, "kind"));
    }

    private Reply healthTipPage(Request request) {
        JsonObject tip = request.store().find("healthTips", "healthTipsId", request.param("id"));
        if (tip == null) {
            return Reply.status(404, NOT_FOUND);
        }
        return Reply.html("<html><body><h2>" + Store.str(tip, "healthTipsName", "") + "</h2>"
                + Store.str(tip, "videoDesc", "") + "</body></html>");
    }

    private Reply healthTipDocument(Request request) {
        String file = request.path.substring("/Files/HealthTips/".length());
        JsonObject tip = request.store().find("healthTips", "file", file);
        if (tip == null) {
            return Reply.status(404, NOT_FOUND);
        }
        String text = Store.str(tip, "videoDesc", "").replaceAll("<[^>]*>", "");
        return Reply.bytes("application/pdf", pdf(Store.str(tip, "healthTipsName", ""), text));
    }

    /**
     * A one-page PDF showing a title and a line of text in Helvetica.
     */
    static byte[] pdf(String title, String text) {
        String content = "BT /F1 16 Tf 50 780 Td (" + pdfText(title) + ") Tj /F1 11 Tf 0 -30 Td ("
                + pdfText(text) + ") Tj ET";
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
        objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                + " /Resources << /Font << /F1 5 0 R >> >> >>");
        objects.add("<< /Length " + content.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n"
                + content + "\nendstream");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int xrefAt = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xrefAt
                + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static String pdfText(String text) {
        return text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }
}
