package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import proxy.ProxyServer;

/**
 * Stand-in for the wallet backend's asset catalog (the app's AssetsApi, routes under /assets/): it
 * keeps the assets added with {@link #putAsset} and {@link #putEvmAsset} and answers a page of them
 * (assets/?page=&pageSize=, pages from 1; an EVM asset's row carries its chain in an "evm" object) and
 * the catalog's stats (assets/stats/: the time of the last change and the count, which the app hashes
 * to see whether its copy is current). Not the real assets service.
 * Register it on the backend stand-in: {@code proxy.register("assets", new AssetsNode())}.
 */
public final class AssetsNode implements ProxyServer.Module {

    private final Map<String, Map<String, Object>> assets = new LinkedHashMap<>();
    private long updatedAt = System.currentTimeMillis();

    /** Adds or replaces an asset row (family as the backend names it: "btc", "eth", "sol" ...; category "coin" or "token"). */
    public synchronized void putAsset(String id, String name, String shortName, int decimals, String contract,
                                      String family, String category) {
        putAsset(id, name, shortName, decimals, contract, family, category, null);
    }

    /**
     * Adds or replaces the row of an asset on an EVM chain: its "evm" object names the chain (chain id, the chain
     * family's code, full and short name), which the app stores with the asset and its token list needs.
     */
    public synchronized void putEvmAsset(String id, String name, String shortName, int decimals, String contract,
                                         String family, String category, long chainId, String chainFamily,
                                         String chainName, String chainShortName) {
        Map<String, Object> evm = new LinkedHashMap<>();
        evm.put("chainid", chainId);
        evm.put("family", chainFamily);
        evm.put("name", chainName);
        evm.put("shortName", chainShortName);
        putAsset(id, name, shortName, decimals, contract, family, category, evm);
    }

    private void putAsset(String id, String name, String shortName, int decimals, String contract,
                          String family, String category, Map<String, Object> evm) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("_id", id);
        row.put("name", name);
        row.put("shortName", shortName);
        row.put("decimals", decimals);
        row.put("contract", contract);
        row.put("family", family);
        row.put("category", category);
        row.put("status", "ACTIVE");
        row.put("familyName", family);
        if (evm != null) row.put("evm", evm);
        assets.put(id, row);
        updatedAt = Math.max(updatedAt + 1, System.currentTimeMillis());
    }

    @Override
    public synchronized Object handle(String method, String path, Map<String, String> query, JsonElement body) {
        if (!method.equals("GET")) throw new IllegalArgumentException("unsupported " + method + " assets/" + path);
        if (path.isEmpty()) {
            int page = Integer.parseInt(query.getOrDefault("page", "1"));
            int pageSize = Integer.parseInt(query.getOrDefault("pageSize", "100"));
            if (page < 1 || pageSize < 1) throw new IllegalArgumentException("bad page " + page + "/" + pageSize);
            List<Map<String, Object>> all = new ArrayList<>(assets.values());
            int from = Math.min((page - 1) * pageSize, all.size());
            int to = Math.min(from + pageSize, all.size());
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("rows", new ArrayList<>(all.subList(from, to)));
            return answer;
        }
        if (path.equals("stats") || path.equals("stats/")) {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("updatedAt", String.valueOf(updatedAt));
            answer.put("total", assets.size());
            return answer;
        }
        throw new IllegalArgumentException("no route assets/" + path);
    }
}
