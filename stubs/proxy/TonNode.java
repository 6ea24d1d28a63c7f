package proxy;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the TON routes of the wallet backend's proxy (/proxy/ton/...): it keeps account
 * balances in nanotons and each account's transactions, newest first, as the app's TonProxyApi
 * reads them (balance/{address}, transactions), and jetton wallets' balances (v2/ton/addresses/{jetton
 * wallet}/tokendata; an address holding no jetton wallet answers 503 as the backend does). Funding an
 * address records an incoming transfer from a faucet account in the next masterchain block. Not a
 * TON node: no contracts run here.
 */
public final class TonNode implements ProxyServer.Module {
    public static final String FAUCET = "EQCfaucetfaucetfaucetfaucetfaucetfaucetfaucetfauc";
    public static final long TRANSFER_FEE = 5_000_000L;

    private final Map<String, Long> balances = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> transactions = new HashMap<>();
    private final Map<String, Long> jettons = new HashMap<>();
    private long seqno = 1_000;
    private long now = 1_700_000_000L;

    /** Credits [amount] nanotons to [address] with an incoming transfer from the faucet. */
    public synchronized void fund(String address, long amount) {
        balances.merge(address, amount, Long::sum);
        Map<String, Object> in = new LinkedHashMap<>();
        in.put("source", FAUCET);
        in.put("destination", address);
        in.put("value", String.valueOf(amount));
        Map<String, Object> tx = new LinkedHashMap<>();
        tx.put("account", address);
        tx.put("hash", "tx" + (++seqno));
        tx.put("now", ++now);
        tx.put("total_fees", "0");
        tx.put("in_msg", in);
        tx.put("out_msgs", new ArrayList<>());
        tx.put("mc_block_seqno", seqno);
        transactions.computeIfAbsent(address, a -> new ArrayList<>()).add(0, tx);
    }

    /** Credits [amount] jetton units to the jetton wallet [jettonWallet] (the address the owner's app derives). */
    public synchronized void fundJetton(String jettonWallet, long amount) {
        jettons.merge(jettonWallet, amount, Long::sum);
    }

    public synchronized long balance(String address) {
        return balances.getOrDefault(address, 0L);
    }

    @Override
    public synchronized Object handle(String method, String path, Map<String, String> query, JsonElement body) {
        if (path.startsWith("balance/")) {
            String address = path.substring("balance/".length());
            Map<String, Object> state = new LinkedHashMap<>();
            state.put("balance", String.valueOf(balance(address)));
            state.put("account_status", balances.containsKey(address) ? "active" : "uninit");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("ok", true);
            answer.put("result", state);
            return answer;
        }
        if (path.startsWith("addresses/") && path.endsWith("/tokendata")) {
            String address = path.substring("addresses/".length(), path.length() - "/tokendata".length());
            Long balance = jettons.get(address);
            if (balance == null) throw new ProxyServer.HttpError(503, ProxyServer.error("Smart contract is not Jetton or NFT"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("balance", balance);
            answer.put("contract_type", "jetton_wallet");
            return answer;
        }
        if (path.equals("transactions") && "POST".equals(method)) {
            JsonObject request = body.getAsJsonObject();
            List<Map<String, Object>> all = transactions.getOrDefault(request.get("address").getAsString(), new ArrayList<>());
            int offset = Math.min(request.get("offset").getAsInt(), all.size());
            int end = Math.min(offset + request.get("limit").getAsInt(), all.size());
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("transactions", new ArrayList<>(all.subList(offset, end)));
            answer.put("address_book", new LinkedHashMap<>());
            return answer;
        }
        throw new ProxyServer.HttpError(404, ProxyServer.error("no TON route " + path));
    }
}
