package proxy;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Cardano routes of the wallet backend's proxy (/proxy/ada/...): it keeps the ledger's
 * unspent outputs (lovelace per output, by address) and the chain tip, and answers the app's Cardano API
 * (com.example.cardano.data.network.ApiErrorSource): addresses/utxos (the outputs of a set of addresses,
 * 100 a page, pages from 1) and tip (slot, epoch, height). Funding an address adds an output of a faucet
 * transaction in a new block. Not a Cardano node: no scripts, no staking.
 */
public final class AdaNode implements ProxyServer.Module {
    public static final int PAGE_SIZE = 100;
    public static final long SLOTS_PER_EPOCH = 432_000L;

    private final List<Map<String, Object>> utxos = new ArrayList<>();
    private long height = 10_000_000L;
    private long slot = 140_000_000L;

    /** Adds an output of [lovelace] to [address] in a new block. */
    public synchronized void fund(String address, long lovelace) {
        height++;
        slot += 20;
        Map<String, Object> amount = new LinkedHashMap<>();
        amount.put("unit", "lovelace");
        amount.put("quantity", String.valueOf(lovelace));
        List<Object> amounts = new ArrayList<>();
        amounts.add(amount);
        Map<String, Object> utxo = new LinkedHashMap<>();
        utxo.put("tx_hash", String.format("%064x", height));
        utxo.put("tx_index", 0);
        utxo.put("output_index", 0);
        utxo.put("amount", amounts);
        utxo.put("block", String.format("%064x", slot));
        utxo.put("addr", address);
        utxos.add(utxo);
    }

    public synchronized long height() {
        return height;
    }

    @Override
    public synchronized Object handle(String method, String path, Map<String, String> query, JsonElement body) {
        if (path.equals("tip")) {
            Map<String, Object> tip = new LinkedHashMap<>();
            tip.put("slot", slot);
            tip.put("epoch", slot / SLOTS_PER_EPOCH);
            tip.put("height", height);
            return tip;
        }
        if (path.equals("addresses/utxos") && "POST".equals(method)) {
            JsonObject request = body.getAsJsonObject();
            int page = request.has("page") ? request.get("page").getAsInt() : 1;
            if (page < 1) throw new ProxyServer.HttpError(400, ProxyServer.error("page starts at 1"));
            List<String> addresses = new ArrayList<>();
            request.getAsJsonArray("addresses").forEach(a -> addresses.add(a.getAsString()));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> utxo : utxos) if (addresses.contains(utxo.get("addr"))) found.add(utxo);
            int from = Math.min((page - 1) * PAGE_SIZE, found.size());
            return found.subList(from, Math.min(from + PAGE_SIZE, found.size()));
        }
        throw new ProxyServer.HttpError(404, ProxyServer.error("no route ada/" + path));
    }
}
