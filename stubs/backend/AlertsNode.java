package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import proxy.ProxyServer;

/**
 * Stand-in for the wallet backend's alerts of a wallet: the price alerts (the app's PriceAlertApi,
 * routes /wallets/{wallet_id}/price-alerts) and the balance alerts (WalletAlertApi, /wallets/{wallet_id}/wallet-alerts).
 * It keeps each wallet's alerts in memory and answers a page of them (?page=&pageSize=, pages from 1),
 * create (POST: the fields sent, e.g. asset or assets, target_price, fiat, notifications), update (PUT {id}:
 * the fields sent replace the stored ones), delete (DELETE {id}: answers the removed alert) and the ids of
 * the assets that have alerts (GET used-assets). Not the real backend. {@link WalletsNode} hands it the
 * routes of the wallets it knows.
 */
public final class AlertsNode {

    private final Map<String, Map<String, JsonObject>> alerts = new LinkedHashMap<>();

    /** The alerts stored for a wallet, oldest first. */
    public synchronized List<JsonObject> alerts(String walletId) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject alert : alerts.getOrDefault(walletId, new LinkedHashMap<>()).values()) copy.add(alert.deepCopy());
        return copy;
    }

    /** route: the path after {wallet_id}/&lt;kind&gt; ("", "/used-assets" or "/{id}"). */
    public synchronized Object handle(String method, String walletId, String route, Map<String, String> query, JsonElement body) {
        Map<String, JsonObject> own = alerts.computeIfAbsent(walletId, k -> new LinkedHashMap<>());
        String id = route.startsWith("/") ? route.substring(1) : route;
        if (id.endsWith("/")) id = id.substring(0, id.length() - 1);
        if (id.isEmpty() && method.equals("GET")) {
            int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
            int pageSize = Math.max(1, Integer.parseInt(query.getOrDefault("pageSize", "20")));
            List<JsonObject> all = new ArrayList<>(own.values());
            int from = Math.min(all.size(), (page - 1) * pageSize);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("rows", all.subList(from, Math.min(all.size(), from + pageSize)));
            answer.put("total", all.size());
            answer.put("page", page);
            answer.put("pageSize", pageSize);
            answer.put("totalPages", (all.size() + pageSize - 1) / pageSize);
            return answer;
        }
        if (id.isEmpty() && method.equals("POST")) {
            JsonObject alert = new JsonObject();
            String now = Instant.now().toString();
            alert.addProperty("_id", UUID.randomUUID().toString());
            alert.addProperty("wallet_id", walletId);
            apply(alert, body.getAsJsonObject());
            alert.addProperty("createdAt", now);
            alert.addProperty("updatedAt", now);
            own.put(alert.get("_id").getAsString(), alert);
            return alert;
        }
        if (id.equals("used-assets") && method.equals("GET")) {
            LinkedHashSet<String> assets = new LinkedHashSet<>();
            for (JsonObject alert : own.values()) {
                if (alert.has("asset")) assets.add(alert.get("asset").getAsString());
                if (alert.has("assets")) for (JsonElement asset : alert.getAsJsonArray("assets")) assets.add(asset.getAsString());
            }
            return new ArrayList<>(assets);
        }
        JsonObject alert = own.get(id);
        if (alert == null) {
            Map<String, Object> error = ProxyServer.error("alert not found");
            error.put("name", "EntityNotFoundError");
            throw new ProxyServer.HttpError(404, error);
        }
        switch (method) {
            case "PUT":
                apply(alert, body.getAsJsonObject());
                alert.addProperty("updatedAt", Instant.now().toString());
                return alert;
            case "DELETE":
                own.remove(id);
                return alert;
            default:
                throw new IllegalArgumentException("unsupported " + method + " alert " + id);
        }
    }

    /** The request's fields replace the stored ones (ids and times are the server's); notifications default to no push. */
    private static void apply(JsonObject alert, JsonObject request) {
        for (Map.Entry<String, JsonElement> field : request.entrySet()) {
            String name = field.getKey();
            if (name.equals("_id") || name.equals("wallet_id") || name.equals("createdAt") || name.equals("updatedAt")) continue;
            alert.add(name, field.getValue().deepCopy());
        }
        if (!alert.has("notifications") || !alert.get("notifications").isJsonObject()) {
            JsonObject notifications = new JsonObject();
            notifications.addProperty("push", false);
            alert.add("notifications", notifications);
        }
    }
}
