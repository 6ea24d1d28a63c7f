/*
 * Holds the whole ledger in memory and settles each accepted transaction at once, unlike a Solana
 * cluster, where a sent transaction is confirmed later in a block.
 */
package proxy;

import com.google.gson.JsonElement;

import org.bouncycastle.math.ec.rfc8032.Ed25519;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Solana cluster behind /proxy/sol/ (the app's SolanaApi): lamport balances, SPL
 * token accounts, recent blockhashes, fees, the history of applied transactions, and /belvidor,
 * which decodes a signed transaction (Base58), checks every required Ed25519 signature and the
 * blockhash, and applies its System transfers, SPL token transfers and associated token account
 * creations. Not the real validator.
 */
public final class SolNode implements ProxyServer.Module {

    public static final String SYSTEM_PROGRAM = "11111111111111111111111111111111";
    public static final String TOKEN_PROGRAM = "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA";
    public static final String ASSOCIATED_TOKEN_PROGRAM = "ATokenGPvbdGVxr1b2hvZbsiqW5xWH25efTNsLJA8knL";
    public static final long FEE_PER_SIGNATURE = 5000L;
    public static final long TOKEN_ACCOUNT_RENT = 2_039_280L;
    static final String ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";

    /** An SPL token account: its mint, its owner wallet and its raw amount. */
    public static final class TokenAccount {
        public final String mint;
        public final String owner;
        public long amount;

        TokenAccount(String mint, String owner) {
            this.mint = mint;
            this.owner = owner;
        }
    }

    private final Map<String, Long> lamports = new LinkedHashMap<>();
    private final Map<String, TokenAccount> tokenAccounts = new LinkedHashMap<>();
    private final List<Map<String, Object>> history = new ArrayList<>();
    private final List<String> blockhashes = new ArrayList<>();
    private long slot = 250_000_000L;

    public synchronized void fund(String address, long amount) {
        decode(address);
        lamports.merge(address, amount, Long::sum);
    }

    /** Credits raw token units to the owner's associated token account of the mint, creating it. */
    public synchronized String fundToken(String owner, String mint, long amount) {
        String ata = associatedTokenAddress(owner, mint);
        tokenAccounts.computeIfAbsent(ata, a -> new TokenAccount(mint, owner)).amount += amount;
        return ata;
    }

    public synchronized long balance(String address) {
        return lamports.getOrDefault(address, 0L);
    }

    public synchronized long tokenBalance(String owner, String mint) {
        TokenAccount account = tokenAccounts.get(associatedTokenAddress(owner, mint));
        return account == null ? 0 : account.amount;
    }

    public synchronized List<Map<String, Object>> history() {
        return new ArrayList<>(history);
    }

    @Override
    public synchronized Object handle(String method, String path, Map<String, String> query, JsonElement body) {
        switch (path) {
            case "fees": return value(FEE_PER_SIGNATURE);
            case "last-block": {
                // Each call makes a new hash and keeps it, and every hash issued here stays valid
                // for good, while Solana lets a blockhash expire after about 150 blocks.
                String hash = encode(sha256(("block" + (slot++)).getBytes()));
                blockhashes.add(hash);
                return value(hash);
            }
            case "account": {
                Long balance = lamports.get(query.get("accountHash"));
                return value(balance == null ? null : mapOf("lamports", balance));
            }
            case "tokens": {
                Map<String, Object> tokens = new LinkedHashMap<>();
                for (Map.Entry<String, TokenAccount> e : tokenAccounts.entrySet()) {
                    if (e.getValue().owner.equals(query.get("accountHash"))) {
                        tokens.put(e.getValue().mint, mapOf("mint", e.getValue().mint, "ata", e.getKey(),
                                "balance", e.getValue().amount));
                    }
                }
                return tokens;
            }
            case "token-account": {
                String ata = associatedTokenAddress(query.get("address"), query.get("asset"));
                return value(tokenAccounts.containsKey(ata) ? ata : null);
            }
            case "transactions": return transactions(query.get("accountHash"), query.get("beforeHash"));
            case "belvidor": return mapOf("transactionId", submit(body.getAsJsonObject().get("data").getAsString()));
            default: throw new ProxyServer.HttpError(404, ProxyServer.error("no route sol/" + path));
        }
    }

    /**
     * The address's applied transactions, newest first (older than before when given), each with its
     * transfer operation (contractAddress = the mint of a token transfer) and the fee payer's
     * pay_tx_fees operation.
     */
    private Object transactions(String address, String before) {
        List<Map<String, Object>> items = new ArrayList<>();
        boolean started = before == null || before.isEmpty();
        for (int i = history.size() - 1; i >= 0; i--) {
            Map<String, Object> tx = history.get(i);
            if (!started) {
                started = tx.get("signature").equals(before);
                continue;
            }
            if (!(address.equals(tx.get("from")) || address.equals(tx.get("to")) || address.equals(tx.get("owner")))) continue;
            Map<String, Object> transfer = mapOf("type", "transfer", "from", tx.get("from"), "to", tx.get("to"),
                    "amount", tx.get("amount"), "status", "Successful", "timestamp", tx.get("blockTime"));
            if ("token".equals(tx.get("type"))) transfer.put("contractAddress", tx.get("mint"));
            Map<String, Object> fee = mapOf("type", "pay_tx_fees", "from", tx.get("feePayer"), "amount", tx.get("fee"),
                    "status", "Successful", "timestamp", tx.get("blockTime"));
            items.add(mapOf("id", tx.get("signature"), "isRelevant", true, "operations", List.of(transfer, fee)));
        }
        return mapOf("transactions", items);
    }

    // ---- submission ----

    private String submit(String base58) {
        byte[] raw = decode(base58);
        int[] pos = {0};
        int signatureCount = shortVec(raw, pos);
        List<byte[]> signatures = new ArrayList<>();
        for (int i = 0; i < signatureCount; i++) {
            signatures.add(Arrays.copyOfRange(raw, pos[0], pos[0] + 64));
            pos[0] += 64;
        }
        byte[] message = Arrays.copyOfRange(raw, pos[0], raw.length);
        int[] m = {0};
        int required = message[m[0]++] & 0xFF;
        int readonlySigned = message[m[0]++] & 0xFF;
        int readonlyUnsigned = message[m[0]++] & 0xFF;
        int accountCount = shortVec(message, m);
        List<String> accounts = new ArrayList<>();
        for (int i = 0; i < accountCount; i++) {
            accounts.add(encode(Arrays.copyOfRange(message, m[0], m[0] + 32)));
            m[0] += 32;
        }
        String blockhash = encode(Arrays.copyOfRange(message, m[0], m[0] + 32));
        m[0] += 32;
        if (required == 0 || signatureCount != required) throw reject("signature count " + signatureCount + " != " + required);
        for (int i = 0; i < required; i++) {
            if (!Ed25519.verify(signatures.get(i), 0, decode(accounts.get(i)), 0, message, 0, message.length)) {
                throw reject("signature verification failed for " + accounts.get(i));
            }
        }
        // The signature is never checked against earlier ones, so the same signed transaction is
        // applied again if it is sent twice, whereas Solana rejects a transaction it has already
        // processed.
        if (!blockhashes.contains(blockhash)) throw reject("Blockhash not found");
        String feePayer = accounts.get(0);
        long fee = FEE_PER_SIGNATURE * required;

        // Apply to copies, so a failing instruction leaves the ledger as it was.
        Map<String, Long> lamportsAfter = new LinkedHashMap<>(lamports);
        Map<String, Long> tokensAfter = new LinkedHashMap<>();
        tokenAccounts.forEach((k, v) -> tokensAfter.put(k, v.amount));
        Map<String, TokenAccount> created = new LinkedHashMap<>();
        debit(lamportsAfter, feePayer, fee);
        Map<String, Object> record = new LinkedHashMap<>();
        int instructionCount = shortVec(message, m);
        for (int n = 0; n < instructionCount; n++) {
            String program = accounts.get(message[m[0]++] & 0xFF);
            int indexCount = shortVec(message, m);
            List<String> keys = new ArrayList<>();
            for (int i = 0; i < indexCount; i++) keys.add(accounts.get(message[m[0]++] & 0xFF));
            int dataLength = shortVec(message, m);
            byte[] data = Arrays.copyOfRange(message, m[0], m[0] + dataLength);
            m[0] += dataLength;
            if (program.equals(SYSTEM_PROGRAM) && dataLength == 12 && le(data, 0, 4) == 2) {
                requireSigner(accounts, required, keys.get(0));
                long amount = le(data, 4, 8);
                debit(lamportsAfter, keys.get(0), amount);
                // The receiver can be a new account left with fewer lamports than the rent-exempt
                // minimum, which Solana rejects.
                lamportsAfter.merge(keys.get(1), amount, Long::sum);
                record.putAll(mapOf("type", "transfer", "from", keys.get(0), "to", keys.get(1), "amount", String.valueOf(amount)));
            } else if (program.equals(ASSOCIATED_TOKEN_PROGRAM)) {
                String ata = keys.get(1), owner = keys.get(2), mint = keys.get(3);
                if (!ata.equals(associatedTokenAddress(owner, mint))) throw reject("not the associated token address");
                // The instruction data is not read, so an account that already exists is left as
                // it is, whereas Solana's plain Create instruction fails on an existing account
                // and only its idempotent form succeeds.
                if (!tokensAfter.containsKey(ata)) {
                    debit(lamportsAfter, keys.get(0), TOKEN_ACCOUNT_RENT);
                    lamportsAfter.merge(ata, TOKEN_ACCOUNT_RENT, Long::sum);
                    created.put(ata, new TokenAccount(mint, owner));
                    tokensAfter.put(ata, 0L);
                }
            } else if (program.equals(TOKEN_PROGRAM) && dataLength == 9 && data[0] == 3) {
                String source = keys.get(0), destination = keys.get(1), authority = keys.get(2);
                requireSigner(accounts, required, authority);
                TokenAccount from = tokenAccounts.getOrDefault(source, created.get(source));
                TokenAccount to = tokenAccounts.getOrDefault(destination, created.get(destination));
                if (from == null || to == null) throw reject("token account not found");
                if (!from.owner.equals(authority)) throw reject("owner does not match");
                if (!from.mint.equals(to.mint)) throw reject("mint mismatch");
                long amount = le(data, 1, 8);
                if (tokensAfter.get(source) < amount) throw reject("insufficient funds");
                tokensAfter.merge(source, -amount, Long::sum);
                tokensAfter.merge(destination, amount, Long::sum);
                record.putAll(mapOf("type", "token", "from", from.owner, "to", to.owner, "owner", authority,
                        "mint", from.mint, "amount", String.valueOf(amount)));
            } else {
                // Only System transfers, associated account creation and plain token Transfer are
                // handled here, so instructions Solana runs, such as compute budget ones or
                // TransferChecked, reject the whole transaction.
                throw reject("unsupported instruction of " + program);
            }
        }
        String signature = encode(signatures.get(0));
        lamports.clear();
        lamports.putAll(lamportsAfter);
        tokenAccounts.putAll(created);
        tokensAfter.forEach((k, v) -> tokenAccounts.get(k).amount = v);
        record.put("signature", signature);
        record.put("fee", String.valueOf(fee));
        record.put("feePayer", feePayer);
        record.put("slot", slot++);
        record.put("blockTime", System.currentTimeMillis() / 1000);
        history.add(record);
        return signature;
    }

    private static void requireSigner(List<String> accounts, int required, String key) {
        int index = accounts.indexOf(key);
        if (index < 0 || index >= required) throw reject(key + " did not sign");
    }

    private static void debit(Map<String, Long> balances, String key, long amount) {
        long have = balances.getOrDefault(key, 0L);
        if (have < amount) throw reject("insufficient lamports in " + key + ": " + have + " < " + amount);
        balances.put(key, have - amount);
    }

    private static ProxyServer.HttpError reject(String message) {
        return new ProxyServer.HttpError(400, ProxyServer.error(message));
    }

    // ---- addresses ----

    /** The associated token account of owner and mint: the program address of [owner, token program, mint]. */
    public static String associatedTokenAddress(String owner, String mint) {
        byte[] program = decode(ASSOCIATED_TOKEN_PROGRAM);
        for (int nonce = 255; nonce >= 0; nonce--) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            buffer.writeBytes(decode(owner));
            buffer.writeBytes(decode(TOKEN_PROGRAM));
            buffer.writeBytes(decode(mint));
            buffer.write(nonce);
            buffer.writeBytes(program);
            buffer.writeBytes("ProgramDerivedAddress".getBytes());
            byte[] hash = sha256(buffer.toByteArray());
            if (!Ed25519.validatePublicKeyPartial(hash, 0)) return encode(hash);
        }
        throw new IllegalStateException("no program address");
    }

    // ---- encoding ----

    private static int shortVec(byte[] bytes, int[] pos) {
        int value = 0, shift = 0;
        while (true) {
            int b = bytes[pos[0]++] & 0xFF;
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
            shift += 7;
        }
    }

    private static long le(byte[] data, int offset, int length) {
        long v = 0;
        for (int i = length - 1; i >= 0; i--) v = (v << 8) | (data[offset + i] & 0xFF);
        return v;
    }

    static byte[] sha256(byte[] data) {
        return XrpNode.digest("SHA-256", data);
    }

    public static String encode(byte[] bytes) {
        BigInteger n = new BigInteger(1, bytes);
        StringBuilder sb = new StringBuilder();
        BigInteger base = BigInteger.valueOf(58);
        while (n.signum() > 0) {
            BigInteger[] qr = n.divideAndRemainder(base);
            sb.append(ALPHABET.charAt(qr[1].intValue()));
            n = qr[0];
        }
        for (int i = 0; i < bytes.length && bytes[i] == 0; i++) sb.append('1');
        return sb.reverse().toString();
    }

    public static byte[] decode(String text) {
        BigInteger n = BigInteger.ZERO;
        int zeros = 0;
        boolean leading = true;
        for (char c : text.toCharArray()) {
            int digit = ALPHABET.indexOf(c);
            if (digit < 0) throw new IllegalArgumentException("bad base58 " + text);
            if (leading && digit == 0) zeros++; else leading = false;
            n = n.multiply(BigInteger.valueOf(58)).add(BigInteger.valueOf(digit));
        }
        byte[] raw = n.signum() == 0 ? new byte[0] : n.toByteArray();
        if (raw.length > 0 && raw[0] == 0) raw = Arrays.copyOfRange(raw, 1, raw.length);
        byte[] out = new byte[zeros + raw.length];
        System.arraycopy(raw, 0, out, zeros, raw.length);
        return out;
    }

    private static Map<String, Object> value(Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("value", value);
        return map;
    }

    private static Map<String, Object> mapOf(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }
}
