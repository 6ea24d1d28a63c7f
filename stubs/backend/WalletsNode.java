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
 * delete; the push tokens registered for a wallet (POST / DELETE {id}/ptoken/{token}); its price
 * and balance alerts ({id}/price-alerts..., {id}/wallet-alerts..., each kept by an {@link AlertsNode});
 * the sends it saved ({id}/transactions) and what it sent today in USD ({id}/limits/spent);
 * and the balance detector (v2/{id}/{account}/update-public-keys: the keys and addresses of each asset
 * identificator of an account, replaced per post; v2/{id}/current-balances: per account, the balances
 * {@link #fund} put on a key or address that the account posted, under the posting identificator; v2/{id}/{account}/update-btc-like-addresses:
 * the address list of a Bitcoin-family coin, kept per wallet id and coin).
 * Not the real backend. Register it: {@code proxy.register("wallets", new WalletsNode())}.
 */
public final class WalletsNode implements ProxyServer.Module {

    private final Map<String, JsonObject> wallets = new LinkedHashMap<>();
    private final Map<String, java.util.Set<String>> pushTokens = new LinkedHashMap<>();
    /** The sends a wallet saved ({id}/transactions): the UTC day and the amount_usd of each; {id}/limits/spent sums today's as "rate". */
    private final Map<String, java.util.List<Object[]>> sent = new LinkedHashMap<>();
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

    /** Posted public keys: wallet id -> account id -> the last posted entries (identificator, keys, addresses). */
    private final Map<String, Map<Integer, com.google.gson.JsonArray>> publicKeys = new LinkedHashMap<>();
    /** The detector's ledger: a key or address -> the balance found on it (assetId, amountRaw, amountUsd). */
    private final Map<String, String[]> funds = new LinkedHashMap<>();

    /** Posted Bitcoin-family address lists (v2/{id}/{account}/update-btc-like-addresses): wallet id -> coin -> the last list. */
    private final Map<String, Map<String, java.util.List<String>>> btcLikeAddresses = new LinkedHashMap<>();

    /** The address list a wallet last posted for a coin (identificator), or null. */
    public synchronized java.util.List<String> btcLikeAddresses(String walletId, String coin) {
        return btcLikeAddresses.getOrDefault(walletId, java.util.Collections.emptyMap()).get(coin);
    }

    /** The entries (identificator, keys, addresses) an account of a wallet last posted, or null. */
    public synchronized com.google.gson.JsonArray publicKeys(String walletId, int accountId) {
        com.google.gson.JsonArray entries = publicKeys.getOrDefault(walletId, java.util.Collections.emptyMap()).get(accountId);
        return entries == null ? null : entries.deepCopy();
    }

    /** Puts a balance of [assetId] on a key or address: current-balances reports it for an account that posted it. */
    public synchronized void fund(String keyOrAddress, String assetId, String amountRaw, String amountUsd) {
        funds.put(keyOrAddress, new String[]{assetId, amountRaw, amountUsd});
    }

    private Object detector(String method, String route, JsonElement body) {
        String[] parts = route.split("/");
        if (parts.length == 3 && parts[2].equals("update-public-keys") && method.equals("POST")) {
            publicKeys.computeIfAbsent(parts[0], k -> new LinkedHashMap<>())
                .put(Integer.parseInt(parts[1]), body.getAsJsonObject().getAsJsonArray("coinPublicKeys").deepCopy());
            return new LinkedHashMap<String, Object>();
        }
        if (parts.length == 3 && parts[2].equals("update-btc-like-addresses") && method.equals("POST")) {
            JsonObject request = body.getAsJsonObject();
            java.util.List<String> addresses = new java.util.ArrayList<>();
            for (JsonElement address : request.getAsJsonArray("addresses")) addresses.add(address.getAsString());
            btcLikeAddresses.computeIfAbsent(parts[0], k -> new LinkedHashMap<>()).put(request.get("identificator").getAsString(), addresses);
            return new LinkedHashMap<String, Object>();
        }
        if (parts.length == 2 && parts[1].equals("current-balances") && method.equals("GET")) {
            com.google.gson.JsonArray accounts = new com.google.gson.JsonArray();
            for (Map.Entry<Integer, com.google.gson.JsonArray> account
                    : publicKeys.getOrDefault(parts[0], java.util.Collections.emptyMap()).entrySet()) {
                com.google.gson.JsonArray balances = new com.google.gson.JsonArray();
                for (JsonElement entry : account.getValue()) {
                    JsonObject coin = entry.getAsJsonObject();
                    for (String field : new String[]{"keys", "addresses"}) {
                        for (JsonElement key : coin.getAsJsonArray(field)) {
                            String[] found = funds.get(key.getAsString());
                            if (found == null) continue;
                            JsonObject balance = new JsonObject();
                            balance.addProperty("assetId", found[0]);
                            balance.addProperty("identificator", coin.get("identificator").getAsString());
                            balance.addProperty("amountRaw", found[1]);
                            balance.addProperty("amountUsd", found[2]);
                            balances.add(balance);
                        }
                    }
                }
                JsonObject result = new JsonObject();
                result.addProperty("accountId", account.getKey());
                result.addProperty("pending", false);
                result.add("balances", balances);
                accounts.add(result);
            }
            return accounts;
        }
        throw new IllegalArgumentException("unsupported " + method + " wallets/v2/" + route);
    }

    @Override
    public synchronized Object handle(String method, String path, Map<String, String> query, JsonElement body) {
        String id = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        if (id.startsWith("v2/")) {
            return detector(method, id.substring(3), body);
        }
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
        String[] sentRoute = id.split("/transactions", 2);
        String[] spentRoute = id.split("/limits/spent", 2);
        if (sentRoute.length == 2 || spentRoute.length == 2) {
            id = sentRoute.length == 2 ? sentRoute[0] : spentRoute[0];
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
        if (sentRoute.length == 2 && method.equals("POST")) {
            sent.computeIfAbsent(id, k -> new java.util.ArrayList<>()).add(new Object[] {
                java.time.LocalDate.now(java.time.ZoneOffset.UTC), new java.math.BigDecimal(body.getAsJsonObject().get("amount_usd").getAsString())});
            return new LinkedHashMap<String, Object>();
        }
        if (spentRoute.length == 2 && method.equals("GET")) {
            java.math.BigDecimal total = java.math.BigDecimal.ZERO;
            for (Object[] send : sent.getOrDefault(id, java.util.Collections.emptyList())) {
                if (send[0].equals(java.time.LocalDate.now(java.time.ZoneOffset.UTC))) total = total.add((java.math.BigDecimal) send[1]);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("rate", total);
            return answer;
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
