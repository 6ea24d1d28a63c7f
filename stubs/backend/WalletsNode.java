package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import proxy.ProxyServer;

/**
 * Stand-in for the wallet backend's wallet records (the app's WalletApi, routes under /wallets/):
 * it keeps one record per wallet id (configuration: fiat currency, time zone, language, coins;
 * push flags; daily limits) and answers get (404 EntityNotFoundError for an unknown id), create,
 * update (configuration and limits, or push flags: the fields sent replace the stored ones) and
 * delete; the push tokens registered for a wallet (POST / DELETE {id}/ptoken/{token}); and its price
 * and balance alerts ({id}/price-alerts..., {id}/wallet-alerts..., each kept by an {@link AlertsNode}).
 * Not the real backend. Register it: {@code proxy.register("wallets", new WalletsNode())}.
 */
public final class WalletsNode implements ProxyServer.Module {

    private final Map<String, JsonObject> wallets = new LinkedHashMap<>();
    private final Map<String, java.util.Set<String>> pushTokens = new LinkedHashMap<>();
    /** The price alerts ({id}/price-alerts routes) and balance alerts ({id}/wallet-alerts) of the wallets. */
    public final AlertsNode priceAlerts = new AlertsNode();
    public final AlertsNode walletAlerts = new AlertsNode();

    /** The push tokens registered for a wallet (empty when none). */
    public synchronized java.util.Set<String> pushTokens(String id) {
        return new java.util.LinkedHashSet<>(pushTokens.getOrDefault(id, java.util.Collections.emptySet()));
    }

    /** The stored record of a wallet, or null. */
    public synchronized JsonObject record(String id) {
        JsonObject record = wallets.get(id);
        return record == null ? null : record.deepCopy();
    }

    @Override
    public synchronized Object handle(String method, String path, Map<String, String> query, JsonElement body) {
        String id = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        if (method.equals("POST") && id.isEmpty()) {
            String newId = body.getAsJsonObject().get("id").getAsString();
            if (wallets.containsKey(newId)) {
                Map<String, Object> error = ProxyServer.error("wallet exists");
                error.put("code", "ERR_ALREADY_EXISTS");
                throw new ProxyServer.HttpError(409, error);
            }
            JsonObject record = new JsonObject();
            JsonObject configuration = new JsonObject();
            configuration.add("coins", new com.google.gson.JsonArray());
            record.add("configuration", configuration);
            wallets.put(newId, record);
            return record;
        }
        String[] tokenRoute = id.split("/ptoken/", 2);
        if (tokenRoute.length == 2) {
            id = tokenRoute[0];
        }
        String[] alertRoute = id.split("/price-alerts", 2);
        String[] walletAlertRoute = id.split("/wallet-alerts", 2);
        if (alertRoute.length == 2) {
            id = alertRoute[0];
        } else if (walletAlertRoute.length == 2) {
            id = walletAlertRoute[0];
        }
        JsonObject record = wallets.get(id);
        if (record == null || id.isEmpty()) {
            Map<String, Object> error = ProxyServer.error("wallet not found");
            error.put("name", "EntityNotFoundError");
            error.put("message", "wallet not found");
            throw new ProxyServer.HttpError(404, error);
        }
        if (alertRoute.length == 2) {
            return priceAlerts.handle(method, id, alertRoute[1], query, body);
        }
        if (walletAlertRoute.length == 2) {
            return walletAlerts.handle(method, id, walletAlertRoute[1], query, body);
        }
        if (tokenRoute.length == 2) {
            java.util.Set<String> tokens = pushTokens.computeIfAbsent(id, k -> new java.util.LinkedHashSet<>());
            if (method.equals("POST")) tokens.add(tokenRoute[1]);
            else if (method.equals("DELETE")) tokens.remove(tokenRoute[1]);
            else throw new IllegalArgumentException("unsupported " + method + " wallets/" + path);
            return new LinkedHashMap<String, Object>();
        }
        switch (method) {
            case "GET":
                return record;
            case "PUT":
                for (Map.Entry<String, JsonElement> field : body.getAsJsonObject().entrySet()) {
                    record.add(field.getKey(), field.getValue());
                }
                return record;
            case "DELETE":
                wallets.remove(id);
                return new LinkedHashMap<String, Object>();
            default:
                throw new IllegalArgumentException("unsupported " + method + " wallets/" + path);
        }
    }
}
