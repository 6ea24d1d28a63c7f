/*
 * A block is added for each applied submission, 3 seconds after the last one, and confirmations
 * are worked out from the current block number whenever history is read. submit parses the
 * protobuf by hand with fields and readVarint, checks the signer and the expiry, and only then
 * debits the sender and appends to history, so every rejection returns an error map and leaves no
 * change.
 */
package proxy;

import com.google.gson.JsonElement;

import org.web3j.crypto.ECDSASignature;
import org.web3j.crypto.Hash;
import org.web3j.crypto.Sign;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Tron network behind /proxy/tron/ (the app's TronProxyApi): TRX balances (sun),
 * TRC-20 balances per contract, blocks, resource prices, constant calls (energy estimate), the
 * paged history of applied transactions, an applied transaction's details and cost (/tx), and /belvidor, which decodes a signed protobuf
 * Transaction (hex), recovers the signer from the secp256k1 signature over SHA-256(raw_data),
 * checks it is the owner, and applies a TransferContract or a TRC-20 transfer(address,uint256)
 * TriggerSmartContract. Not a java-tron node.
 */
public final class TronNode implements ProxyServer.Module {
    static final String ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
    public static final long ENERGY_PRICE = 420L;
    public static final long BANDWIDTH_PRICE = 1000L;
    public static final long TRC20_ENERGY = 13_000L;

    private final Map<String, Long> trx = new LinkedHashMap<>();
    private final Map<String, Map<String, Long>> tokens = new LinkedHashMap<>();
    private final List<Map<String, Object>> history = new ArrayList<>();
    private long blockNumber = 60_000_000L;
    private long blockTime = System.currentTimeMillis();

    public synchronized void fund(String address, long sun) {
        decode(address);
        trx.merge(address, sun, Long::sum);
    }

    public synchronized void fundToken(String address, String contract, long amount) {
        tokens.computeIfAbsent(contract, c -> new LinkedHashMap<>()).merge(address, amount, Long::sum);
    }

    public synchronized long balance(String address) {
        return trx.getOrDefault(address, 0L);
    }

    public synchronized long tokenBalance(String address, String contract) {
        return tokens.getOrDefault(contract, Map.of()).getOrDefault(address, 0L);
    }

    @Override
    public synchronized Object handle(String method, String path, Map<String, String> query, JsonElement body) {
        if (path.startsWith("address/")) return account(path.substring("address/".length()));
        switch (path) {
            case "prices/energy": return map("prices", "0:" + ENERGY_PRICE);
            case "prices/bandwidth": return map("prices", "0:" + BANDWIDTH_PRICE);
            case "last-block": {
                // BigInteger fields travel as decimal strings (the app's serializer.BigIntegerAdapter).
                Map<String, Object> raw = map("number", String.valueOf(blockNumber), "txTrieRoot", XrpNode.hex(new byte[32]),
                        "witness_address", "41" + XrpNode.hex(new byte[20]), "parentHash", blockId(blockNumber - 1),
                        "version", 30, "timestamp", blockTime);
                return map("blockID", blockId(blockNumber), "block_header", map("raw_data", raw, "witness_signature", "00"));
            }
            case "transactions": return transactions(query.get("address"), Integer.parseInt(query.getOrDefault("pageSize", "50")),
                    Integer.parseInt(query.getOrDefault("page", "1")));
            // Energy is always the fixed TRC20_ENERGY, whatever contract or data is called, unlike
            // java-tron, which runs the call to measure the energy it uses.
            case "trigger-constant-contract": return map("energy_used", String.valueOf(TRC20_ENERGY), "energy_penalty", "0");
            case "belvidor": return submit(body.getAsJsonObject().get("data").getAsString());
            case "tx": return details(query.get("txid"));
            default: throw new ProxyServer.HttpError(404, ProxyServer.error("no route tron/" + path));
        }
    }

    private Object account(String address) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, Long>> e : tokens.entrySet()) {
            Long amount = e.getValue().get(address);
            if (amount != null) list.add(map("id", e.getKey(), "balance", String.valueOf(amount), "type", "TRC20"));
        }
        // These are fixed numbers rather than the account's staked and used bandwidth and energy.
        Map<String, Object> details = map("bandwidthTotal", 600L, "bandwidthUsed", 0L, "energyTotal", 0L, "energyUsed", 0L,
                "frozenListV2", new ArrayList<>());
        return map("balance", String.valueOf(trx.getOrDefault(address, 0L)), "details", details, "tokens", list);
    }

    private Object transactions(String address, int pageSize, int page) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (int i = history.size() - 1; i >= 0; i--) {
            Map<String, Object> tx = history.get(i);
            if (address.equals(tx.get("fromAddress")) || address.equals(tx.get("toAddress"))) mine.add(withConfirmations(tx));
        }
        int pages = Math.max(1, (mine.size() + pageSize - 1) / pageSize);
        int from = Math.min(mine.size(), (page - 1) * pageSize);
        return map("page", page, "totalPages", pages, "transactions", new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + pageSize))));
    }

    /**
     * /tx?txid=: an applied transaction's details. Its TRX burned is split as the cost's parts: energy_fee (a TRC-20
     * transfer's energy at the energy price) or fee (a TRX transfer's account creation); bandwidth is free (net_fee 0).
     */
    private Object details(String txid) {
        for (Map<String, Object> tx : history) {
            if (!tx.get("txid").equals(txid)) continue;
            boolean token = Integer.valueOf(31).equals(tx.get("contractType"));
            String burned = (String) tx.get("fees");
            Map<String, Object> cost = new LinkedHashMap<>();
            for (String key : new String[]{"net_fee_cost", "fee", "energy_fee_cost", "net_usage", "net_fee", "energy_penalty_total",
                    "energy_usage", "energy_fee", "energy_usage_total", "memoFee", "origin_energy_usage", "account_create_fee"}) {
                cost.put(key, "0");
            }
            cost.put(token ? "energy_fee" : "fee", burned);
            if (token) cost.put("energy_usage_total", String.valueOf(TRC20_ENERGY));
            else cost.put("account_create_fee", burned);
            Map<String, Object> out = withConfirmations(tx);
            // Every key is sent, nulls included (the app's decoder requires all nine), so the JSON is written here.
            return new com.google.gson.GsonBuilder().serializeNulls().create().toJson(map("cost", cost, "contractRet", "SUCCESS", "data", null, "hash", txid, "ownerAddress", tx.get("fromAddress"),
                    "toAddress", tx.get("toAddress"), "confirmations", String.valueOf(out.get("confirmations")),
                    "timestamp", (Long) tx.get("blockTime") * 1000, "contractData", null));
        }
        throw new ProxyServer.HttpError(404, ProxyServer.error("no transaction " + txid));
    }

    private Map<String, Object> withConfirmations(Map<String, Object> tx) {
        Map<String, Object> copy = new LinkedHashMap<>(tx);
        copy.put("confirmations", (int) (blockNumber - (Long) tx.get("blockHeight")));
        copy.remove("blockHeight");
        return copy;
    }

    // ---- submission ----

    private Object submit(String hex) {
        byte[] tx = XrpNode.unhex(hex);
        Map<Integer, List<byte[]>> fields = fields(tx);
        byte[] raw = first(fields, 1);
        List<byte[]> signatures = fields.getOrDefault(2, List.of());
        if (raw == null || signatures.isEmpty()) return error("SIGERROR", "missing raw data or signature");
        Map<Integer, List<byte[]>> rawFields = fields(raw);
        byte[] contract = first(rawFields, 11);
        if (contract == null) return error("CONTRACT_VALIDATE_ERROR", "no contract");
        Map<Integer, List<byte[]>> contractFields = fields(contract);
        long type = varint(first(contractFields, 1));
        byte[] value = first(fields(first(contractFields, 2)), 2);
        Map<Integer, List<byte[]>> parameter = fields(value);
        String owner = encode(first(parameter, 1));

        byte[] hash = Hash.sha256(raw);
        // Only the first signature is checked, and only against the owner; java-tron accepts
        // several signatures, weighed by the account's permissions.
        byte[] sig = signatures.get(0);
        String signer;
        try {
            int recId = sig[64] >= 27 ? sig[64] - 27 : sig[64];
            BigInteger key = Sign.recoverFromSignature(recId, new ECDSASignature(new BigInteger(1, Arrays.copyOfRange(sig, 0, 32)),
                    new BigInteger(1, Arrays.copyOfRange(sig, 32, 64))), hash);
            byte[] pub = new byte[64];
            byte[] k = key.toByteArray();
            System.arraycopy(k, Math.max(0, k.length - 64), pub, Math.max(0, 64 - k.length), Math.min(64, k.length));
            byte[] address = new byte[21];
            address[0] = 0x41;
            System.arraycopy(Hash.sha3(pub), 12, address, 1, 20);
            signer = encode(address);
        } catch (RuntimeException e) {
            return error("SIGERROR", "bad signature");
        }
        if (!signer.equals(owner)) return error("SIGERROR", "signed by " + signer + ", owner is " + owner);
        long expiration = varint(first(rawFields, 8));
        if (expiration < blockTime) return error("TRANSACTION_EXPIRATION_ERROR", "expired");

        Map<String, Object> record = new LinkedHashMap<>();
        long fee = 0;
        if (type == 1) {
            String to = encode(first(parameter, 2));
            long amount = varint(first(parameter, 3));
            fee = trx.containsKey(to) ? 0 : 1_000_000L;
            if (amount <= 0 || trx.getOrDefault(owner, 0L) < amount + fee) return error("CONTRACT_VALIDATE_ERROR", "balance is not sufficient");
            trx.merge(owner, -(amount + fee), Long::sum);
            trx.merge(to, amount, Long::sum);
            record.putAll(map("contractType", 1, "fromAddress", owner, "toAddress", to, "value", String.valueOf(amount)));
        } else if (type == 31) {
            String contractAddress = encode(first(parameter, 2));
            byte[] data = first(parameter, 4);
            if (data == null || data.length != 68 || !XrpNode.hex(Arrays.copyOf(data, 4)).equals("a9059cbb")) {
                return error("CONTRACT_VALIDATE_ERROR", "only transfer(address,uint256) is supported");
            }
            byte[] to = new byte[21];
            to[0] = 0x41;
            System.arraycopy(data, 16, to, 1, 20);
            String receiver = encode(to);
            long amount = new BigInteger(1, Arrays.copyOfRange(data, 36, 68)).longValueExact();
            // Every TRC-20 transfer burns exactly TRC20_ENERGY times ENERGY_PRICE, paid wholly in
            // TRX, while java-tron first draws on staked energy and charges for the energy the
            // contract actually used.
            fee = TRC20_ENERGY * ENERGY_PRICE;
            long feeLimit = varint(first(rawFields, 18));
            if (feeLimit < fee) return error("OUT_OF_ENERGY", "fee limit " + feeLimit + " < " + fee);
            Map<String, Long> ledger = tokens.computeIfAbsent(contractAddress, c -> new LinkedHashMap<>());
            if (ledger.getOrDefault(owner, 0L) < amount) return error("REVERT", "transfer amount exceeds balance");
            if (trx.getOrDefault(owner, 0L) < fee) return error("CONTRACT_VALIDATE_ERROR", "not enough TRX for energy");
            trx.merge(owner, -fee, Long::sum);
            ledger.merge(owner, -amount, Long::sum);
            ledger.merge(receiver, amount, Long::sum);
            record.putAll(map("contractType", 31, "fromAddress", owner, "toAddress", contractAddress,
                    "tokenTransfers", List.of(map("from", owner, "to", receiver, "token", contractAddress, "value", String.valueOf(amount))),
                    "tronTXReceipt", map("energyUsage", TRC20_ENERGY)));
        } else {
            return error("CONTRACT_VALIDATE_ERROR", "unsupported contract type " + type);
        }
        String txid = XrpNode.hex(hash);
        blockNumber++;
        blockTime += 3000;
        record.put("txid", txid);
        record.put("fees", String.valueOf(fee));
        record.put("blockTime", blockTime / 1000);
        record.put("blockHeight", blockNumber);
        history.add(record);
        return map("txid", txid);
    }

    private static Map<String, Object> error(String code, String message) {
        return map("errorCode", code, "message", message);
    }

    // ---- protobuf ----

    /** Field number -> values (varints as their bytes, length-delimited as their content). */
    private static Map<Integer, List<byte[]>> fields(byte[] message) {
        Map<Integer, List<byte[]>> out = new LinkedHashMap<>();
        if (message == null) return out;
        int[] pos = {0};
        while (pos[0] < message.length) {
            long key = readVarint(message, pos);
            int field = (int) (key >>> 3), wire = (int) (key & 7);
            byte[] value;
            if (wire == 0) {
                int start = pos[0];
                readVarint(message, pos);
                value = Arrays.copyOfRange(message, start, pos[0]);
            } else if (wire == 2) {
                int length = (int) readVarint(message, pos);
                value = Arrays.copyOfRange(message, pos[0], pos[0] + length);
                pos[0] += length;
            } else {
                // Only varint and length-delimited fields are read; any other wire type, which a
                // protobuf parser would decode, makes this throw.
                throw new IllegalArgumentException("unsupported wire type " + wire);
            }
            out.computeIfAbsent(field, f -> new ArrayList<>()).add(value);
        }
        return out;
    }

    private static byte[] first(Map<Integer, List<byte[]>> fields, int number) {
        List<byte[]> values = fields.get(number);
        return values == null ? null : values.get(0);
    }

    private static long varint(byte[] bytes) {
        return bytes == null ? 0 : readVarint(bytes, new int[]{0});
    }

    private static long readVarint(byte[] bytes, int[] pos) {
        long value = 0;
        for (int shift = 0; ; shift += 7) {
            int b = bytes[pos[0]++] & 0xFF;
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    // ---- addresses ----

    private static String blockId(long number) {
        // A java-tron block ID keeps the block number in its first 8 bytes and takes the rest from
        // the header's hash; here the rest comes only from a hash of the number.
        byte[] id = XrpNode.sha512Half(BigInteger.valueOf(number).toByteArray());
        byte[] height = BigInteger.valueOf(number).toByteArray();
        Arrays.fill(id, 0, 8, (byte) 0);
        System.arraycopy(height, 0, id, 8 - height.length, height.length);
        return XrpNode.hex(id);
    }

    /** Base58Check (Bitcoin alphabet) of a 21-byte address (0x41 + 20 bytes): "T...". */
    public static String encode(byte[] address) {
        byte[] check = Arrays.copyOf(XrpNode.digest("SHA-256", XrpNode.digest("SHA-256", address)), 4);
        return SolNode.encode(XrpNode.concat(address, check));
    }

    public static byte[] decode(String address) {
        byte[] full = SolNode.decode(address);
        byte[] body = Arrays.copyOf(full, full.length - 4);
        if (!Arrays.equals(Arrays.copyOf(XrpNode.digest("SHA-256", XrpNode.digest("SHA-256", body)), 4),
                Arrays.copyOfRange(full, full.length - 4, full.length))) {
            throw new IllegalArgumentException("bad address " + address);
        }
        return body;
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) out.put((String) pairs[i], pairs[i + 1]);
        return out;
    }
}
