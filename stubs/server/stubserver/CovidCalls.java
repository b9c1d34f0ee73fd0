package stubserver;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The COVID-19 screen's call: its list of useful links (title, description, icon URL, link),
 * for signed-in users.
 *
 * Seed data: data/covid.json "covidLinks", kept in the store as "covidLinks".
 */
public final class CovidCalls implements StubServer.Calls {

    @Override
    public void register(StubServer server) {
        try {
            for (JsonElement link : Store.readJson("data/covid.json").getAsJsonObject().getAsJsonArray("covidLinks")) {
                server.store().array("covidLinks").add(link.deepCopy());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.on("/Json/GetCovid19NewsList", this::getCovid19NewsList);
    }

    private Reply getCovid19NewsList(Request request) throws Request.Rejected {
        request.requireUser();
        return Reply.ok(request.store().array("covidLinks"));
    }
}
