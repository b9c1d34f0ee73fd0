package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The iRemind calls: the lookup lists of the medication form, the patient's medicines (added,
 * edited, deleted, with a photo and an inventory), the intakes their schedules give for each day
 * and what the patient recorded for them, as-needed (PRN) intakes, the 7-day progress (chart and
 * list) and its PDF report.
 *
 * A medicine is kept in the account's "medicines" as {myMedicineId, drugName, strength, unitCode,
 * drugImage (URL or ""), isPRN, frequencyCode, durationCode, untilDate ("yyyy-MM-dd" or ""),
 * forXdays, frequencyValue (FQ2 hours, FQ3 days, FQ4 "Monday,Friday"), times ["HH:mm"],
 * quantities, currentQuantity, remindQuantity, startDate}. The app sends reminder times as
 * "hh:mm a"; the server keeps and answers "HH:mm". Schedules: FQ1 every day at the times, FQ2
 * every N hours from the first time to the last, FQ3 every N days from the start date, FQ4 on the
 * named week days; DR1 no end, DR2 until a date, DR3 for N days from the start date. An intake's
 * id ("myMedicineReminderMinutesId") is "medicineId-yyyyMMdd-HHmm"; what the patient recorded is
 * kept in the account's "intakes" by id ({taken "true"/"false", intakeTime, intakeDosage}), PRN
 * intakes in "prnIntakes" ({myMedicineId, date, time, dosage}). A taken dose comes off the
 * inventory, which is low at or below the remind quantity.
 *
 * Seed data: data/iremind.json: the lookup lists (unitMeasureList, strengthList, durations,
 * frequencies, weekDays) and "medicines" by user id, each with startDaysAgo; every scheduled
 * intake of a seeded medicine before the server starts counts as taken as planned, except those
 * under "missed" ({daysAgo, time}), and "prnIntakes" ({daysAgo, time, dosage}) are its PRN
 * intakes.
 */
public final class IRemindCalls implements StubServer.Calls {

    static final String NAME_REQUIRED = "Please enter the name of the medicine.";
    static final String UNIT_REQUIRED = "Please select a unit.";
    static final String INVALID_SCHEDULE = "Please check the frequency and duration of the reminder.";
    static final String INVALID_TIME = "Invalid reminder time: ";
    static final String INVALID_INVENTORY = "Please enter whole numbers for the inventory.";
    static final String UNKNOWN_MEDICINE = "Unknown medicine.";
    static final String UNKNOWN_REMINDER = "Unknown reminder.";
    static final String INVALID_INTAKE = "Please check the time and dose taken.";
    static final String NOT_PRN = "This medicine is not an as-needed (PRN) medicine.";
    static final String MEDICINE_ADDED = "Medication added.";
    static final String MEDICINE_UPDATED = "Medication updated.";
    static final String MEDICINE_DELETED = "Medication deleted.";
    static final String INTAKE_RECORDED = "Intake recorded.";
    static final String INVENTORY_UPDATED = "Inventory updated.";

    /** Open intakes count as due for this long after their time. */
    static final int DUE_MINUTES = 30;

    private static final DateTimeFormatter TIME_12 = new DateTimeFormatterBuilder().parseCaseInsensitive()
            .appendPattern("hh:mm a").toFormatter(Locale.ENGLISH);
    private static final DateTimeFormatter TIME_24 = DateTimeFormatter.ofPattern("H:mm");
    private static final DateTimeFormatter HH_MM = DateTimeFormatter.ofPattern("HH:mm");
    private static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("d/M/yyyy");
    private static final DateTimeFormatter SHOWN_DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter DAY_NAME = DateTimeFormatter.ofPattern("EEEE", Locale.ENGLISH);
    private static final DateTimeFormatter ID_DATE = DateTimeFormatter.ofPattern("yyyyMMdd");

    @Override
    public void register(StubServer server) {
        seed(server.store());
        server.on("/Json/GetUnitMeasure", r -> lookup(r, "unitMeasure"));
        server.on("/Json/GetDuration", r -> lookup(r, "durations"));
        server.on("/Json/GetFrequencyofIntake", r -> lookup(r, "frequencies"));
        server.on("/Json/GetFrequencyofIntakebySpecificDays", r -> lookup(r, "weekDays"));
        server.on("/Json/GetMyMedicineAll", this::getMyMedicineAll);
        server.on("/Json/GetMyMedicineAllDetails", this::getMyMedicineAllDetails);
        server.on("/Json/AddMedication", r -> saveMedicine(r, false));
        server.on("/Json/UpdateMyMedicine", r -> saveMedicine(r, true));
        server.on("/Json/DeleteMyMedicine", this::deleteMyMedicine);
        server.on("/Json/GetReminderToday", this::getReminderToday);
        server.on("/Json/GetReminderTodayDetails", this::getReminderTodayDetails);
        server.on("/Json/GetReminderTodayNow", this::getReminderTodayNow);
        server.on("/Json/UpdateMedicineIntake", this::updateMedicineIntake);
        server.on("/Json/GetPRNList", this::getPRNList);
        server.on("/Json/UpdateMedicineIntakePRN", this::updateMedicineIntakePRN);
        server.on("/Json/InsertUpdateDeleteMyMedicineInventory", this::updateInventory);
        server.on("/Json/GetMyMedicineProgress", this::getMyMedicineProgress);
        server.on("/Json/GeneratePDFForiRemind", this::generatePdf);
        server.onPrefix("/Files/iRemind/", this::getFile);
        server.onPrefix("/Files/DrugImage/", this::getFile);
    }

    private static void seed(Store store) {
        JsonObject seed;
        try {
            seed = Store.readJson("data/iremind.json").getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JsonObject unitMeasure = store.object("unitMeasure");
        unitMeasure.add("unitMeasureList", seed.get("unitMeasureList"));
        unitMeasure.add("strengthList", seed.get("strengthList"));
        store.root().add("durations", seed.get("durations"));
        store.root().add("frequencies", seed.get("frequencies"));
        store.root().add("weekDays", seed.get("weekDays"));
        LocalDateTime now = LocalDateTime.now();
        for (Map.Entry<String, JsonElement> user : seed.getAsJsonObject("medicines").entrySet()) {
            JsonObject account = store.account(user.getKey());
            if (account == null) {
                continue;
            }
            for (JsonElement element : user.getValue().getAsJsonArray()) {
                JsonObject item = element.getAsJsonObject().deepCopy();
                JsonObject medicine = item.deepCopy();
                for (String key : new String[]{"startDaysAgo", "missed", "prnIntakes"}) {
                    medicine.remove(key);
                }
                String id = String.valueOf(store.nextId("medicines"));
                medicine.addProperty("myMedicineId", id);
                medicine.addProperty("startDate", now.toLocalDate().minusDays(Store.integer(item, "startDaysAgo", 0)).toString());
                for (String key : new String[]{"drugImage", "frequencyCode", "durationCode", "untilDate", "forXdays", "frequencyValue"}) {
                    if (!medicine.has(key)) {
                        medicine.addProperty(key, "");
                    }
                }
                Store.array(medicine, "times");
                Store.array(medicine, "quantities");
                Store.array(account, "medicines").add(medicine);
                JsonObject intakes = object(account, "intakes");
                for (LocalDate day = LocalDate.parse(Store.str(medicine, "startDate")); !day.isAfter(now.toLocalDate()); day = day.plusDays(1)) {
                    for (String[] slot : slots(medicine, day)) {
                        if (day.atTime(LocalTime.parse(slot[0])).isBefore(now)) {
                            JsonObject record = new JsonObject();
                            record.addProperty("taken", "true");
                            record.addProperty("intakeTime", slot[0]);
                            record.addProperty("intakeDosage", slot[1]);
                            intakes.add(intakeId(medicine, day, slot[0]), record);
                        }
                    }
                }
                for (JsonElement missed : Store.array(item, "missed")) {
                    LocalDate day = now.toLocalDate().minusDays(Store.integer(missed.getAsJsonObject(), "daysAgo", 0));
                    JsonObject record = intakes.getAsJsonObject(intakeId(medicine, day, Store.str(missed.getAsJsonObject(), "time")));
                    if (record != null) {
                        record.addProperty("taken", "false");
                    }
                }
                for (JsonElement prn : Store.array(item, "prnIntakes")) {
                    JsonObject p = prn.getAsJsonObject();
                    JsonObject record = new JsonObject();
                    record.addProperty("myMedicineId", id);
                    record.addProperty("date", now.toLocalDate().minusDays(Store.integer(p, "daysAgo", 0)).toString());
                    record.addProperty("time", Store.str(p, "time"));
                    record.addProperty("dosage", Store.str(p, "dosage"));
                    Store.array(account, "prnIntakes").add(record);
                }
            }
        }
    }

    /**
     * Adds a scheduled medicine to a user's list as the medication form would (times "HH:mm"),
     * starting today: for arranging a test or a demonstration on a running server.
     */
    public static String addMedicine(Store store, String userName, String drugName, String unitCode, List<String> times, String quantity) {
        JsonObject medicine = new JsonObject();
        String id = String.valueOf(store.nextId("medicines"));
        medicine.addProperty("myMedicineId", id);
        medicine.addProperty("drugName", drugName);
        medicine.addProperty("strength", "");
        medicine.addProperty("unitCode", unitCode);
        medicine.addProperty("drugImage", "");
        medicine.addProperty("isPRN", false);
        medicine.addProperty("frequencyCode", "FQ1");
        medicine.addProperty("durationCode", "DR1");
        medicine.addProperty("untilDate", "");
        medicine.addProperty("forXdays", "");
        medicine.addProperty("frequencyValue", "");
        JsonArray timeList = new JsonArray();
        JsonArray quantities = new JsonArray();
        for (String time : times) {
            timeList.add(time);
            quantities.add(quantity);
        }
        medicine.add("times", timeList);
        medicine.add("quantities", quantities);
        medicine.addProperty("currentQuantity", "");
        medicine.addProperty("remindQuantity", "");
        medicine.addProperty("startDate", LocalDate.now().toString());
        Store.array(store.account(userName), "medicines").add(medicine);
        return id;
    }

    // ---- lookup lists

    private Reply lookup(Request request, String key) throws Request.Rejected {
        request.requireUser();
        return Reply.ok(request.store().root().get(key));
    }

    // ---- medicines

    /**
     * The list of the medication screen: name, strength, the reminder times and duration as
     * shown, and the inventory left.
     */
    private Reply getMyMedicineAll(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        JsonArray list = new JsonArray();
        for (JsonElement element : Store.array(account, "medicines")) {
            JsonObject medicine = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("myMedicineId", Store.str(medicine, "myMedicineId"));
            item.addProperty("drugName", Store.str(medicine, "drugName"));
            item.addProperty("strength", Store.str(medicine, "strength", ""));
            item.addProperty("unitCode", Store.str(medicine, "unitCode"));
            item.addProperty("reminderTimes", reminderTimesText(medicine));
            item.addProperty("duration", durationText(medicine));
            item.addProperty("inventory", Store.str(medicine, "currentQuantity", "").isEmpty() ? ""
                    : Store.str(medicine, "currentQuantity") + " " + unitText(request.store(), medicine) + " left");
            list.add(item);
        }
        return Reply.ok(list);
    }

    /**
     * One medicine as the form edits it: a one-item list, dates "dd MMM yyyy", times and doses
     * comma-separated without spaces, "" for what is unset.
     */
    private Reply getMyMedicineAllDetails(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        JsonObject medicine = medicine(account, request.param("myMedicineId"));
        if (medicine == null) {
            return Reply.fail(UNKNOWN_MEDICINE);
        }
        JsonObject item = new JsonObject();
        for (String key : new String[]{"myMedicineId", "drugName", "strength", "unitCode", "drugImage", "frequencyCode",
                "durationCode", "forXdays", "currentQuantity", "remindQuantity"}) {
            item.addProperty(key, Store.str(medicine, key, ""));
        }
        item.addProperty("isPRN", Store.bool(medicine, "isPRN"));
        String until = Store.str(medicine, "untilDate", "");
        item.addProperty("durationUntilDate", until.isEmpty() ? "" : SHOWN_DATE.format(LocalDate.parse(until)));
        item.addProperty("reminderTimeBulk", join(Store.array(medicine, "times")));
        item.addProperty("quantityIntakeBulk", join(Store.array(medicine, "quantities")));
        item.addProperty("reminderFrequencyIntakeBulk", "FQ1".equals(Store.str(medicine, "frequencyCode"))
                ? String.valueOf(Store.array(medicine, "times").size()) : Store.str(medicine, "frequencyValue", ""));
        JsonArray list = new JsonArray();
        list.add(item);
        return Reply.ok(list);
    }

    /**
     * AddMedication and UpdateMyMedicine (multipart): checks the form's values, keeps the
     * medicine and its photo ("drugImage" file part).
     */
    private Reply saveMedicine(Request request, boolean update) throws Request.Rejected {
        JsonObject account = request.requireUser();
        JsonObject medicine;
        if (update) {
            medicine = medicine(account, request.param("myMedicineId"));
            if (medicine == null) {
                return Reply.fail(UNKNOWN_MEDICINE);
            }
            medicine = medicine.deepCopy();
        } else {
            medicine = new JsonObject();
            medicine.addProperty("drugImage", "");
            medicine.addProperty("startDate", LocalDate.now().toString());
        }
        String drugName = request.param("drugName", "").trim();
        if (drugName.isEmpty()) {
            return Reply.fail(NAME_REQUIRED);
        }
        String unitCode = request.param("unitCode", "");
        if (unitText(request.store(), unitCode) == null) {
            return Reply.fail(UNIT_REQUIRED);
        }
        String current = request.param("currentQuantity", "");
        String remind = request.param("remindQuantity", "");
        if (current.isEmpty() != remind.isEmpty() || !current.isEmpty() && (count(current) < 0 || count(remind) < 0)) {
            return Reply.fail(INVALID_INVENTORY);
        }
        boolean isPRN = "true".equals(request.param("isPRN"));
        medicine.addProperty("drugName", drugName);
        medicine.addProperty("strength", request.param("strength", "").trim());
        medicine.addProperty("unitCode", unitCode);
        medicine.addProperty("isPRN", isPRN);
        medicine.addProperty("currentQuantity", current);
        medicine.addProperty("remindQuantity", remind);
        for (String key : new String[]{"frequencyCode", "durationCode", "untilDate", "forXdays", "frequencyValue"}) {
            medicine.addProperty(key, "");
        }
        medicine.add("times", new JsonArray());
        medicine.add("quantities", new JsonArray());
        if (!isPRN) {
            String problem = readSchedule(request, medicine);
            if (problem != null) {
                return Reply.fail(problem);
            }
        }
        if (update) {
            JsonObject stored = medicine(account, request.param("myMedicineId"));
            for (String key : new ArrayList<>(stored.keySet())) {
                stored.remove(key);
            }
            for (Map.Entry<String, JsonElement> field : medicine.entrySet()) {
                stored.add(field.getKey(), field.getValue());
            }
            medicine = stored;
        } else {
            medicine.addProperty("myMedicineId", String.valueOf(request.store().nextId("medicines")));
            Store.array(account, "medicines").add(medicine);
        }
        Request.Part photo = request.file("drugImage");
        if (photo != null && photo.data.length > 0) {
            String name = Store.str(medicine, "myMedicineId") + ".jpg";
            request.store().object("files").addProperty("/Files/DrugImage/" + name, Base64.getEncoder().encodeToString(photo.data));
            medicine.addProperty("drugImage", request.baseUrl() + "/Files/DrugImage/" + name);
        }
        return Reply.ok(update ? MEDICINE_UPDATED : MEDICINE_ADDED);
    }

    /**
     * Reads frequency, duration, times and doses into the medicine; returns the problem, or null.
     */
    private static String readSchedule(Request request, JsonObject medicine) {
        String frequency = request.param("frequencyCode", "");
        String duration = request.param("durationCode", "");
        if (!frequency.matches("FQ[1-4]") || !duration.matches("DR[1-3]")) {
            return INVALID_SCHEDULE;
        }
        medicine.addProperty("frequencyCode", frequency);
        medicine.addProperty("durationCode", duration);
        if (duration.equals("DR2")) {
            try {
                medicine.addProperty("untilDate", LocalDate.parse(request.param("durationUntilDate", "").trim(), APP_DATE).toString());
            } catch (DateTimeParseException e) {
                return INVALID_SCHEDULE;
            }
        } else if (duration.equals("DR3")) {
            if (count(request.param("forXdays", "")) < 1) {
                return INVALID_SCHEDULE;
            }
            medicine.addProperty("forXdays", request.param("forXdays").trim());
        }
        JsonArray times = medicine.getAsJsonArray("times");
        for (String time : split(request.param("reminderTimeBulk", ""))) {
            try {
                times.add(HH_MM.format(LocalTime.parse(time, TIME_12)));
            } catch (DateTimeParseException e) {
                return INVALID_TIME + time;
            }
        }
        JsonArray quantities = medicine.getAsJsonArray("quantities");
        for (String quantity : split(request.param("quantityIntakeBulk", ""))) {
            if (count(quantity) < 1) {
                return INVALID_SCHEDULE;
            }
            quantities.add(quantity);
        }
        String value = request.param("reminderFrequencyIntakeBulk", "");
        switch (frequency) {
            case "FQ2":
                if (times.size() != 2 || quantities.size() != 1 || count(value) < 1
                        || LocalTime.parse(times.get(1).getAsString()).isBefore(LocalTime.parse(times.get(0).getAsString()))) {
                    return INVALID_SCHEDULE;
                }
                medicine.addProperty("frequencyValue", value.trim());
                return null;
            case "FQ3":
                if (count(value) < 1) {
                    return INVALID_SCHEDULE;
                }
                medicine.addProperty("frequencyValue", value.trim());
                break;
            case "FQ4":
                List<String> days = split(value);
                for (String day : days) {
                    if (Store.find(request.store().array("weekDays"), "dayName", day) == null) {
                        return INVALID_SCHEDULE;
                    }
                }
                if (days.isEmpty()) {
                    return INVALID_SCHEDULE;
                }
                medicine.addProperty("frequencyValue", String.join(",", days));
                break;
            default:
                break;
        }
        return times.size() == 0 || times.size() != quantities.size() ? INVALID_SCHEDULE : null;
    }

    private Reply deleteMyMedicine(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        JsonObject medicine = medicine(account, request.param("myMedicineId"));
        if (medicine == null) {
            return Reply.fail(UNKNOWN_MEDICINE);
        }
        Store.array(account, "medicines").remove(medicine);
        return Reply.ok(MEDICINE_DELETED);
    }

    // ---- scheduled intakes

    /**
     * Today's scheduled intakes of every medicine, by time: {"reminder":[...]}.
     */
    private Reply getReminderToday(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        JsonObject data = new JsonObject();
        data.add("reminder", intakesOf(request.store(), account, LocalDate.now(), null));
        return Reply.ok(data);
    }

    /**
     * One intake (of any day) by its id, as a one-item list.
     */
    private Reply getReminderTodayDetails(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        JsonObject intake = intake(request.store(), account, request.param("myMedicineReminderMinutesId"));
        if (intake == null) {
            return Reply.fail(UNKNOWN_REMINDER);
        }
        JsonArray list = new JsonArray();
        list.add(intake);
        return Reply.ok(list);
    }

    /**
     * Today's intakes that are due: not recorded, and their time passed less than DUE_MINUTES ago.
     */
    private Reply getReminderTodayNow(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        LocalTime now = LocalTime.now();
        JsonArray due = new JsonArray();
        for (JsonElement element : intakesOf(request.store(), account, LocalDate.now(), null)) {
            JsonObject intake = element.getAsJsonObject();
            LocalTime time = LocalTime.parse(Store.str(intake, "reminderTime"));
            if (Store.str(intake, "taken").isEmpty() && !time.isAfter(now) && time.isAfter(now.minusMinutes(DUE_MINUTES))) {
                due.add(intake);
            }
        }
        return Reply.ok(due);
    }

    /**
     * Records an intake as taken ("Y", with the time "HH:mm" and dose taken) or skipped ("N"),
     * and moves the inventory by the change in the dose taken.
     */
    private Reply updateMedicineIntake(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        String id = request.param("myMedicineReminderMinutesId");
        JsonObject intake = intake(request.store(), account, id);
        if (intake == null) {
            return Reply.fail(UNKNOWN_REMINDER);
        }
        String yesNo = request.param("yesNo", "");
        String time = request.param("timetaken", "");
        String dose = request.param("dosageIntake", "");
        if (!yesNo.equals("Y") && !yesNo.equals("N") || yesNo.equals("Y") && (count(dose) < 1 || parse24(time) == null)) {
            return Reply.fail(INVALID_INTAKE);
        }
        JsonObject medicine = medicine(account, Store.str(intake, "myMedicineId"));
        int before = "true".equals(Store.str(intake, "taken")) ? count(Store.str(intake, "dosageIntake")) : 0;
        int after = yesNo.equals("Y") ? count(dose) : 0;
        JsonObject record = new JsonObject();
        record.addProperty("taken", yesNo.equals("Y") ? "true" : "false");
        record.addProperty("intakeTime", yesNo.equals("Y") ? HH_MM.format(parse24(time)) : "");
        record.addProperty("intakeDosage", yesNo.equals("Y") ? dose.trim() : "");
        object(account, "intakes").add(id, record);
        return Reply.ok(inventoryStatus(request.store(), medicine, before - after));
    }

    // ---- as-needed medicines

    private Reply getPRNList(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        JsonArray list = new JsonArray();
        for (JsonElement element : Store.array(account, "medicines")) {
            JsonObject medicine = element.getAsJsonObject();
            if (Store.bool(medicine, "isPRN")) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"myMedicineId", "drugName", "strength", "currentQuantity", "unitCode", "drugImage"}) {
                    item.addProperty(key, Store.str(medicine, key, ""));
                }
                list.add(item);
            }
        }
        return Reply.ok(list);
    }

    /**
     * Records an as-needed intake: date "d/M/yyyy" (not in the future), time "HH:mm" and dose.
     */
    private Reply updateMedicineIntakePRN(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        JsonObject medicine = medicine(account, request.param("myMedicineId"));
        if (medicine == null) {
            return Reply.fail(UNKNOWN_MEDICINE);
        }
        if (!Store.bool(medicine, "isPRN")) {
            return Reply.fail(NOT_PRN);
        }
        LocalDate date;
        try {
            date = LocalDate.parse(request.param("intakeDate", "").trim(), APP_DATE);
        } catch (DateTimeParseException e) {
            return Reply.fail(INVALID_INTAKE);
        }
        LocalTime time = parse24(request.param("timetaken", ""));
        String dose = request.param("dosageIntake", "");
        if (time == null || count(dose) < 1 || date.isAfter(LocalDate.now())) {
            return Reply.fail(INVALID_INTAKE);
        }
        JsonObject record = new JsonObject();
        record.addProperty("myMedicineId", Store.str(medicine, "myMedicineId"));
        record.addProperty("date", date.toString());
        record.addProperty("time", HH_MM.format(time));
        record.addProperty("dosage", dose.trim());
        Store.array(account, "prnIntakes").add(record);
        return Reply.ok(inventoryStatus(request.store(), medicine, -count(dose)));
    }

    /**
     * Mode "U" sets the inventory and its remind quantity (whole numbers), "D" removes both.
     */
    private Reply updateInventory(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        JsonObject medicine = medicine(account, request.param("myMedicineId"));
        if (medicine == null) {
            return Reply.fail(UNKNOWN_MEDICINE);
        }
        String mode = request.param("mode", "");
        String current = request.param("currentQuantity", "").trim();
        String remind = request.param("remindQuantity", "").trim();
        if (mode.equals("D")) {
            current = "";
            remind = "";
        } else if (!mode.equals("U") || count(current) < 0 || count(remind) < 0) {
            return Reply.fail(INVALID_INVENTORY);
        }
        medicine.addProperty("currentQuantity", current);
        medicine.addProperty("remindQuantity", remind);
        return Reply.ok(INVENTORY_UPDATED);
    }

    // ---- progress

    /**
     * The last 7 days, oldest first: type "1" the chart ({"drugList":[{drugName, strength, isPRN,
     * dosage, timeList:[{reminderDate, intakeList:[{isPRN, taken, intakeDosage, dosage}]}]}]},
     * a day with the same number of intakes for every day listed), type "2" the list, newest day
     * first ({"dateDay":[{reminderDate, reminderDay, drugList:[{drugName, strength,
     * dosageList:[intake]}]}]}).
     */
    private Reply getMyMedicineProgress(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        LocalDate today = LocalDate.now();
        JsonObject data = new JsonObject();
        if ("1".equals(request.param("type"))) {
            JsonArray drugs = new JsonArray();
            for (JsonElement element : Store.array(account, "medicines")) {
                JsonObject medicine = element.getAsJsonObject();
                JsonObject drug = new JsonObject();
                drug.addProperty("drugName", Store.str(medicine, "drugName"));
                drug.addProperty("strength", Store.str(medicine, "strength", ""));
                drug.addProperty("isPRN", Store.bool(medicine, "isPRN"));
                drug.addProperty("dosage", Store.bool(medicine, "isPRN") ? "As needed" : "");
                JsonArray timeList = Store.bool(medicine, "isPRN") ? prnChart(account, medicine, today) : chart(request.store(), account, medicine, today);
                if (timeList.size() > 0) {
                    drug.add("timeList", timeList);
                    drugs.add(drug);
                }
            }
            data.add("drugList", drugs);
            return Reply.ok(data);
        }
        if (!"2".equals(request.param("type"))) {
            return Reply.fail("Unknown progress type.");
        }
        JsonArray days = new JsonArray();
        for (int back = 0; back < 7; back++) {
            LocalDate day = today.minusDays(back);
            JsonArray drugs = new JsonArray();
            for (JsonElement element : Store.array(account, "medicines")) {
                JsonObject medicine = element.getAsJsonObject();
                JsonArray dosageList = Store.bool(medicine, "isPRN") ? prnList(account, medicine, day)
                        : intakesOf(request.store(), account, day, Store.str(medicine, "myMedicineId"));
                if (dosageList.size() > 0) {
                    JsonObject drug = new JsonObject();
                    drug.addProperty("drugName", Store.str(medicine, "drugName"));
                    drug.addProperty("strength", Store.str(medicine, "strength", ""));
                    drug.add("dosageList", dosageList);
                    drugs.add(drug);
                }
            }
            if (drugs.size() > 0) {
                JsonObject item = new JsonObject();
                item.addProperty("reminderDate", SHOWN_DATE.format(day));
                item.addProperty("reminderDay", DAY_NAME.format(day));
                item.add("drugList", drugs);
                days.add(item);
            }
        }
        data.add("dateDay", days);
        return Reply.ok(data);
    }

    private static JsonArray chart(Store store, JsonObject account, JsonObject medicine, LocalDate today) {
        JsonArray timeList = new JsonArray();
        for (int back = 6; back >= 0; back--) {
            LocalDate day = today.minusDays(back);
            JsonArray intakes = intakesOf(store, account, day, Store.str(medicine, "myMedicineId"));
            if (intakes.size() == 0) {
                continue;
            }
            JsonArray cells = new JsonArray();
            for (JsonElement element : intakes) {
                JsonObject intake = element.getAsJsonObject();
                JsonObject cell = new JsonObject();
                cell.addProperty("isPRN", false);
                cell.addProperty("taken", Store.str(intake, "taken"));
                cell.addProperty("intakeDosage", Store.str(intake, "intakeDosage"));
                cell.addProperty("dosage", Store.str(intake, "dosage"));
                cells.add(cell);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("reminderDate", SHOWN_DATE.format(day));
            entry.add("intakeList", cells);
            timeList.add(entry);
        }
        return timeList;
    }

    /**
     * The days of the week with PRN intakes, each padded with empty cells to the busiest day's
     * count.
     */
    private static JsonArray prnChart(JsonObject account, JsonObject medicine, LocalDate today) {
        List<JsonArray> perDay = new ArrayList<>();
        int most = 0;
        for (int back = 6; back >= 0; back--) {
            JsonArray cells = new JsonArray();
            for (JsonElement element : prnList(account, medicine, today.minusDays(back))) {
                JsonObject cell = new JsonObject();
                cell.addProperty("isPRN", true);
                cell.addProperty("taken", "true");
                cell.addProperty("intakeDosage", Store.str(element.getAsJsonObject(), "intakeDosage"));
                cell.addProperty("dosage", Store.str(element.getAsJsonObject(), "intakeDosage"));
                cells.add(cell);
            }
            perDay.add(cells);
            most = Math.max(most, cells.size());
        }
        JsonArray timeList = new JsonArray();
        for (int i = 0; i < perDay.size(); i++) {
            JsonArray cells = perDay.get(i);
            if (cells.size() == 0) {
                continue;
            }
            while (cells.size() < most) {
                JsonObject empty = new JsonObject();
                empty.addProperty("isPRN", true);
                empty.addProperty("taken", "");
                empty.addProperty("intakeDosage", "");
                empty.addProperty("dosage", "");
                cells.add(empty);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("reminderDate", SHOWN_DATE.format(today.minusDays(6 - i)));
            entry.add("intakeList", cells);
            timeList.add(entry);
        }
        return timeList;
    }

    private static JsonArray prnList(JsonObject account, JsonObject medicine, LocalDate day) {
        JsonArray list = new JsonArray();
        for (JsonElement element : Store.array(account, "prnIntakes")) {
            JsonObject record = element.getAsJsonObject();
            if (Store.str(record, "myMedicineId").equals(Store.str(medicine, "myMedicineId")) && Store.str(record, "date").equals(day.toString())) {
                JsonObject item = new JsonObject();
                item.addProperty("myMedicineReminderMinutesId", "");
                item.addProperty("taken", "true");
                item.addProperty("dosage", Store.str(record, "dosage"));
                item.addProperty("unitCode", Store.str(medicine, "unitCode"));
                item.addProperty("reminderTime", Store.str(record, "time"));
                item.addProperty("intakeDosage", Store.str(record, "dosage"));
                item.addProperty("intakeTime", Store.str(record, "time"));
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Builds a PDF of the last 7 days and answers the address it is served at.
     */
    private Reply generatePdf(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        LocalDate today = LocalDate.now();
        List<String> lines = new ArrayList<>();
        lines.add("iRemind report for " + Store.str(account, "patientName", "") + ", " + SHOWN_DATE.format(today.minusDays(6))
                + " to " + SHOWN_DATE.format(today));
        for (JsonElement element : Store.array(account, "medicines")) {
            JsonObject medicine = element.getAsJsonObject();
            int planned = 0;
            int taken = 0;
            for (int back = 0; back < 7; back++) {
                for (JsonElement intake : Store.bool(medicine, "isPRN") ? prnList(account, medicine, today.minusDays(back))
                        : intakesOf(request.store(), account, today.minusDays(back), Store.str(medicine, "myMedicineId"))) {
                    planned++;
                    if ("true".equals(Store.str(intake.getAsJsonObject(), "taken"))) {
                        taken++;
                    }
                }
            }
            lines.add(Store.str(medicine, "drugName") + " " + Store.str(medicine, "strength", "") + ": "
                    + (Store.bool(medicine, "isPRN") ? taken + " as-needed intake(s)" : taken + " of " + planned + " intakes taken"));
        }
        String name = "iRemind_" + request.store().nextId("reports") + ".pdf";
        request.store().object("files").addProperty("/Files/iRemind/" + name, Base64.getEncoder().encodeToString(pdf(lines)));
        return Reply.ok(request.baseUrl() + "/Files/iRemind/" + name);
    }

    private Reply getFile(Request request) {
        String data = Store.str(request.store().object("files"), request.path);
        if (data == null) {
            return Reply.status(404, "No file " + request.path);
        }
        return Reply.bytes(request.path.endsWith(".pdf") ? "application/pdf" : "image/jpeg", Base64.getDecoder().decode(data));
    }

    /**
     * A one-page PDF with the lines in Helvetica.
     */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 800 Td 14 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- schedule

    /**
     * The intakes ({time "HH:mm", planned dose}) a medicine's schedule gives on a day.
     */
    static List<String[]> slots(JsonObject medicine, LocalDate day) {
        List<String[]> slots = new ArrayList<>();
        LocalDate start = LocalDate.parse(Store.str(medicine, "startDate"));
        if (Store.bool(medicine, "isPRN") || day.isBefore(start)) {
            return slots;
        }
        String until = Store.str(medicine, "untilDate", "");
        switch (Store.str(medicine, "durationCode", "")) {
            case "DR2":
                if (!until.isEmpty() && day.isAfter(LocalDate.parse(until))) {
                    return slots;
                }
                break;
            case "DR3":
                if (ChronoUnit.DAYS.between(start, day) >= count(Store.str(medicine, "forXdays", "0"))) {
                    return slots;
                }
                break;
            default:
                break;
        }
        JsonArray times = Store.array(medicine, "times");
        JsonArray quantities = Store.array(medicine, "quantities");
        String value = Store.str(medicine, "frequencyValue", "");
        switch (Store.str(medicine, "frequencyCode", "")) {
            case "FQ2":
                LocalTime last = LocalTime.parse(times.get(1).getAsString());
                int hours = count(value);
                for (LocalTime time = LocalTime.parse(times.get(0).getAsString()); !time.isAfter(last); time = time.plusHours(hours)) {
                    slots.add(new String[]{HH_MM.format(time), quantities.get(0).getAsString()});
                    if (time.plusHours(hours).isBefore(time)) {
                        break;
                    }
                }
                return slots;
            case "FQ3":
                if (ChronoUnit.DAYS.between(start, day) % count(value) != 0) {
                    return slots;
                }
                break;
            case "FQ4":
                if (!split(value).contains(DAY_NAME.format(day))) {
                    return slots;
                }
                break;
            default:
                break;
        }
        for (int i = 0; i < times.size(); i++) {
            slots.add(new String[]{times.get(i).getAsString(), quantities.get(i).getAsString()});
        }
        slots.sort((a, b) -> a[0].compareTo(b[0]));
        return slots;
    }

    static String intakeId(JsonObject medicine, LocalDate day, String time) {
        return Store.str(medicine, "myMedicineId") + "-" + ID_DATE.format(day) + "-" + time.replace(":", "");
    }

    /**
     * The scheduled intakes of a day, of one medicine or (medicineId null) of all, by time.
     */
    private static JsonArray intakesOf(Store store, JsonObject account, LocalDate day, String medicineId) {
        List<JsonObject> intakes = new ArrayList<>();
        for (JsonElement element : Store.array(account, "medicines")) {
            JsonObject medicine = element.getAsJsonObject();
            if (medicineId == null || medicineId.equals(Store.str(medicine, "myMedicineId"))) {
                for (String[] slot : slots(medicine, day)) {
                    intakes.add(intakeItem(store, account, medicine, day, slot));
                }
            }
        }
        intakes.sort((a, b) -> Store.str(a, "reminderTime").compareTo(Store.str(b, "reminderTime")));
        JsonArray list = new JsonArray();
        intakes.forEach(list::add);
        return list;
    }

    /**
     * The intake of an id, if the medicine's schedule has it on that day and time.
     */
    private static JsonObject intake(Store store, JsonObject account, String id) {
        String[] parts = id == null ? new String[0] : id.split("-");
        if (parts.length != 3 || parts[2].length() != 4) {
            return null;
        }
        JsonObject medicine = medicine(account, parts[0]);
        LocalDate day;
        try {
            day = LocalDate.parse(parts[1], ID_DATE);
        } catch (DateTimeParseException e) {
            return null;
        }
        String time = parts[2].substring(0, 2) + ":" + parts[2].substring(2);
        if (medicine == null) {
            return null;
        }
        for (String[] slot : slots(medicine, day)) {
            if (slot[0].equals(time)) {
                return intakeItem(store, account, medicine, day, slot);
            }
        }
        return null;
    }

    private static JsonObject intakeItem(Store store, JsonObject account, JsonObject medicine, LocalDate day, String[] slot) {
        String id = intakeId(medicine, day, slot[0]);
        JsonObject record = object(account, "intakes").getAsJsonObject(id);
        JsonObject item = new JsonObject();
        item.addProperty("myMedicineReminderMinutesId", id);
        item.addProperty("myMedicineId", Store.str(medicine, "myMedicineId"));
        item.addProperty("reminderDate", SHOWN_DATE.format(day));
        item.addProperty("reminderTime", slot[0]);
        item.addProperty("drugName", Store.str(medicine, "drugName"));
        item.addProperty("strength", Store.str(medicine, "strength", ""));
        item.addProperty("drugImage", Store.str(medicine, "drugImage", ""));
        item.addProperty("unitCode", Store.str(medicine, "unitCode"));
        item.addProperty("unitDescriptions", unitText(store, medicine));
        item.addProperty("quantityintake", slot[1]);
        item.addProperty("dosage", slot[1]);
        item.addProperty("taken", Store.str(record, "taken", ""));
        item.addProperty("intakeTime", Store.str(record, "intakeTime", ""));
        item.addProperty("intakeDosage", Store.str(record, "intakeDosage", ""));
        item.addProperty("dosageIntake", Store.str(record, "intakeDosage", ""));
        return item;
    }

    /**
     * Moves the inventory (when kept) by the change and answers {"inventoryStatus":[...]}: empty
     * without an inventory.
     */
    private static JsonObject inventoryStatus(Store store, JsonObject medicine, int change) {
        JsonObject data = new JsonObject();
        JsonArray statuses = new JsonArray();
        String current = Store.str(medicine, "currentQuantity", "");
        if (!current.isEmpty()) {
            int left = Math.max(0, count(current) + change);
            int remind = count(Store.str(medicine, "remindQuantity", "0"));
            medicine.addProperty("currentQuantity", String.valueOf(left));
            JsonObject status = new JsonObject();
            status.addProperty("isLow", String.valueOf(left <= remind));
            status.addProperty("isLowMessage", left <= remind ? "Only " + left + " " + unitText(store, medicine) + " of "
                    + Store.str(medicine, "drugName") + " left. Time to refill." : "");
            status.addProperty("currentQuantity", String.valueOf(left));
            status.addProperty("remindQuantity", String.valueOf(remind));
            status.addProperty("unitCode", Store.str(medicine, "unitCode"));
            statuses.add(status);
        }
        data.add("inventoryStatus", statuses);
        return data;
    }

    // ---- helpers

    private static JsonObject medicine(JsonObject account, String id) {
        return Store.find(Store.array(account, "medicines"), "myMedicineId", id);
    }

    private static JsonObject object(JsonObject parent, String key) {
        if (!parent.has(key)) {
            parent.add(key, new JsonObject());
        }
        return parent.getAsJsonObject(key);
    }

    private static String unitText(Store store, JsonObject medicine) {
        String text = unitText(store, Store.str(medicine, "unitCode"));
        return text == null ? "" : text;
    }

    private static String unitText(Store store, String unitCode) {
        JsonObject unit = Store.find(store.object("unitMeasure").getAsJsonArray("unitMeasureList"), "unitCode", unitCode);
        return unit == null ? null : Store.str(unit, "unitDescriptions");
    }

    private static String reminderTimesText(JsonObject medicine) {
        if (Store.bool(medicine, "isPRN")) {
            return "";
        }
        List<String> shown = new ArrayList<>();
        for (JsonElement time : Store.array(medicine, "times")) {
            shown.add(TIME_12.format(LocalTime.parse(time.getAsString())));
        }
        if ("FQ2".equals(Store.str(medicine, "frequencyCode"))) {
            return "Every " + Store.str(medicine, "frequencyValue") + " hours, " + String.join(" to ", shown);
        }
        return String.join(", ", shown);
    }

    private static String durationText(JsonObject medicine) {
        switch (Store.str(medicine, "durationCode", "")) {
            case "DR1":
                return "No end date";
            case "DR2":
                return "Until " + SHOWN_DATE.format(LocalDate.parse(Store.str(medicine, "untilDate")));
            case "DR3":
                return "For " + Store.str(medicine, "forXdays") + " days";
            default:
                return Store.bool(medicine, "isPRN") ? "As needed" : "";
        }
    }

    private static LocalTime parse24(String time) {
        try {
            return LocalTime.parse(time.trim(), TIME_24);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /**
     * A whole number, or -1 when the text is not one.
     */
    private static int count(String text) {
        try {
            int value = Integer.parseInt(text.trim());
            return value < 0 ? -1 : value;
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }

    private static List<String> split(String bulk) {
        List<String> values = new ArrayList<>();
        for (String value : bulk.split(",")) {
            if (!value.trim().isEmpty()) {
                values.add(value.trim());
            }
        }
        return values;
    }

    private static String join(JsonArray values) {
        List<String> list = new ArrayList<>();
        values.forEach(value -> list.add(value.getAsString()));
        return String.join(",", list);
    }
}
