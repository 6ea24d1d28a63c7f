package trackingserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the push/tracking service's tracking server (the customer.io track API that the
 * app's tracking client, app.tracking + app.valvonor.api.ValvoNorApi, calls). It is not the real
 * service: it keeps, in memory, each person's attributes, registered devices and events, and the
 * push metrics and delivery events, as the app sends them. Requests without basic credentials
 * are refused (401). It listens on 127.0.0.1 only; point the app at {@link #baseUrl()} with the
 * setting customerio.track.url.
 */
public final class TrackingServer {

    /** One person as the server knows them. */
    public static final class Customer {
        public final Map<String, Object> attributes = new LinkedHashMap<>();
        /** Registered devices by push token. */
        public final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();
        public final List<Map<String, Object>> events = new ArrayList<>();
    }

    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final Map<String, Customer> customers = new LinkedHashMap<>();
    private final List<Map<String, Object>> metrics = new ArrayList<>();
    private final List<Map<String, Object>> deliveryEvents = new ArrayList<>();

    private TrackingServer(HttpServer server) {
        this.server = server;
        server.createContext("/", this::serve);
    }

    /** Starts on 127.0.0.1 and the given port (0 = any free port). */
    public static TrackingServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        TrackingServer tracking = new TrackingServer(http);
        http.start();
        return tracking;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized Customer customer(String identifier) {
        return customers.get(identifier);
    }

    public synchronized List<Map<String, Object>> metrics() {
        return new ArrayList<>(metrics);
    }

    public synchronized List<Map<String, Object>> deliveryEvents() {
        return new ArrayList<>(deliveryEvents);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status;
        try {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            // Only the "Basic " prefix is checked, so any credentials pass here, unlike the real
            // customer.io track API, which refuses credentials it does not recognise.
            if (auth == null || !auth.startsWith("Basic ")) {
                status = 401;
            } else {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                status = route(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(), body);
            }
        } catch (RuntimeException e) {
            status = 400;
        }
        byte[] answer = status < 300 ? "{}".getBytes(StandardCharsets.UTF_8) : ("{\"status\":" + status + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized int route(String method, String path, String body) {
        String[] p = path.replaceAll("^/+", "").split("/");
        for (int i = 0; i < p.length; i++) {
            p[i] = URLDecoder.decode(p[i], StandardCharsets.UTF_8);
        }
        if (p.length == 2 && p[0].equals("push") && p[1].equals("events") && method.equals("POST")) {
            metrics.add(GSON.fromJson(body, Map.class));
            return 200;
        }
        if (p.length < 4 || !p[0].equals("api") || !p[1].equals("v1")) {
            return 404;
        }
        if (p[2].equals("cio_deliveries") && p.length == 4 && p[3].equals("events") && method.equals("POST")) {
            deliveryEvents.add(GSON.fromJson(body, Map.class));
            return 200;
        }
        if (!p[2].equals("customers") || p[3].isEmpty()) {
            return 404;
        }
        String id = p[3];
        if (p.length == 4 && method.equals("PUT")) {
            customers.computeIfAbsent(id, k -> new Customer()).attributes.putAll(GSON.fromJson(body, Map.class));
            return 200;
        }
        if (p.length == 5 && p[4].equals("devices") && method.equals("PUT")) {
            JsonElement device = JsonParser.parseString(body).getAsJsonObject().get("device");
            if (device == null || !device.isJsonObject() || !((JsonObject) device).has("token")) {
                return 400;
            }
            Map<String, Object> fields = GSON.fromJson(device, Map.class);
            customers.computeIfAbsent(id, k -> new Customer()).devices.put(String.valueOf(fields.get("token")), fields);
            return 200;
        }
        if (p.length == 6 && p[4].equals("devices") && method.equals("DELETE")) {
            Customer customer = customers.get(id);
            return customer != null && customer.devices.remove(p[5]) != null ? 200 : 404;
        }
        if (p.length == 5 && p[4].equals("events") && method.equals("POST")) {
            customers.computeIfAbsent(id, k -> new Customer()).events.add(GSON.fromJson(body, Map.class));
            return 200;
        }
        return 404;
    }
}
