package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Locale;

/**
 * The FoodSnap call: the food search of the meal log. (The app keeps the meal diary itself on the
 * phone; only the search for foods asks the server.)
 *
 * Seed data: data/foodsnap.json "foods" (Id, foodDesc, energy, FoodMeasurement, ServingNo), kept
 * in the store as "foods".
 */
public final class FoodSnapCalls implements StubServer.Calls {

    static final String QUERY_REQUIRED = "Please enter a food to search for.";

    @Override
    public void register(StubServer server) {
        JsonArray foods = server.store().array("foods");
        try {
            foods.addAll(Store.readJson("data/foodsnap.json").getAsJsonObject().getAsJsonArray("foods"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.on("/Json/SearchFoodsnap", this::searchFoodsnap);
    }

    /**
     * The foods whose name holds the query (any case), in table order; an empty list when none
     * does.
     */
    private Reply searchFoodsnap(Request request) throws Request.Rejected {
        request.requireUser();
        String query = request.param("query", "").trim().toLowerCase(Locale.ROOT);
        if (query.isEmpty()) {
            return Reply.fail(QUERY_REQUIRED);
        }
        JsonArray found = new JsonArray();
        for (JsonElement element : request.store().array("foods")) {
            JsonObject food = element.getAsJsonObject();
            if (Store.str(food, "foodDesc", "").toLowerCase(Locale.ROOT).contains(query)) {
                found.add(food);
            }
        }
        return Reply.ok(found);
    }
}
