package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

/**
 * The calls for the blood pressure monitor's readings that the app sends from the monitor's app:
 * the upload (json = Base64 of [{"S":systolic,"D":diastolic,"L":"yyyy-MM-dd HH:mm:ss"}]) and the
 * readings between two days ([{"sys","dia","datetime"}]). They are kept in the account as
 * "ixdadexReadings": [{"sys","dia","datetime"}], one per measurement time.
 */
public final class MonitorCalls implements StubServer.Calls {

    static final String SAVED = "Your blood pressure readings have been saved.";

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(StubServer server) {
        server.on("/Json/PostIxdadexBloodPressure", this::postReadings);
        server.on("/Json/GetIxdadexBloodPressure", this::getReadings);
    }

    /**
     * Keeps each reading (a reading of the same time replaces the one kept), after checking them
     * all.
     */
    private Reply postReadings(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        List<JsonObject> received = new ArrayList<>();
        try {
            String json = new String(Base64.getMimeDecoder().decode(request.param("json", "")), StandardCharsets.UTF_8);
            for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
                JsonObject item = element.getAsJsonObject();
                int systolic = Store.integer(item, "S", 0);
                int diastolic = Store.integer(item, "D", 0);
                String time = LocalDateTime.parse(Store.str(item, "L", ""), DATE_TIME).format(DATE_TIME);
                if (diastolic <= 0 || systolic <= diastolic) {
                    return Reply.fail("Invalid blood pressure reading at " + time + ".");
                }
                JsonObject reading = new JsonObject();
                reading.addProperty("sys", systolic);
                reading.addProperty("dia", diastolic);
                reading.addProperty("datetime", time);
                received.add(reading);
            }
        } catch (IllegalArgumentException | IllegalStateException | JsonParseException | DateTimeParseException e) {
            return Reply.fail("Invalid blood pressure readings.");
        }
        if (received.isEmpty()) {
            return Reply.fail("No blood pressure readings to save.");
        }
        JsonArray kept = Store.array(account, "ixdadexReadings");
        for (JsonObject reading : received) {
            JsonObject old = Store.find(kept, "datetime", Store.str(reading, "datetime"));
            if (old != null) {
                kept.remove(old);
            }
            kept.add(reading);
        }
        return Reply.ok(SAVED);
    }

    /**
     * The readings from startDate to endDate (both "yyyy-MM-dd", inclusive), oldest first.
     */
    private Reply getReadings(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        LocalDate start;
        LocalDate end;
        try {
            start = LocalDate.parse(request.param("startDate", ""));
            end = LocalDate.parse(request.param("endDate", ""));
        } catch (DateTimeParseException e) {
            return Reply.fail("Invalid date range.");
        }
        List<JsonObject> readings = new ArrayList<>();
        for (JsonElement element : Store.array(account, "ixdadexReadings")) {
            JsonObject reading = element.getAsJsonObject();
            LocalDate day = LocalDateTime.parse(Store.str(reading, "datetime"), DATE_TIME).toLocalDate();
            if (!day.isBefore(start) && !day.isAfter(end)) {
                readings.add(reading);
            }
        }
        readings.sort(Comparator.comparing(reading -> Store.str(reading, "datetime")));
        JsonArray list = new JsonArray();
        readings.forEach(list::add);
        return Reply.ok(list);
    }
}
