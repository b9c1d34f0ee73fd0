package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Map;

/**
 * The calls of the health trackers: the daily step counts of a linked step tracker (the server
 * keeps what the tracker's vendor reports for the user), and the weight goal.
 *
 * Seed data: data/trackers.json "trackerSteps" (user id, then tracker name, then days before the
 * server's start with their step count); register() turns each day into a date and keeps the list
 * in the account as "trackerSteps": [{"device","date":"yyyy-MM-dd","steps"}]. The weight goal is
 * kept in the account's "goal" (WeightGoalType, WeightGoalValue), which the dashboard answers.
 */
public final class TrackerCalls implements StubServer.Calls {

    static final String WEIGHT_GOAL_SAVED = "Your weight goal has been saved.";

    @Override
    public void register(StubServer server) {
        seed(server.store());
        server.on("/Json/GetTrackerSteps", this::getTrackerSteps);
        server.on("/Json/UploadTrackerWeightGoal", this::uploadTrackerWeightGoal);
    }

    private static void seed(Store store) {
        JsonObject seed;
        try {
            seed = Store.readJson("data/trackers.json").getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        LocalDate today = LocalDate.now();
        for (Map.Entry<String, JsonElement> user : seed.getAsJsonObject("trackerSteps").entrySet()) {
            JsonObject account = store.account(user.getKey());
            if (account == null) {
                continue;
            }
            JsonArray steps = Store.array(account, "trackerSteps");
            for (Map.Entry<String, JsonElement> device : user.getValue().getAsJsonObject().entrySet()) {
                for (JsonElement element : device.getValue().getAsJsonArray()) {
                    JsonObject day = element.getAsJsonObject();
                    JsonObject item = new JsonObject();
                    item.addProperty("device", device.getKey());
                    item.addProperty("date", today.minusDays(Store.integer(day, "daysAgo", 0)).toString());
                    item.addProperty("steps", Store.integer(day, "steps", 0));
                    steps.add(item);
                }
            }
        }
    }

    /**
     * The user's daily steps from one step tracker, from startDate to endDate (both "yyyy-MM-dd",
     * inclusive), oldest first, as a bare list [{"dateTime":"yyyy-MM-dd","value":steps}].
     */
    private Reply getTrackerSteps(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        String device = request.param("device", "");
        if (request.store().find("stepDevices", "name", device) == null) {
            return Reply.fail("Unknown step tracker: " + device);
        }
        LocalDate start;
        LocalDate end;
        try {
            start = LocalDate.parse(request.param("startDate", ""));
            end = LocalDate.parse(request.param("endDate", ""));
        } catch (DateTimeParseException e) {
            return Reply.fail("Invalid date range.");
        }
        if (end.isBefore(start)) {
            return Reply.fail("Invalid date range.");
        }
        JsonArray list = new JsonArray();
        for (LocalDate date = start; !date.isAfter(end); date = date.plusDays(1)) {
            for (JsonElement element : Store.array(account, "trackerSteps")) {
                JsonObject item = element.getAsJsonObject();
                if (device.equals(Store.str(item, "device")) && date.toString().equals(Store.str(item, "date"))) {
                    JsonObject day = new JsonObject();
                    day.addProperty("dateTime", date.toString());
                    day.addProperty("value", Store.integer(item, "steps", 0));
                    list.add(day);
                }
            }
        }
        return Reply.ok(list);
    }

    /**
     * typeGoal 1 (reduce), 2 (maintain) or 3 (gain) with a weight goal in kg above 0.
     */
    private Reply uploadTrackerWeightGoal(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        int type;
        double weight;
        try {
            type = Integer.parseInt(request.param("typeGoal", ""));
            weight = Double.parseDouble(request.param("weightGoal", ""));
        } catch (NumberFormatException e) {
            return Reply.fail("Please set your weight goal.");
        }
        if (type < 1 || type > 3) {
            return Reply.fail("Please set your weight goal type.");
        }
        if (weight <= 0) {
            return Reply.fail("Your weight goal cannot be 0.");
        }
        if (!account.has("goal") || !account.get("goal").isJsonObject()) {
            account.add("goal", new JsonObject());
        }
        JsonObject goal = account.getAsJsonObject("goal");
        goal.addProperty("WeightGoalType", type);
        goal.addProperty("WeightGoalValue", weight);
        return Reply.ok(WEIGHT_GOAL_SAVED);
    }
}
