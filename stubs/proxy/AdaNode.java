/*
 * Runs a one-node Cardano ledger in memory, shared by all calls under the object's lock. Each fund
 * call and each accepted submission adds one block holding one transaction, 20 slots after the
 * previous block, and the history list stays newest first. Unlike a Cardano node, a submitted
 * transaction is refused wherever it goes beyond the body fields, output form and witnesses read
 * here.
 */
package proxy;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.bouncycastle.crypto.digests.Blake2bDigest;
import org.bouncycastle.math.ec.rfc8032.Ed25519;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Cardano routes of the wallet backend's proxy (/proxy/ada/...): it keeps the ledger's
 * unspent outputs (lovelace per output, by address) and the chain tip, and answers the app's Cardano API
 * (com.example.cardano.data.network.ApiErrorSource): addresses/utxos (the outputs of a set of addresses,
 * 100 a page, pages from 1), addresses/transactions (the transactions with an input or output at one of the
 * addresses, newest first, 100 a page), tip (slot, epoch, height) and tx/submit (a signed Shelley transaction, CBOR in
 * hex: its inputs must be unspent outputs of addresses whose payment keys signed the body's hash, value is conserved
 * (lovelace, and each native token of a multi-asset output [lovelace, {policy: {name: quantity}}]), the fee covers
 * 44 per byte + 155381, each output holds 1 ADA, the ttl is not past; then the inputs are spent and the outputs added in a
 * new block). Funding an address adds a faucet
 * transaction with one output (lovelace, and a native token if given) in a new block. Not a Cardano node: no scripts, no staking.
 */
public final class AdaNode implements ProxyServer.Module {
    public static final int PAGE_SIZE = 100;
    public static final long SLOTS_PER_EPOCH = 432_000L;
    public static final String FAUCET = "addr1faucet";
    public static final long FEE = 170_000L;

    private final List<Map<String, Object>> utxos = new ArrayList<>();
    private final List<Map<String, Object>> transactions = new ArrayList<>();
    private long height = 10_000_000L;
    private long slot = 140_000_000L;

    /** Adds an output of [lovelace] to [address] in a new block. */
    public synchronized void fund(String address, long lovelace) {
        fund(address, lovelace, null, 0);
    }

    /** Adds an output of [lovelace] and [quantity] of the native token [unit] (policy id + asset name, hex) to [address]. */
    public synchronized void fund(String address, long lovelace, String unit, long quantity) {
        height++;
        slot += 20;
        Map<String, Object> amount = new LinkedHashMap<>();
        amount.put("unit", "lovelace");
        amount.put("quantity", String.valueOf(lovelace));
        List<Object> amounts = new ArrayList<>();
        amounts.add(amount);
        if (unit != null) {
            Map<String, Object> token = new LinkedHashMap<>();
            token.put("unit", unit);
            token.put("quantity", String.valueOf(quantity));
            amounts.add(token);
        }
        Map<String, Object> utxo = new LinkedHashMap<>();
        // The faucet transaction's hash is the new height in 64 hex digits, not a Blake2b hash of
        // a transaction body as on Cardano.
        utxo.put("tx_hash", String.format("%064x", height));
        utxo.put("tx_index", 0);
        utxo.put("output_index", 0);
        utxo.put("amount", amounts);
        utxo.put("block", String.format("%064x", slot));
        utxo.put("addr", address);
        utxos.add(utxo);
        Map<String, Object> input = new LinkedHashMap<>();
        input.put("address", FAUCET);
        input.put("amount", lovelace(lovelace + FEE));
        input.put("tx_hash", String.format("%064x", height - 1));
        input.put("output_index", 0);
        Map<String, Object> output = new LinkedHashMap<>();
        output.put("address", address);
        output.put("amount", amounts);
        Map<String, Object> tx = new LinkedHashMap<>();
        tx.put("hash", utxo.get("tx_hash"));
        tx.put("timestamp", 1_700_000_000L + slot);
        tx.put("block_height", height);
        tx.put("fees", FEE);
        tx.put("inputs", List.of(input));
        tx.put("outputs", List.of(output));
        transactions.add(0, tx);
    }

    private static List<Object> lovelace(long quantity) {
        Map<String, Object> amount = new LinkedHashMap<>();
        amount.put("unit", "lovelace");
        amount.put("quantity", String.valueOf(quantity));
        return List.of(amount);
    }

    /** The quantity of the native token [unit] in the unspent outputs at [address]. */
    @SuppressWarnings("unchecked")
    public synchronized long tokenBalance(String address, String unit) {
        long total = 0;
        for (Map<String, Object> utxo : utxos) {
            if (!address.equals(utxo.get("addr"))) continue;
            for (Object amount : (List<Object>) utxo.get("amount")) {
                Map<String, Object> value = (Map<String, Object>) amount;
                if (unit.equals(value.get("unit"))) total += Long.parseLong((String) value.get("quantity"));
            }
        }
        return total;
    }

    /** The lovelace of the unspent outputs at [address]. */
    @SuppressWarnings("unchecked")
    public synchronized long balance(String address) {
        long total = 0;
        for (Map<String, Object> utxo : utxos) {
            if (!address.equals(utxo.get("addr"))) continue;
            for (Object amount : (List<Object>) utxo.get("amount")) {
                Map<String, Object> value = (Map<String, Object>) amount;
                if ("lovelace".equals(value.get("unit"))) total += Long.parseLong((String) value.get("quantity"));
            }
        }
        return total;
    }

    public synchronized long height() {
        return height;
    }

    @Override
    public synchronized Object handle(String method, String path, Map<String, String> query, JsonElement body) {
        if (path.equals("tip")) {
            Map<String, Object> tip = new LinkedHashMap<>();
            tip.put("slot", slot);
            // Counts epochs of 432000 slots from slot 0, so slot 140000000 gives epoch 324. On
            // Cardano mainnet the first epochs were shorter Byron ones, so the real epoch at a
            // Shelley-era slot like this is higher.
            tip.put("epoch", slot / SLOTS_PER_EPOCH);
            tip.put("height", height);
            return tip;
        }
        if (path.equals("tx/submit") && "POST".equals(method)) {
            return submit(body.getAsJsonObject().get("tx").getAsString());
        }
        if (path.equals("addresses/transactions") && "POST".equals(method)) {
            JsonObject request = body.getAsJsonObject();
            List<String> addresses = new ArrayList<>();
            request.getAsJsonArray("addresses").forEach(a -> addresses.add(a.getAsString()));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> tx : transactions) if (touches(tx, addresses)) found.add(tx);
            return page(found, request.has("page") ? request.get("page").getAsInt() : 1);
        }
        if (path.equals("addresses/utxos") && "POST".equals(method)) {
            JsonObject request = body.getAsJsonObject();
            int page = request.has("page") ? request.get("page").getAsInt() : 1;
            if (page < 1) throw new ProxyServer.HttpError(400, ProxyServer.error("page starts at 1"));
            List<String> addresses = new ArrayList<>();
            request.getAsJsonArray("addresses").forEach(a -> addresses.add(a.getAsString()));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> utxo : utxos) if (addresses.contains(utxo.get("addr"))) found.add(utxo);
            return page(found, page);
        }
        throw new ProxyServer.HttpError(404, ProxyServer.error("no route ada/" + path));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> submit(String hex) {
        byte[] tx = new byte[hex.length() / 2];
        for (int i = 0; i < tx.length; i++) tx[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        Cbor reader = new Cbor(tx);
        if (reader.head(4) != 4) throw refused("not a transaction");
        int bodyStart = reader.at;
        List<String[]> inputs = new ArrayList<>();
        List<Object[]> outputs = new ArrayList<>();
        List<Map<String, Long>> outputTokens = new ArrayList<>();
        long fee = -1;
        long ttl = -1;
        // Only body keys 0 to 3 are read. A body carrying other keys Cardano defines, such as
        // auxiliary data hash (7), validity start (8) or minting (9), is refused here, though a
        // node accepts it.
        for (long fields = reader.head(5); fields > 0; fields--) {
            long key = reader.head(0);
            if (key == 0) {
                // An input set wrapped in CBOR tag 258, which newer Cardano eras allow, fails this
                // head(4) and is refused here.
                for (long n = reader.head(4); n > 0; n--) {
                    reader.head(4);
                    inputs.add(new String[]{hex(reader.bytes()), String.valueOf(reader.head(0))});
                }
            } else if (key == 1) {
                for (long n = reader.head(4); n > 0; n--) {
                    // Only the two-element array output is read; the map-form output that
                    // Cardano's Babbage era added is refused here.
                    if (reader.head(4) != 2) throw refused("only plain outputs are read here");
                    byte[] address = reader.bytes();
                    Map<String, Long> tokens = new LinkedHashMap<>();
                    long lovelace;
                    if (reader.major() == 4) {
                        // A multi-asset value: [lovelace, {policy id: {asset name: quantity}}]; a token's unit is policy id + name, hex.
                        if (reader.head(4) != 2) throw refused("a multi-asset value is [lovelace, assets]");
                        lovelace = reader.head(0);
                        for (long policies = reader.head(5); policies > 0; policies--) {
                            String policy = hex(reader.bytes());
                            for (long names = reader.head(5); names > 0; names--) {
                                String unit = policy + hex(reader.bytes());
                                long quantity = reader.head(0);
                                if (quantity <= 0) throw refused("a token quantity must be positive");
                                tokens.merge(unit, quantity, Long::sum);
                            }
                        }
                    } else {
                        lovelace = reader.head(0);
                    }
                    outputs.add(new Object[]{address, lovelace});
                    outputTokens.add(tokens);
                }
            } else if (key == 2) {
                fee = reader.head(0);
            } else if (key == 3) {
                ttl = reader.head(0);
            } else {
                throw refused("body field " + key + " is not read here");
            }
        }
        byte[] bodyHash = blake2b(Arrays.copyOfRange(tx, bodyStart, reader.at), 256);
        Set<String> signers = new HashSet<>();
        for (long fields = reader.head(5); fields > 0; fields--) {
            // Only vkey witnesses (key 0) are read; native script (1) and bootstrap (2) witnesses,
            // which Cardano accepts, are refused here.
            if (reader.head(0) != 0) throw refused("only vkey witnesses are read here");
            for (long n = reader.head(4); n > 0; n--) {
                reader.head(4);
                byte[] vkey = reader.bytes();
                byte[] signature = reader.bytes();
                if (!Ed25519.verify(signature, 0, vkey, 0, bodyHash, 0, 32)) throw refused("wrong signature");
                signers.add(hex(blake2b(vkey, 224)));
            }
        }
        if (fee < 0 || ttl < 0 || inputs.isEmpty() || outputs.isEmpty()) throw refused("incomplete transaction");
        if (ttl < slot) throw refused("transaction expired");
        long in = 0;
        Map<String, Long> tokensIn = new LinkedHashMap<>();
        List<Map<String, Object>> spent = new ArrayList<>();
        for (String[] input : inputs) {
            Map<String, Object> utxo = null;
            for (Map<String, Object> candidate : utxos) {
                if (candidate.get("tx_hash").equals(input[0]) && String.valueOf(candidate.get("output_index")).equals(input[1])) utxo = candidate;
            }
            if (utxo == null || spent.contains(utxo)) throw refused("input " + input[0] + "#" + input[1] + " is not unspent");
            byte[] address = bech32Data((String) utxo.get("addr"));
            if (!signers.contains(hex(Arrays.copyOfRange(address, 1, 29)))) throw refused("input " + input[0] + " is not signed by its key");
            for (Object amount : (List<Object>) utxo.get("amount")) {
                Map<String, Object> value = (Map<String, Object>) amount;
                long quantity = Long.parseLong((String) value.get("quantity"));
                if ("lovelace".equals(value.get("unit"))) in += quantity;
                else tokensIn.merge((String) value.get("unit"), quantity, Long::sum);
            }
            spent.add(utxo);
        }
        long out = 0;
        for (Object[] output : outputs) {
            // A flat 1 ADA per output, whatever tokens it carries; the Cardano ledger's minimum
            // instead grows with the output's encoded size.
            if ((Long) output[1] < 1_000_000L) throw refused("an output is below 1 ADA");
            out += (Long) output[1];
        }
        if (in != out + fee) throw refused("value not conserved: " + in + " in, " + out + " out, fee " + fee);
        Map<String, Long> tokensOut = new LinkedHashMap<>();
        for (Map<String, Long> tokens : outputTokens) tokens.forEach((unit, quantity) -> tokensOut.merge(unit, quantity, Long::sum));
        if (!tokensIn.equals(tokensOut)) throw refused("native tokens not conserved: " + tokensIn + " in, " + tokensOut + " out");
        if (fee < 44L * tx.length + 155_381L) throw refused("fee below the minimum");
        utxos.removeAll(spent);
        height++;
        slot += 20;
        String hash = hex(bodyHash);
        List<Object> txInputs = new ArrayList<>();
        for (Map<String, Object> utxo : spent) {
            Map<String, Object> input = new LinkedHashMap<>();
            input.put("address", utxo.get("addr"));
            input.put("amount", utxo.get("amount"));
            input.put("tx_hash", utxo.get("tx_hash"));
            input.put("output_index", utxo.get("output_index"));
            txInputs.add(input);
        }
        List<Object> txOutputs = new ArrayList<>();
        for (int i = 0; i < outputs.size(); i++) {
            String address = bech32("addr", (byte[]) outputs.get(i)[0]);
            Map<String, Object> utxo = new LinkedHashMap<>();
            utxo.put("tx_hash", hash);
            utxo.put("tx_index", 0);
            utxo.put("output_index", i);
            List<Object> amounts = new ArrayList<>(lovelace((Long) outputs.get(i)[1]));
            outputTokens.get(i).forEach((unit, quantity) -> {
                Map<String, Object> token = new LinkedHashMap<>();
                token.put("unit", unit);
                token.put("quantity", String.valueOf(quantity));
                amounts.add(token);
            });
            utxo.put("amount", amounts);
            utxo.put("block", String.format("%064x", slot));
            utxo.put("addr", address);
            utxos.add(utxo);
            Map<String, Object> output = new LinkedHashMap<>();
            output.put("address", address);
            output.put("amount", utxo.get("amount"));
            txOutputs.add(output);
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("hash", hash);
        record.put("timestamp", 1_700_000_000L + slot);
        record.put("block_height", height);
        record.put("fees", fee);
        record.put("inputs", txInputs);
        record.put("outputs", txOutputs);
        transactions.add(0, record);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("hash", hash);
        return answer;
    }

    private static ProxyServer.HttpError refused(String message) {
        return new ProxyServer.HttpError(400, ProxyServer.error(message));
    }

    private static byte[] blake2b(byte[] data, int bits) {
        Blake2bDigest digest = new Blake2bDigest(bits);
        digest.update(data, 0, data.length);
        byte[] out = new byte[bits / 8];
        digest.doFinal(out, 0);
        return out;
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) text.append(String.format("%02x", b));
        return text.toString();
    }

    private static final String CHARSET = "qpzry9x8gf2tvdw0s3jn54khce6mua7l";

    private static int polymod(byte[] values) {
        int c = 1;
        for (byte v : values) {
            int c0 = c >>> 25;
            c = ((c & 0x1ffffff) << 5) ^ (v & 0xff);
            int[] generator = {0x3b6a57b2, 0x26508e6d, 0x1ea119fa, 0x3d4233dd, 0x2a1462b3};
            for (int i = 0; i < 5; i++) if (((c0 >> i) & 1) != 0) c ^= generator[i];
        }
        return c;
    }

    private static byte[] expand(String hrp, byte[] values, int extra) {
        byte[] out = new byte[hrp.length() * 2 + 1 + values.length + extra];
        for (int i = 0; i < hrp.length(); i++) {
            out[i] = (byte) (hrp.charAt(i) >> 5);
            out[i + hrp.length() + 1] = (byte) (hrp.charAt(i) & 31);
        }
        System.arraycopy(values, 0, out, hrp.length() * 2 + 1, values.length);
        return out;
    }

    private static byte[] regroup(byte[] data, int length, int from, int to, boolean pad) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int acc = 0;
        int bits = 0;
        for (int i = 0; i < length; i++) {
            acc = (acc << from) | (data[i] & 0xff);
            bits += from;
            while (bits >= to) {
                bits -= to;
                out.write((acc >> bits) & ((1 << to) - 1));
            }
        }
        if (pad && bits > 0) out.write((acc << (to - bits)) & ((1 << to) - 1));
        return out.toByteArray();
    }

    /** Bech32 text of [data] under [hrp]. */
    public static String bech32(String hrp, byte[] data) {
        byte[] values = regroup(data, data.length, 8, 5, true);
        int mod = polymod(expand(hrp, values, 6)) ^ 1;
        StringBuilder text = new StringBuilder(hrp).append('1');
        for (byte v : values) text.append(CHARSET.charAt(v));
        for (int i = 0; i < 6; i++) text.append(CHARSET.charAt((mod >>> (5 * (5 - i))) & 31));
        return text.toString();
    }

    /** The data of a Bech32 text, its checksum checked. */
    static byte[] bech32Data(String text) {
        int separator = text.lastIndexOf('1');
        byte[] values = new byte[text.length() - separator - 1];
        for (int i = 0; i < values.length; i++) values[i] = (byte) CHARSET.indexOf(text.charAt(separator + 1 + i));
        if (polymod(expand(text.substring(0, separator), values, 0)) != 1) throw refused("bad address " + text);
        return regroup(values, values.length - 6, 5, 8, false);
    }

    /** Reads the CBOR a transaction is made of. */
    private static final class Cbor {
        final byte[] data;
        int at;

        Cbor(byte[] data) {
            this.data = data;
        }

        /** The argument of the next item, which must be of [major] type. */
        long head(int major) {
            int initial = data[at++] & 0xff;
            if (initial >> 5 != major) throw refused("unexpected CBOR item at " + (at - 1));
            int info = initial & 31;
            if (info < 24) return info;
            int size = info == 24 ? 1 : info == 25 ? 2 : info == 26 ? 4 : info == 27 ? 8 : -1;
            // Indefinite-length items (info 31) are refused here, though CBOR allows them in
            // transactions Cardano accepts.
            if (size < 0) throw refused("indefinite CBOR items are not read here");
            long value = 0;
            for (int i = 0; i < size; i++) value = (value << 8) | (data[at++] & 0xff);
            return value;
        }

        /** The major type of the next item. */
        int major() {
            return (data[at] & 0xff) >> 5;
        }

        byte[] bytes() {
            int size = (int) head(2);
            byte[] out = Arrays.copyOfRange(data, at, at + size);
            at += size;
            return out;
        }
    }

    @SuppressWarnings("unchecked")
    private static boolean touches(Map<String, Object> tx, List<String> addresses) {
        for (String side : new String[]{"inputs", "outputs"}) {
            for (Object io : (List<Object>) tx.get(side)) if (addresses.contains(((Map<String, Object>) io).get("address"))) return true;
        }
        return false;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, int page) {
        if (page < 1) throw new ProxyServer.HttpError(400, ProxyServer.error("page starts at 1"));
        int from = Math.min((page - 1) * PAGE_SIZE, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + PAGE_SIZE, all.size())));
    }
}
