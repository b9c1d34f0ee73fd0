package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

/**
 * The clinic enquiry call ("Contact Us"): the directory of clinics with their phone number,
 * address, location and weekly opening hours.
 *
 * Seed data: the clinics of data/seed.json "clinics" (clinicId, clinicName, contactNumber), and
 * their details in data/enquiry.json "clinicDetails" by clinicId (address1-3, postcode, city,
 * stateName, countryName, latitude, longitude, operatingHours), kept in the store as
 * "clinicDetails". A clinic without details is listed with its name and phone number, empty address
 * fields and no opening hours.
 */
public final class EnquiryCalls implements StubServer.Calls {

    private static final String[] ADDRESS = {"address1", "address2", "address3", "postcode", "city", "stateName",
            "countryName", "latitude", "longitude"};

    @Override
    public void register(StubServer server) {
        JsonObject details = server.store().object("clinicDetails");
        try {
            JsonObject seed = Store.readJson("data/enquiry.json").getAsJsonObject().getAsJsonObject("clinicDetails");
            for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
                details.add(entry.getKey(), entry.getValue());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.on("/Json/GetIEnquiry", this::getIEnquiry);
    }

    /**
     * Every clinic, in the order of the clinic list.
     */
    private Reply getIEnquiry(Request request) throws Request.Rejected {
        request.requireUser();
        JsonObject details = request.store().object("clinicDetails");
        JsonArray list = new JsonArray();
        for (JsonElement element : request.store().array("clinics")) {
            JsonObject clinic = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("clinicName", Store.str(clinic, "clinicName"));
            item.addProperty("contactNumber", Store.str(clinic, "contactNumber"));
            for (String field : ADDRESS) {
                item.addProperty(field, "");
            }
            item.add("operatingHours", new JsonArray());
            JsonElement detail = details.get(Store.str(clinic, "clinicId", ""));
            if (detail != null) {
                for (Map.Entry<String, JsonElement> field : detail.getAsJsonObject().entrySet()) {
                    item.add(field.getKey(), field.getValue());
                }
            }
            list.add(item);
        }
        return Reply.ok(list);
    }
}
