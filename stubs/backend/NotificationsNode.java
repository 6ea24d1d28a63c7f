package backend;

import com.google.gson.JsonElement;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import proxy.ProxyServer;

/**
 * Stand-in for the backend's notifications of a wallet (the app's wallet.notifications.WalletNotificationsApi, routes
 * wallets/{id}/notifications): it keeps each wallet's notifications in memory, posted with {@link #add}; GET lists a
 * wallet's notifications of one type (query[type], or type) and, with query[seen], only the seen or unseen ones, newest
 * first, by page and pageSize (rows, total, page, pageSize, totalPages); POST readAll marks a type's notifications seen;
 * DELETE {nid} removes one. Every other wallets/ route goes on to the wallets module it sits in front of. Not the real
 * backend. Register it in front of the wallets module: {@code proxy.register("wallets", new NotificationsNode(wallets))}.
 */
public final class NotificationsNode implements ProxyServer.Module {

    private final ProxyServer.Module wallets;
    private final List<Map<String, Object>> notifications = new ArrayList<>();
    private int nextId = 1;

    public NotificationsNode(ProxyServer.Module wallets) {
        this.wallets = wallets;
    }

    /** Posts an unseen notification of the given type ("general", "price-alerts", "wallet-alerts") to the wallet; returns its id. */
    public synchronized String add(String walletId, String type, String message, String description, String... assets) {
        String now = Instant.now().toString();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("_id", "n-" + nextId++);
        row.put("wallet_id", walletId);
        row.put("type", type);
        row.put("seen", false);
        Map<String, Object> metaData = new LinkedHashMap<>();
        metaData.put("assets", Arrays.asList(assets));
        metaData.put("wallet_id", walletId);
        row.put("metaData", metaData);
        row.put("message", message);
        row.put("description", description);
        row.put("createdAt", now);
        row.put("updatedAt", now);
        row.put("icons", new ArrayList<>());
        notifications.add(0, row);
        return (String) row.get("_id");
    }

    @Override
    public synchronized Object handle(String method, String path, Map<String, String> query, JsonElement body) {
        String[] route = path.split("/notifications", 2);
        if (route.length != 2 || route[0].contains("/")) return wallets.handle(method, path, query, body);
        String walletId = route[0];
        String rest = route[1].startsWith("/") ? route[1].substring(1) : route[1];
        String type = query.containsKey("query[type]") ? query.get("query[type]") : query.get("type");
        if (method.equals("GET") && rest.isEmpty()) {
            String seen = query.get("query[seen]");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : notifications) {
                if (!row.get("wallet_id").equals(walletId) || (type != null && !row.get("type").equals(type))) continue;
                if (seen != null && !row.get("seen").equals(Boolean.parseBoolean(seen))) continue;
                rows.add(row);
            }
            int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
            int pageSize = Math.max(1, Integer.parseInt(query.getOrDefault("pageSize", "20")));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("rows", rows.subList(Math.min(rows.size(), (page - 1) * pageSize), Math.min(rows.size(), page * pageSize)));
            answer.put("total", rows.size());
            answer.put("page", page);
            answer.put("pageSize", pageSize);
            answer.put("totalPages", (rows.size() + pageSize - 1) / pageSize);
            return answer;
        }
        if (method.equals("POST") && rest.equals("readAll")) {
            for (Map<String, Object> row : notifications) {
                if (row.get("wallet_id").equals(walletId) && (type == null || row.get("type").equals(type))) row.put("seen", true);
            }
            return new LinkedHashMap<String, Object>();
        }
        if (method.equals("DELETE") && !rest.isEmpty()) {
            for (Map<String, Object> row : notifications) {
                if (row.get("wallet_id").equals(walletId) && row.get("_id").equals(rest)) {
                    notifications.remove(row);
                    return row;
                }
            }
            throw new ProxyServer.HttpError(404, ProxyServer.error("notification not found"));
        }
        throw new ProxyServer.HttpError(404, ProxyServer.error("no route " + method + " wallets/" + path));
    }
}
