package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The appointment calls: the patient's upcoming, pending and past appointments, and a request to
 * move an upcoming appointment to another date (with or without a time).
 *
 * An appointment is kept in the account's "appointments" as {appointmentId, clinicId, programId,
 * purposeOfVisit, dateAppointment ("yyyy-MM-dd HH:mm:ss"; a midnight time means a day without a
 * set time), status}. Status "Confirmed": upcoming from today on, history before today; "Pending":
 * a change the clinic has yet to confirm, whose dateAppointment is the date asked for
 * (previousDate keeps the one it replaces). A change request moves an upcoming appointment to
 * pending; it may not ask for a day before today, nor for a time already past.
 *
 * Seed data: data/appointments.json: "appointments" by user id, each with daysFromToday and time
 * ("HH:mm:ss") instead of dateAppointment, so the seed stays upcoming or past whatever the day;
 * and "accounts" added to seed.json's.
 */
public final class AppointmentCalls implements StubServer.Calls {

    static final String UNKNOWN_APPOINTMENT = "This appointment can no longer be changed.";
    static final String INVALID_DATE = "Please choose a new date for the appointment.";
    static final String PAST_DATE = "The new date and time must be later than now.";
    static final String CHANGE_REQUESTED = "Your change request has been sent to the clinic.";

    static final String CONFIRMED = "Confirmed";
    static final String PENDING = "Pending";

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    @Override
    public void register(StubServer server) {
        seed(server.store());
        server.on("/Json/GetAppointmentUpcoming", request -> list(request, "upcoming"));
        server.on("/Json/GetAppointmentPending", request -> list(request, "pending"));
        server.on("/Json/GetAppointmentHistory", request -> list(request, "history"));
        server.on("/Json/AppointmentChangeRequest", this::changeRequest);
    }

    private static void seed(Store store) {
        JsonObject seed;
        try {
            seed = Store.readJson("data/appointments.json").getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonElement element : seed.getAsJsonArray("accounts")) {
            store.array("accounts").add(element.deepCopy());
        }
        LocalDate today = LocalDate.now();
        for (Map.Entry<String, JsonElement> user : seed.getAsJsonObject("appointments").entrySet()) {
            JsonObject account = store.account(user.getKey());
            if (account == null) {
                continue;
            }
            for (JsonElement element : user.getValue().getAsJsonArray()) {
                JsonObject appointment = element.getAsJsonObject().deepCopy();
                LocalDate day = today.plusDays(appointment.remove("daysFromToday").getAsInt());
                appointment.addProperty("dateAppointment", day + " " + appointment.remove("time").getAsString());
                appointment.addProperty("appointmentId", String.valueOf(store.nextId("appointments")));
                Store.array(account, "appointments").add(appointment);
            }
        }
    }

    /**
     * One of the three lists, with the clinic's name and the patient's id filled in: upcoming and
     * pending soonest first, history latest first.
     */
    private Reply list(Request request, String which) throws Request.Rejected {
        JsonObject account = request.requireUser();
        LocalDate today = LocalDate.now();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : Store.array(account, "appointments")) {
            JsonObject appointment = element.getAsJsonObject();
            String status = Store.str(appointment, "status");
            boolean past = dateOf(appointment).toLocalDate().isBefore(today);
            boolean wanted;
            switch (which) {
                case "upcoming":
                    wanted = CONFIRMED.equals(status) && !past;
                    break;
                case "pending":
                    wanted = PENDING.equals(status);
                    break;
                default:
                    wanted = !PENDING.equals(status) && past;
                    break;
            }
            if (wanted) {
                rows.add(row(request.store(), account, appointment));
            }
        }
        Comparator<JsonObject> byDate = Comparator.comparing(AppointmentCalls::dateOf);
        rows.sort("history".equals(which) ? byDate.reversed() : byDate);
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        return Reply.ok(data);
    }

    private static JsonObject row(Store store, JsonObject account, JsonObject appointment) {
        JsonObject row = new JsonObject();
        for (String key : new String[] {"appointmentId", "clinicId", "programId", "purposeOfVisit",
                "dateAppointment", "status"}) {
            row.addProperty(key, Store.str(appointment, key));
        }
        row.addProperty("clinicName", Store.str(store.find("clinics", "clinicId", Store.str(appointment, "clinicId")),
                "clinicName", ""));
        row.addProperty("patientId", String.valueOf(Store.integer(account, "patientId", 0)));
        return row;
    }

    /**
     * Moves one of the user's upcoming appointments to pending at the date asked for: changeDate
     * "yyyy-MM-dd HH:mm:ss", or "yyyy-MM-dd" for a day without a set time.
     */
    private Reply changeRequest(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        JsonObject appointment = Store.find(Store.array(account, "appointments"), "appointmentId",
                request.param("appointmentId"));
        if (appointment == null || !CONFIRMED.equals(Store.str(appointment, "status"))
                || dateOf(appointment).toLocalDate().isBefore(LocalDate.now())) {
            return Reply.fail(UNKNOWN_APPOINTMENT);
        }
        String changeDate = request.param("changeDate", "").trim();
        LocalDateTime asked;
        boolean dayOnly = changeDate.length() == "yyyy-MM-dd".length();
        try {
            asked = dayOnly ? LocalDate.parse(changeDate, DATE).atStartOfDay() : LocalDateTime.parse(changeDate, DATE_TIME);
        } catch (DateTimeParseException e) {
            return Reply.fail(INVALID_DATE);
        }
        if (dayOnly ? asked.toLocalDate().isBefore(LocalDate.now()) : asked.isBefore(LocalDateTime.now())) {
            return Reply.fail(PAST_DATE);
        }
        appointment.addProperty("previousDate", Store.str(appointment, "dateAppointment"));
        appointment.addProperty("dateAppointment", asked.format(DATE_TIME));
        appointment.addProperty("status", PENDING);
        return Reply.ok(CHANGE_REQUESTED);
    }

    private static LocalDateTime dateOf(JsonObject appointment) {
        return LocalDateTime.parse(Store.str(appointment, "dateAppointment"), DATE_TIME);
    }
}
