/*
 * Imitates an EVM node and its explorer from in-memory balances, nonces and token tables rather
 * than running contract code: gas is a fixed amount per kind of transaction, each applied
 * transaction takes a block of its own, and a forwarding contract or token transfer is applied by
 * table updates in broadcast.
 */
package evmnode;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.web3j.crypto.Hash;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.SignedRawTransaction;
import org.web3j.crypto.TransactionDecoder;
import org.web3j.crypto.transaction.type.Transaction1559;
import org.web3j.utils.Numeric;

import java.math.BigInteger;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import proxy.ProxyServer;

/**
 * Stand-in for the wallet backend's EVM proxy routes (/proxy/evm/&lt;asset&gt;/... and
 * /proxy/v2/evmchains/&lt;chain&gt;/...; XDC is served the same way, or by its own node (chain id 50)
 * registered as "xdc" that answers JSON-RPC at /proxy/xdc/rpc). It is not the real service:
 * it keeps native balances, nonces and ERC-20 token balances in memory. A broadcast raw
 * transaction ("belvidor" or eth_sendRawTransaction) is decoded, its sender recovered from the
 * signature, its nonce and funds checked, and then applied: value moves, the fee
 * (21000 gas, or 65000 for a token call, at the signed gas price; on a chain switched to EIP-1559 with
 * {@link #useEip1559}, at its base fee plus the signed priority fee, capped by the signed max fee) is burnt, an ERC-20
 * transfer(address,uint256) call on a known token moves tokens, and the nonce advances.
 * A contract deployed with {@link #deployForwarder} passes each coin payment on to its beneficiary: the
 * explorer lists that transfer as an internal transaction (txlistinternal) under the payment's hash.
 * Register it under "evm" and "evmchains"; fund with {@link #fund} and {@link #fundToken}.
 */
public final class EvmNode implements ProxyServer.Module {

    public static final String TRANSFER_TOPIC = Hash.sha3String("Transfer(address,address,uint256)");
    public static final BigInteger GAS_PRICE = BigInteger.valueOf(20_000_000_000L);
    public static final BigInteger NATIVE_GAS = BigInteger.valueOf(21_000);
    public static final BigInteger TOKEN_GAS = BigInteger.valueOf(65_000);
    /** The priority fee (tip) per gas unit the fee estimate suggests on an EIP-1559 chain. */
    public static final BigInteger PRIORITY_FEE = BigInteger.valueOf(1_000_000_000L);

    /** One applied transaction. */
    public static final class Tx {
        public final String hash;
        public final String from;
        public final String to;
        public final BigInteger value;
        public final BigInteger nonce;
        public final BigInteger gasPrice;
        public final BigInteger gasUsed;
        public final String input;
        public final String raw;
        public final long block;
        public final long time;
        /** Set for token transfers: token contract, recipient and amount. */
        public String token;
        public String tokenTo;
        public BigInteger tokenAmount;
        /** Set when a forwarding contract passed the value on: the contract and the beneficiary (an internal transaction). */
        public String internalFrom;
        public String internalTo;

        Tx(String hash, String from, String to, BigInteger value, BigInteger nonce, BigInteger gasPrice,
           BigInteger gasUsed, String input, String raw, long block) {
            this.hash = hash;
            this.from = from;
            this.to = to;
            this.value = value;
            this.nonce = nonce;
            this.gasPrice = gasPrice;
            this.gasUsed = gasUsed;
            this.input = input;
            this.raw = raw;
            this.block = block;
            this.time = System.currentTimeMillis() / 1000;
        }
    }

    private final Map<String, BigInteger> balances = new LinkedHashMap<>();
    private final Map<String, BigInteger> nonces = new LinkedHashMap<>();
    /** token contract -> holder -> amount */
    private final Map<String, Map<String, BigInteger>> tokens = new LinkedHashMap<>();
    private final Map<String, Integer> tokenDecimals = new LinkedHashMap<>();
    private final List<Tx> transactions = new ArrayList<>();
    /** forwarding contract -> beneficiary: coin sent to the contract goes on to the beneficiary. */
    private final Map<String, String> forwarders = new LinkedHashMap<>();
    private long block = 19_000_000L;
    public final long chainId;
    /** The base fee per gas unit of an EIP-1559 chain; null for a chain with one gas price (legacy). */
    private BigInteger baseFee;

    public EvmNode(long chainId) {
        this.chainId = chainId;
    }

    /** Makes the chain price gas by EIP-1559 at [baseFee] wei per unit (plus the sender's priority fee). */
    public synchronized void useEip1559(BigInteger baseFee) {
        this.baseFee = baseFee;
    }

    public synchronized void fund(String address, BigInteger wei) {
        balances.merge(key(address), wei, BigInteger::add);
        block++;
    }

    public synchronized void fundToken(String contract, int decimals, String address, BigInteger amount) {
        tokenDecimals.put(key(contract), decimals);
        tokens.computeIfAbsent(key(contract), k -> new LinkedHashMap<>()).merge(key(address), amount, BigInteger::add);
        block++;
    }

    /** Deploys at [contract] a contract that passes every coin payment it gets on to [beneficiary] (an internal transaction). */
    public synchronized void deployForwarder(String contract, String beneficiary) {
        forwarders.put(key(contract), key(beneficiary));
        block++;
    }

    public synchronized BigInteger balance(String address) {
        return balances.getOrDefault(key(address), BigInteger.ZERO);
    }

    public synchronized BigInteger tokenBalance(String contract, String address) {
        Map<String, BigInteger> holders = tokens.get(key(contract));
        return holders == null ? BigInteger.ZERO : holders.getOrDefault(key(address), BigInteger.ZERO);
    }

    public synchronized List<Tx> transactions() {
        return new ArrayList<>(transactions);
    }

    /** The hash of the first transaction that paid [address] coin or tokens, or null. */
    public synchronized String paymentTo(String address) {
        for (Tx tx : transactions) if (tx.to.equals(key(address)) || key(address).equals(tx.tokenTo)) return tx.hash;
        return null;
    }

    @Override
    public synchronized Object handle(String method, String path, Map<String, String> query, JsonElement body) {
        // A chain of its own (XDC: registered as "xdc", chain id 50) answers JSON-RPC at its root.
        if (path.equals("rpc")) return rpc(body.getAsJsonObject());
        // ... and its explorer's paged account history (module/action/address/page/pageSize) at "transactions".
        if (path.equals("transactions")) return explorerTxList(body.getAsJsonObject());
        String[] parts = path.split("/");
        if (parts.length < 2) throw new ProxyServer.HttpError(404, ProxyServer.error("no route " + path));
        String route = path.substring(parts[0].length() + 1);
        switch (route) {
            case "block-number":
                return new JsonPrimitive(hex(BigInteger.valueOf(block)));
            case "nonce":
                return new JsonPrimitive(hex(nonces.getOrDefault(key(query.get("address")), BigInteger.ZERO)));
            case "fees": {
                JsonObject request = body.getAsJsonObject();
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("gasPrice", GAS_PRICE.toString());
                // A token transfer: a contract named, or call data (the app sends the transfer call with the contract as addressTo).
                boolean call = request.has("contract") && !request.get("contract").isJsonNull()
                        || request.has("data") && !request.get("data").isJsonNull() && request.get("data").getAsString().length() > 2;
                answer.put("estimateGas", gasFor(call).toString());
                answer.put("lastEstimateGas", gasFor(false).toString());
                answer.put("unit", "wei");
                return answer;
            }
            case "v2/fees": {
                JsonObject request = body.getAsJsonObject();
                String data = request.has("data") && !request.get("data").isJsonNull() ? request.get("data").getAsString() : "";
                Map<String, Object> answer = new LinkedHashMap<>();
                // Quantities in hex, as the app's fee estimate reads them.
                if (baseFee == null) {
                    answer.put("type", "legacy");
                    answer.put("gasPrice", hex(GAS_PRICE));
                } else {
                    answer.put("type", "eip1559");
                    answer.put("estimatedBaseFee", hex(baseFee));
                    answer.put("maxPriorityFeePerGas", hex(PRIORITY_FEE));
                }
                answer.put("gasLimit", hex(gasFor(data.length() > 2)));
                answer.put("unit", "wei");
                return answer;
            }
            case "belvidor": {
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("hash", broadcast(body.getAsJsonObject().get("data").getAsString()));
                return answer;
            }
            case "txlist":
                return txList(query.get("address"));
            case "txlistinternal":
                return internalTxList(query.get("address"));
            case "token-txlist":
                return tokenTxList(query.get("address"), query.get("contract"));
            case "rpc":
                return rpc(body.getAsJsonObject());
            default:
                if (parts.length == 4 && parts[1].equals("addresses") && parts[3].equals("tokens")) {
                    return walletBalances(parts[2], body.getAsJsonObject());
                }
                throw new ProxyServer.HttpError(404, ProxyServer.error("no route " + method + " " + path));
        }
    }

    private static BigInteger gasFor(boolean token) {
        return token ? TOKEN_GAS : NATIVE_GAS;
    }

    // ---- broadcast ---------------------------------------------------------------------------------

    /** Checks and applies a signed raw transaction; returns its hash. */
    public synchronized String broadcast(String rawHex) {
        RawTransaction decoded = TransactionDecoder.decode(rawHex);
        if (!(decoded instanceof SignedRawTransaction)) throw reject("transaction is not signed");
        SignedRawTransaction signed = (SignedRawTransaction) decoded;
        String from;
        try {
            from = key(signed.getFrom());
            Long txChain = signed.getChainId();
            if (txChain != null && txChain != chainId) throw reject("wrong chain id " + txChain);
        } catch (SignatureException e) {
            throw reject("bad signature: " + e.getMessage());
        }
        BigInteger nonce = nonces.getOrDefault(from, BigInteger.ZERO);
        if (!signed.getNonce().equals(nonce)) throw reject("nonce " + signed.getNonce() + " expected " + nonce);
        String to = key(signed.getTo());
        String data = signed.getData() == null ? "" : Numeric.cleanHexPrefix(signed.getData());
        boolean tokenCall = data.startsWith("a9059cbb") && tokens.containsKey(to);
        BigInteger gasUsed = gasFor(tokenCall);
        // A real node charges the gas that execution actually used, up to the signed limit; here
        // the charge is always the fixed 21000 or 65000, and the limit is only checked against it.
        if (signed.getGasLimit().compareTo(gasUsed) < 0) throw reject("gas limit too low");
        BigInteger gasPrice;
        if (signed.getTransaction() instanceof Transaction1559) {
            // EIP-1559: the sender pays the base fee plus its priority fee per unit, never more than its max fee.
            Transaction1559 priced = (Transaction1559) signed.getTransaction();
            BigInteger base = baseFee == null ? BigInteger.ZERO : baseFee;
            if (priced.getMaxFeePerGas().compareTo(base) < 0) throw reject("max fee per gas below the base fee");
            // The base fee here stays at whatever useEip1559 set and never moves from block to
            // block, unlike EIP-1559, where it follows block fullness. The whole fee leaves the
            // sender's balance, including the priority part, which on a real chain goes to the
            // block producer but here is credited to nobody.
            gasPrice = base.add(priced.getMaxPriorityFeePerGas()).min(priced.getMaxFeePerGas());
        } else {
            gasPrice = signed.getGasPrice() != null ? signed.getGasPrice() : signed.getTransaction().getGasPrice();
            if (gasPrice == null) gasPrice = GAS_PRICE;
        }
        BigInteger fee = gasUsed.multiply(gasPrice);
        BigInteger value = signed.getValue() == null ? BigInteger.ZERO : signed.getValue();
        BigInteger balance = balances.getOrDefault(from, BigInteger.ZERO);
        if (balance.compareTo(value.add(fee)) < 0) throw reject("insufficient funds for value and gas");
        String tokenTo = null;
        BigInteger tokenAmount = null;
        if (tokenCall) {
            if (data.length() < 8 + 64 * 2) throw reject("short transfer call");
            tokenTo = "0x" + data.substring(8 + 24, 8 + 64);
            tokenAmount = new BigInteger(data.substring(8 + 64, 8 + 128), 16);
            Map<String, BigInteger> holders = tokens.get(to);
            if (holders.getOrDefault(from, BigInteger.ZERO).compareTo(tokenAmount) < 0) throw reject("insufficient token balance");
            holders.merge(from, tokenAmount.negate(), BigInteger::add);
            holders.merge(key(tokenTo), tokenAmount, BigInteger::add);
        }
        balances.put(from, balance.subtract(value).subtract(fee));
        balances.merge(to, value, BigInteger::add);
        nonces.put(from, nonce.add(BigInteger.ONE));
        // Each broadcast advances the height by one, so every transaction sits alone in its own
        // block; fund, fundToken and deployForwarder also advance it.
        block++;
        String hash = Hash.sha3(Numeric.prependHexPrefix(rawHex));
        Tx tx = new Tx(hash, from, to, value, nonce, gasPrice, gasUsed, "0x" + data, rawHex, block);
        String beneficiary = forwarders.get(to);
        // No contract code runs: forwarding is a table lookup, so a forwarder receives and passes
        // on only plain value sent straight to it.
        if (beneficiary != null && value.signum() > 0) {
            balances.merge(to, value.negate(), BigInteger::add);
            balances.merge(beneficiary, value, BigInteger::add);
            tx.internalFrom = to;
            tx.internalTo = beneficiary;
        }
        if (tokenCall) {
            tx.token = to;
            tx.tokenTo = key(tokenTo);
            tx.tokenAmount = tokenAmount;
        }
        transactions.add(tx);
        return hash;
    }

    private static ProxyServer.HttpError reject(String why) {
        return new ProxyServer.HttpError(400, ProxyServer.error(why));
    }

    // ---- queries -----------------------------------------------------------------------------------

    private List<Object> txList(String address) {
        String who = key(address);
        List<Object> list = new ArrayList<>();
        for (Tx tx : transactions) {
            if (!tx.from.equals(who) && !tx.to.equals(who)) continue;
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("blockNumber", Long.toString(tx.block));
            t.put("timeStamp", Long.toString(tx.time));
            t.put("hash", tx.hash);
            t.put("nonce", tx.nonce.toString());
            t.put("from", tx.from);
            t.put("to", tx.to);
            t.put("value", tx.value.toString());
            t.put("gasPrice", tx.gasPrice.toString());
            t.put("rawTx", tx.raw);
            t.put("isError", "0");
            t.put("input", tx.input);
            t.put("gasUsed", tx.gasUsed.toString());
            list.add(0, t);
        }
        return list;
    }

    /** The contracts' value transfers (internal transactions) to or from the account, newest first, under their transaction's hash. */
    private List<Object> internalTxList(String address) {
        String who = key(address);
        List<Object> list = new ArrayList<>();
        for (Tx tx : transactions) {
            if (tx.internalTo == null || !tx.internalFrom.equals(who) && !tx.internalTo.equals(who)) continue;
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("blockNumber", Long.toString(tx.block));
            t.put("timeStamp", Long.toString(tx.time));
            t.put("hash", tx.hash);
            t.put("from", tx.internalFrom);
            t.put("to", tx.internalTo);
            t.put("value", tx.value.toString());
            t.put("input", "");
            t.put("isError", "0");
            list.add(0, t);
        }
        return list;
    }

    /** Explorer form of the account's transactions, newest first: "xdc" addresses, value in coins, pages from 0. */
    private List<Object> explorerTxList(JsonObject request) {
        String address = request.get("address").getAsString();
        String who = key("0x" + address.replaceFirst("^(xdc|0x)", ""));
        int page = request.get("page").getAsInt();
        int size = request.get("pageSize").getAsInt();
        List<Object> list = new ArrayList<>();
        for (Tx tx : transactions) {
            if (!tx.from.equals(who) && !tx.to.equals(who)) continue;
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("_id", tx.hash);
            t.put("blockNumber", Long.toString(tx.block));
            t.put("from", "xdc" + Numeric.cleanHexPrefix(tx.from));
            t.put("to", "xdc" + Numeric.cleanHexPrefix(tx.to));
            t.put("hash", tx.hash);
            t.put("value", new java.math.BigDecimal(tx.value).movePointLeft(18).toPlainString());
            t.put("nonce", tx.nonce.longValue());
            t.put("gasUsed", tx.gasUsed.toString());
            t.put("gasPrice", tx.gasPrice.toString());
            t.put("input", tx.input);
            t.put("timestamp", tx.time);
            list.add(0, t);
        }
        int from = Math.min(page * size, list.size());
        return new ArrayList<>(list.subList(from, Math.min(from + size, list.size())));
    }

    private List<Object> tokenTxList(String address, String contract) {
        String who = key(address);
        List<Object> list = new ArrayList<>();
        for (Tx tx : transactions) {
            if (tx.token == null || !tx.token.equals(key(contract))) continue;
            if (!tx.from.equals(who) && !tx.tokenTo.equals(who)) continue;
            Map<String, Object> t = new LinkedHashMap<>();
            List<String> topics = new ArrayList<>();
            topics.add(TRANSFER_TOPIC);
            topics.add(word(tx.from));
            topics.add(word(tx.tokenTo));
            t.put("topics", topics);
            t.put("data", "0x" + String.format("%064x", tx.tokenAmount));
            t.put("blockNumber", hex(BigInteger.valueOf(tx.block)));
            t.put("timeStamp", hex(BigInteger.valueOf(tx.time)));
            t.put("gasPrice", hex(tx.gasPrice));
            t.put("gasUsed", hex(tx.gasUsed));
            t.put("transactionHash", tx.hash);
            list.add(0, t);
        }
        return list;
    }

    private Map<String, Object> walletBalances(String address, JsonObject request) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("address", key(address));
        answer.put("balance", balance(address).toString());
        answer.put("displayBalance", new java.math.BigDecimal(balance(address)).movePointLeft(18).toPlainString());
        List<Object> list = new ArrayList<>();
        JsonArray contracts = request.has("contracts") ? request.getAsJsonArray("contracts") : new JsonArray();
        for (JsonElement c : contracts) {
            String contract = key(c.getAsString());
            int decimals = tokenDecimals.getOrDefault(contract, 18);
            BigInteger amount = tokenBalance(contract, address);
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("contract", contract);
            t.put("decimals", decimals);
            t.put("balance", amount.toString());
            t.put("displayBalance", new java.math.BigDecimal(amount).movePointLeft(decimals).toPlainString());
            list.add(t);
        }
        answer.put("tokens", list);
        return answer;
    }

    private Map<String, Object> rpc(JsonObject call) {
        String method = call.get("method").getAsString();
        JsonArray params = call.has("params") ? call.getAsJsonArray("params") : new JsonArray();
        Object result;
        switch (method) {
            case "eth_chainId":
                result = hex(BigInteger.valueOf(chainId));
                break;
            case "eth_blockNumber":
                result = hex(BigInteger.valueOf(block));
                break;
            // Always the fixed legacy price, even on a chain switched to EIP-1559, where a real
            // node's answer would follow the base fee.
            case "eth_gasPrice":
                result = hex(GAS_PRICE);
                break;
            case "eth_getBalance":
                result = hex(balance(params.get(0).getAsString()));
                break;
            case "eth_getTransactionCount":
                result = hex(nonces.getOrDefault(key(params.get(0).getAsString()), BigInteger.ZERO));
                break;
            case "eth_estimateGas": {
                JsonObject tx = params.get(0).getAsJsonObject();
                boolean token = tx.has("data") && tx.get("data").getAsString().length() > 2;
                result = hex(gasFor(token));
                break;
            }
            case "eth_call": {
                JsonObject tx = params.get(0).getAsJsonObject();
                String contract = key(tx.get("to").getAsString());
                String data = Numeric.cleanHexPrefix(tx.get("data").getAsString());
                // Only two call selectors are answered, each with one 32-byte word read from the
                // token tables; any other call returns the empty "0x" instead of executing the
                // contract.
                if (data.startsWith("70a08231")) {
                    result = "0x" + String.format("%064x", tokenBalance(contract, "0x" + data.substring(8 + 24, 8 + 64)));
                } else if (data.startsWith("313ce567")) {
                    result = "0x" + String.format("%064x", tokenDecimals.getOrDefault(contract, 18));
                } else {
                    result = "0x";
                }
                break;
            }
            case "eth_sendRawTransaction":
                result = broadcast(params.get(0).getAsString());
                break;
            case "eth_getTransactionReceipt": {
                String hash = params.get(0).getAsString();
                Map<String, Object> receipt = null;
                for (Tx tx : transactions) {
                    if (!tx.hash.equals(hash)) continue;
                    receipt = new LinkedHashMap<>();
                    receipt.put("transactionHash", tx.hash);
                    receipt.put("blockNumber", hex(BigInteger.valueOf(tx.block)));
                    receipt.put("gasUsed", hex(tx.gasUsed));
                    // Every stored transaction reports success, and the receipt carries only these
                    // four fields, with no logs, sender, recipient or cumulative gas as a real
                    // node's receipt has; an unknown hash gives null, as on a real node.
                    receipt.put("status", "0x1");
                }
                result = receipt;
                break;
            }
            default:
                // An unknown method, like a rejected broadcast, fails with HTTP 400 rather than
                // with the JSON-RPC error object a real node puts in its answer.
                throw new ProxyServer.HttpError(400, ProxyServer.error("unsupported rpc method " + method));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("jsonrpc", "2.0");
        // The id is read as a number, so a request whose id is a string, which JSON-RPC allows,
        // fails here instead of being echoed back.
        answer.put("id", call.has("id") ? call.get("id").getAsLong() : 1);
        answer.put("result", result);
        return answer;
    }

    private static String word(String address) {
        return "0x" + "000000000000000000000000" + Numeric.cleanHexPrefix(address);
    }

    private static String hex(BigInteger value) {
        return "0x" + value.toString(16);
    }

    private static String key(String address) {
        return address == null ? "" : Numeric.prependHexPrefix(Numeric.cleanHexPrefix(address).toLowerCase(Locale.ROOT));
    }
}
