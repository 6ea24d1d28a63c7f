package proxy;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.bouncycastle.math.ec.rfc8032.Ed25519;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the TON routes of the wallet backend's proxy (/proxy/ton/...): it keeps account
 * balances in nanotons and each account's transactions, newest first, as the app's TonProxyApi
 * reads them (balance/{address}, transactions), and jetton wallets' balances (v2/ton/addresses/{jetton
 * wallet}/tokendata; an address holding no jetton wallet answers 503 as the backend does), and sends
 * (send-hex-return-hash: a wallet v4R2 external message, a bag of cells in hex: the state init must hash to
 * the address, the Ed25519 signature, subwallet id, expiry and seqno are checked, then each transfer is
 * applied, paying TRANSFER_FEE each; a jetton transfer (op 0x0f8a7ea5) to the sender's own jetton wallet moves the jettons to
 * the receiver's jetton wallet, the forward amount to the receiver and the rest less JETTON_FEE to the response address);
 * estimate-fee answers what such a message's signed body (base64, with an undeployed wallet's init code and data) would be
 * charged (TRANSFER_FEE a transfer, JETTON_FEE more a jetton transfer; nothing applied);
 * its lite-server route (seqno/{address}, module "tonlite") answers a
 * wallet's seqno for the lite client stand-in (stubs/org/ton/lite/client). Funding an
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
    private final Map<String, byte[]> publicKeys = new HashMap<>();
    private final Map<String, Long> seqnos = new HashMap<>();
    private final Map<String, TonCells.Cell> jettonCodes = new HashMap<>();
    private final Map<String, String[]> jettonWallets = new HashMap<>();
    public static final long JETTON_FEE = 30_000_000L;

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
        if (path.startsWith("seqno/")) {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("seqno", seqnos.getOrDefault(TonCells.canonical(path.substring("seqno/".length())), 0L));
            return answer;
        }
        if (path.equals("send-hex-return-hash") && "POST".equals(method)) {
            return send(body.getAsJsonObject().get("hex").getAsString());
        }
        if (path.equals("estimate-fee") && "POST".equals(method)) {
            JsonObject request = body.getAsJsonObject();
            return estimate(request.get("address").getAsString(), request.get("body").getAsString(),
                request.get("init_code").getAsString(), request.get("init_data").getAsString());
        }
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

    /** Makes the jetton [master] known with the code of its jetton wallets (a bag of cells, hex). */
    public synchronized void registerJetton(String master, String walletCodeHex) {
        byte[] boc = new byte[walletCodeHex.length() / 2];
        for (int i = 0; i < boc.length; i++) boc[i] = (byte) Integer.parseInt(walletCodeHex.substring(i * 2, i * 2 + 2), 16);
        jettonCodes.put(TonCells.canonical(master), TonCells.fromBoc(boc));
    }

    /**
     * The address of [owner]'s wallet of the registered jetton [master]: the hash of its state init (the jetton wallet code
     * with the data balance 0, owner, master, code).
     */
    public synchronized String jettonWallet(String owner, String master) {
        String masterKey = TonCells.canonical(master);
        TonCells.Cell code = jettonCodes.get(masterKey);
        if (code == null) throw refused("unknown jetton " + master);
        List<Boolean> bits = new ArrayList<>();
        for (int i = 0; i < 4; i++) bits.add(false);
        address(bits, owner);
        address(bits, masterKey);
        TonCells.Cell data = new TonCells.Cell(toArray(bits), List.of(code));
        TonCells.Cell init = new TonCells.Cell(new boolean[]{false, false, true, true, false}, List.of(code, data));
        String wallet = TonCells.friendly(0, init.hash());
        jettonWallets.put(wallet, new String[]{TonCells.canonical(owner), masterKey});
        return wallet;
    }

    private static void address(List<Boolean> bits, String address) {
        byte[] bytes = Base64.getUrlDecoder().decode(TonCells.canonical(address));
        bits.add(true);
        bits.add(false);
        bits.add(false);
        for (int i = 8; i < 8 + 33 * 8; i++) bits.add(((bytes[1 + (i - 8) / 8] >> (7 - i % 8)) & 1) == 1);
    }

    private static boolean[] toArray(List<Boolean> bits) {
        boolean[] out = new boolean[bits.size()];
        for (int i = 0; i < out.length; i++) out[i] = bits.get(i);
        return out;
    }

    public synchronized long jettonBalance(String jettonWallet) {
        return jettons.getOrDefault(jettonWallet, 0L);
    }

    public synchronized long seqno(String address) {
        return seqnos.getOrDefault(TonCells.canonical(address), 0L);
    }

    /**
     * The fee the wallet [address]'s message [body] (its signed body as a bag of cells in base64, as a send's external message
     * carries it) would be charged: TRANSFER_FEE for each of its transfers. An undeployed wallet's estimate comes with its
     * state init's [code] and [data] (base64; both empty for a deployed one): they must hash to the address, as a send's state
     * init must. Neither signature, seqno, expiry nor balance is checked, and nothing is applied.
     */
    private Map<String, Object> estimate(String address, String body64, String code, String data) {
        TonCells.Cell body = TonCells.fromBoc(Base64.getDecoder().decode(body64));
        if (!code.isEmpty()) {
            TonCells.Cell init = new TonCells.Cell(new boolean[]{false, false, true, true, false},
                List.of(TonCells.fromBoc(Base64.getDecoder().decode(code)), TonCells.fromBoc(Base64.getDecoder().decode(data))));
            byte[] id = Arrays.copyOfRange(Base64.getUrlDecoder().decode(TonCells.canonical(address)), 2, 34);
            if (!Arrays.equals(init.hash(), id)) throw refused("state init does not match the address");
        }
        TonCells.Reader request = new TonCells.Reader(body.rest(512, 0));
        request.uint(32);
        request.uint(32);
        request.uint(32);
        request.uint(8);
        int transfers = 0;
        int jettonTransfers = 0;
        while (request.hasRefs()) {
            request.uint(8);
            TonCells.Reader transfer = new TonCells.Reader(request.ref());
            transfers++;
            // Header as a send reads it; a body with the jetton transfer op also pays JETTON_FEE (out of the TON it attaches).
            transfer.uint(4);
            transfer.address();
            transfer.address();
            transfer.coins();
            transfer.bit();
            transfer.coins();
            transfer.coins();
            transfer.uint(96);
            transfer.bit();
            if (transfer.bit() && new TonCells.Reader(transfer.ref()).uint(32).longValue() == 0x0f8a7ea5L) jettonTransfers++;
        }
        Map<String, Object> fees = new LinkedHashMap<>();
        fees.put("in_fwd_fee", 0L);
        fees.put("storage_fee", 0L);
        fees.put("gas_fee", TRANSFER_FEE * transfers);
        fees.put("fwd_fee", JETTON_FEE * jettonTransfers);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("source_fees", fees);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("ok", true);
        answer.put("result", result);
        answer.put("fee_scale", 1.0);
        return answer;
    }

    private Map<String, Object> send(String hex) {
        byte[] boc = new byte[hex.length() / 2];
        for (int i = 0; i < boc.length; i++) boc[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        TonCells.Cell external = TonCells.fromBoc(boc);
        TonCells.Reader message = new TonCells.Reader(external);
        if (message.uint(2).intValue() != 2) throw refused("not an external inbound message");
        message.address();
        String account = message.address();
        message.coins();
        byte[] publicKey = publicKeys.get(account);
        if (message.bit()) {
            if (!message.bit()) throw refused("inline state init is not read here");
            TonCells.Cell init = message.ref();
            byte[] id = Arrays.copyOfRange(Base64.getUrlDecoder().decode(account), 2, 34);
            if (!Arrays.equals(init.hash(), id)) throw refused("state init does not match the address");
            if (publicKey == null) {
                TonCells.Reader data = new TonCells.Reader(init.refs.get(1));
                data.uint(64);
                publicKey = data.bytes(32);
            }
        }
        if (publicKey == null) throw refused("account is not deployed and the message has no state init");
        TonCells.Cell body = message.bit() ? message.ref() : external.rest(message.bit, message.ref);
        byte[] signature = new TonCells.Reader(body).bytes(64);
        TonCells.Cell signed = body.rest(512, 0);
        if (!Ed25519.verify(signature, 0, publicKey, 0, signed.hash(), 0, 32)) throw refused("wrong signature");
        TonCells.Reader request = new TonCells.Reader(signed);
        if (request.uint(32).longValue() != 698983191L) throw refused("wrong subwallet id");
        if (request.uint(32).longValue() < System.currentTimeMillis() / 1000) throw refused("message expired");
        long seqno = request.uint(32).longValue();
        if (seqno != seqnos.getOrDefault(account, 0L)) throw refused("wrong seqno " + seqno);
        if (request.uint(8).intValue() != 0) throw refused("only simple sends are applied");
        List<Object[]> transfers = new ArrayList<>();
        long total = 0;
        Map<String, Long> jettonsOut = new HashMap<>();
        while (request.hasRefs()) {
            request.uint(8);
            TonCells.Reader transfer = new TonCells.Reader(request.ref());
            if (transfer.bit()) throw refused("not an internal message");
            transfer.bit();
            transfer.bit();
            transfer.bit();
            transfer.address();
            String destination = transfer.address();
            long value = transfer.coins().longValueExact();
            if (transfer.bit()) throw refused("extra currencies are not applied here");
            transfer.coins();
            transfer.coins();
            transfer.uint(96);
            if (transfer.bit()) throw refused("a state init in a transfer is not applied here");
            Object[] jetton = null;
            if (transfer.bit()) {
                TonCells.Reader payload = new TonCells.Reader(transfer.ref());
                String[] wallet = jettonWallets.get(destination);
                if (wallet == null || !wallet[0].equals(account)) throw refused("a message body is applied only to the sender's jetton wallet");
                if (payload.uint(32).longValue() != 0x0f8a7ea5L) throw refused("only jetton transfers are applied");
                payload.uint(64);
                long amount = payload.coins().longValueExact();
                String receiver = payload.address();
                String response = payload.address();
                if (payload.bit()) throw refused("custom payloads are not applied");
                long forward = payload.coins().longValueExact();
                if (value < forward + JETTON_FEE) throw refused("not enough TON attached to the jetton transfer");
                long held = jettons.getOrDefault(destination, 0L) - jettonsOut.getOrDefault(destination, 0L);
                if (held < amount) throw refused("not enough jettons");
                jettonsOut.merge(destination, amount, Long::sum);
                jetton = new Object[]{destination, wallet[1], amount, receiver, response, forward};
            }
            transfers.add(new Object[]{destination, value, jetton});
            total += value + TRANSFER_FEE;
        }
        if (balance(account) < total) throw refused("not enough balance");
        publicKeys.put(account, publicKey);
        seqnos.put(account, seqno + 1);
        String hash = Base64.getEncoder().encodeToString(external.hash());
        List<Object> outs = new ArrayList<>();
        for (Object[] transfer : transfers) {
            String destination = (String) transfer[0];
            long value = (Long) transfer[1];
            balances.merge(account, -(value + TRANSFER_FEE), Long::sum);
            Object[] jetton = (Object[]) transfer[2];
            if (jetton == null) {
                balances.merge(destination, value, Long::sum);
            } else {
                long amount = (Long) jetton[2];
                long forward = (Long) jetton[5];
                jettons.merge((String) jetton[0], -amount, Long::sum);
                jettons.merge(jettonWallet((String) jetton[3], (String) jetton[1]), amount, Long::sum);
                balances.merge((String) jetton[3], forward, Long::sum);
                balances.merge((String) jetton[4], value - forward - JETTON_FEE, Long::sum);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("source", account);
            out.put("destination", destination);
            out.put("value", String.valueOf(value));
            outs.add(out);
            record(destination, hash, "0", out, new ArrayList<>());
        }
        Map<String, Object> in = new LinkedHashMap<>();
        in.put("source", "");
        in.put("destination", account);
        in.put("value", "0");
        record(account, hash, String.valueOf(TRANSFER_FEE * transfers.size()), in, outs);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("type", "message");
        result.put("hash", hash);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("ok", true);
        answer.put("result", result);
        return answer;
    }

    private void record(String address, String hash, String fees, Map<String, Object> in, List<Object> outs) {
        Map<String, Object> tx = new LinkedHashMap<>();
        tx.put("account", address);
        tx.put("hash", hash);
        tx.put("now", ++now);
        tx.put("total_fees", fees);
        tx.put("in_msg", in);
        tx.put("out_msgs", outs);
        tx.put("mc_block_seqno", ++seqno);
        transactions.computeIfAbsent(address, a -> new ArrayList<>()).add(0, tx);
    }

    private static ProxyServer.HttpError refused(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("ok", false);
        answer.put("error", message);
        answer.put("message", message);
        answer.put("code", "500");
        return new ProxyServer.HttpError(500, answer);
    }
}
