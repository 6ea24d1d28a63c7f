package backend;

import com.google.gson.JsonElement;
import java.util.LinkedHashMap;
import java.util.Map;
import proxy.ProxyServer;

/**
 * Stand-in for the wallet backend's explorer links (routes {@code explorer/<assetId>/address/<address>} and
 * {@code explorer/<assetId>/tx/<hash>}): the page of an address or a transaction in the explorer of the asset's network,
 * built from the explorer base address kept for that asset ({@link #putExplorer}); an asset without one has no link.
 * Not the real backend. Register it: {@code proxy.register("explorer", new ExplorerNode())}.
 */
public final class ExplorerNode implements ProxyServer.Module {

    private final Map<String, String> explorers = new LinkedHashMap<>();

    /** The explorer of the network that [assetId] lives on, e.g. "https://explorer.example/tron". */
    public synchronized ExplorerNode putExplorer(String assetId, String baseUrl) {
        explorers.put(assetId, baseUrl.replaceAll("/+$", ""));
        return this;
    }

    @Override
    public synchronized Object handle(String method, String path, Map<String, String> query, JsonElement body) {
        String[] parts = path.split("/");
        if (!"GET".equals(method) || parts.length != 3 || !(parts[1].equals("address") || parts[1].equals("tx"))) {
            throw new ProxyServer.HttpError(404, ProxyServer.error("no route explorer/" + path));
        }
        String base = explorers.get(parts[0]);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("url", base == null ? null : base + "/" + parts[1] + "/" + parts[2]);
        return answer;
    }
}
