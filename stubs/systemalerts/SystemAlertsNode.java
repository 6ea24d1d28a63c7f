package systemalerts;

import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.Map;

import proxy.ProxyServer;

/**
 * Stand-in for the backend's system alerts (the app's alerts.AlertsApi, GET system-alerts/v2/android/{version}):
 * it keeps at most one alert per app version, set with {@link #publish}, and answers with it, or with an empty
 * object when that version has none. Not the real backend. Register it:
 * {@code proxy.register("system-alerts", new SystemAlertsNode())}.
 */
public final class SystemAlertsNode implements ProxyServer.Module {

    private final Map<String, Map<String, String>> alerts = new LinkedHashMap<>();

    /** Publishes the alert that the given app version is shown (replaces its previous one). */
    public synchronized void publish(String version, String id, String title, String body, String link) {
        Map<String, String> alert = new LinkedHashMap<>();
        alert.put("id", id);
        alert.put("title", title);
        alert.put("body", body);
        if (link != null) alert.put("link", link);
        alerts.put(version, alert);
    }

    @Override
    public synchronized Object handle(String method, String path, Map<String, String> query, JsonElement body) {
        String[] parts = path.split("/");
        if (!method.equals("GET") || parts.length != 3 || !parts[0].equals("v2") || !parts[1].equals("android")) {
            throw new ProxyServer.HttpError(404, ProxyServer.error("no route " + path));
        }
        Map<String, String> alert = alerts.get(parts[2]);
        return alert == null ? new LinkedHashMap<String, String>() : alert;
    }
}
