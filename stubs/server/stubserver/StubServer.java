package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (the server behind NetworkURL), which cannot be had here. It is
 * not that server rebuilt: a small working replacement on 127.0.0.1 that answers the paths
 * NetworkURL builds, in the app's envelope {"type":int,"show":bool,"data":String}, checks what the
 * app sends, keeps in memory what it posts, and returns it on the next read. Its starting data is
 * data/seed.json (a test resource), copied afresh for every server.
 *
 * Run it alone (after mvn test-compile): java -cp target/test-classes:GSON_JAR stubserver.StubServer [port]
 * (port 8080 when none is given), then start the app with -Dazcare.host=http://127.0.0.1:PORT.
 *
 * Adding calls: each area writes a class implementing StubServer.Calls (see StartCalls), whose
 * register(server) maps paths to handlers with on(path, handler) or onPrefix(prefix, handler),
 * and adds one line to registerAreas() below. Handlers read the request through Request (query,
 * form, multipart and JSON parameters; requireUser() for the token check) and keep their data in
 * the Store (seed data and the live state).
 */
public final class StubServer {

    /**
     * One server call.
     */
    public interface Call {
        Reply handle(Request request) throws Exception;
    }

    /**
     * The calls of one area of the app.
     */
    public interface Calls {
        void register(StubServer server);
    }

    private final Store store;
    private final Map<String, Call> calls = new LinkedHashMap<>();
    private final Map<String, Call> prefixCalls = new LinkedHashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    private StubServer(Store store) {
        this.store = store;
    }

    private void registerAreas() {
        register(new StartCalls());
        register(new AccountCalls());
        register(new TrackerCalls());
        register(new FoodSnapCalls());
        register(new HealthTipsCalls());
        register(new EnquiryCalls());
        register(new ProgramCalls());
        register(new CovidCalls());
        register(new IMessageCalls());
        register(new IRemindCalls());
        register(new PurchaseCalls());
        register(new AppointmentCalls());
        register(new BandCalls());
        register(new MonitorCalls());
    }

    /**
     * Starts a server with fresh seed data on 127.0.0.1; port 0 takes a free port.
     */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(Store.fromSeed());
        server.registerAreas();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /**
     * The value for the app's host setting (System property azcare.host).
     */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public void register(Calls area) {
        area.register(this);
    }

    public void on(String path, Call call) {
        calls.put(path, call);
    }

    /**
     * The call registered for a path (null when none), for an area that extends another area's call.
     */
    public Call call(String path) {
        return calls.get(path);
    }

    /**
     * For paths that carry a value, e.g. "/Tracker/" + name.
     */
    public void onPrefix(String prefix, Call call) {
        prefixCalls.put(prefix, call);
    }

    private Call find(String path) {
        Call call = calls.get(path);
        if (call != null) {
            return call;
        }
        for (Map.Entry<String, Call> entry : prefixCalls.entrySet()) {
            if (path.startsWith(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange, store);
            Call call = find(request.path);
            if (call == null) {
                System.err.println("[stub-server] no call for " + request.method + " " + request.path);
                reply = Reply.status(404, "No call for " + request.path);
            } else {
                synchronized (store) {
                    try {
                        reply = call.handle(request);
                    } catch (Request.Rejected rejected) {
                        reply = rejected.reply;
                    }
                }
            }
        } catch (Exception e) {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            System.err.println("[stub-server] " + exchange.getRequestURI() + ": " + trace);
            reply = Reply.status(500, trace.toString());
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        System.out.println("Stand-in server on " + server.url() + " (app setting: -Dazcare.host="
                + server.url() + "); Ctrl-C stops it.");
    }
}
