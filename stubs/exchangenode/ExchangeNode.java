package exchangenode;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import btcnode.BtcNode;
import proxy.ProxyServer;

/**
 * Stand-in for the wallet backend's exchange service (the app's ChangellyApi, routes under /exchange/jalveno/,
 * ExchangeApi, POST /exchange/prices, and ExchangeOrderService, GET /exchange/orders). Not the real service. It prices a swap from the backend's
 * coin rates (the rates stand-in given to the constructor: USD price of the asset sent / USD price of the asset
 * received), less its fee in percent ({@link #setFeePercent}) and the network fee of the asset received
 * ({@link #setNetworkFee}), within the limits set for the asset sent ({@link #setLimits}); answers floating-rate
 * quotes and fixed-rate quotes (kept by id until they expire); creates orders from them (a deposit address of
 * its own per order on the chain of the asset sent, made from the order's id, see {@link #depositAddress}; status
 * "new", the amounts expected) and keeps them. An order moves on when its deposit arrives ({@link #receiveDeposit}:
 * "confirming"; on the Bitcoin-family and EVM chains (an EVM deposit address: ETH, XDC, tokens) the exchange sees it
 * itself when the orders are listed and the chain's node stand-in of the proxy it is registered on holds a payment to the address) and then one step each time the
 * orders are listed (exchanging, sending, finished); {@link #fail} ends one as "failed".
 * Register it on the backend stand-in: {@code proxy.register("exchange", new ExchangeNode(rates))}.
 */
public final class ExchangeNode implements ProxyServer.Module {

    private static final long QUOTE_LIFETIME_MS = 60_000L;
    private static final List<String> PROGRESS = List.of("confirming", "exchanging", "sending", "finished");

    private final ProxyServer.Module rates;
    private BigDecimal feePercent = new BigDecimal("0.5");
    private final Map<String, BigDecimal> networkFees = new LinkedHashMap<>();
    private final Map<String, BigDecimal[]> limits = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> fixedQuotes = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private int nextId = 1;
    /** The proxy this exchange is registered on, whose chain node stand-ins it watches for deposits (ProxyServer.register). */
    private ProxyServer chains;

    public ExchangeNode(ProxyServer.Module rates) {
        this.rates = rates;
    }

    public synchronized void setFeePercent(BigDecimal percent) {
        feePercent = percent;
    }

    /** The network fee taken from the amount received, in the asset received. */
    public synchronized void setNetworkFee(String asset, BigDecimal fee) {
        networkFees.put(asset, fee);
    }

    /** The least and the most of an asset that can be sent (max null: no upper bound). */
    public synchronized void setLimits(String asset, BigDecimal min, BigDecimal max) {
        limits.put(asset, new BigDecimal[]{min, max});
    }

    /** The orders created so far (each a copy), oldest first. */
    public synchronized List<Map<String, Object>> orders() {
        List<Map<String, Object>> copy = new ArrayList<>();
        for (Map<String, Object> order : orders.values()) copy.add(new LinkedHashMap<>(order));
        return copy;
    }

    /** The deposit of an order arrived (hash of the payin transaction): it is being confirmed. */
    public synchronized void receiveDeposit(String orderId, String payinHash) {
        Map<String, Object> order = order(orderId);
        String status = (String) order.get("status");
        if (!status.equals("new") && !status.equals("waiting")) {
            throw new IllegalStateException("order " + orderId + " is " + status);
        }
        order.put("payinHash", payinHash);
        order.put("status", "confirming");
    }

    public synchronized void watch(ProxyServer proxy) {
        chains = proxy;
    }

    public synchronized void fail(String orderId) {
        order(orderId).put("status", "failed");
    }

    @Override
    public synchronized Object handle(String method, String path, Map<String, String> query, JsonElement body) {
        if (method.equals("POST") && path.equals("jalveno/price/float")) {
            return quote(body.getAsJsonObject(), false);
        }
        if (method.equals("POST") && path.equals("jalveno/price/fixed")) {
            return quote(body.getAsJsonObject(), true);
        }
        if (method.equals("POST") && path.equals("jalveno/transaction/float")) {
            return createOrder(body.getAsJsonObject(), false);
        }
        if (method.equals("POST") && path.equals("jalveno/transaction/fixed")) {
            return createOrder(body.getAsJsonObject(), true);
        }
        if (method.equals("POST") && path.equals("prices")) {
            return offers(body.getAsJsonObject());
        }
        // GET orders?wallet_id=&page=&pageSize= (pages from 1)
        if (method.equals("GET") && path.equals("orders")) {
            return listOrders(Integer.parseInt(query.getOrDefault("page", "1")),
                    Integer.parseInt(query.getOrDefault("pageSize", "500")));
        }
        throw new ProxyServer.HttpError(404, ProxyServer.error("no route exchange/" + path));
    }

    private Map<String, Object> quote(JsonObject request, boolean fixed) {
        String from = request.get("fromAsset").getAsString();
        String to = request.get("toAsset").getAsString();
        BigDecimal amountFrom = request.has("amountFrom") && !request.get("amountFrom").isJsonNull()
                ? new BigDecimal(request.get("amountFrom").getAsString()) : BigDecimal.ONE;
        BigDecimal[] range = limits.getOrDefault(from, new BigDecimal[]{BigDecimal.ZERO, null});
        if (amountFrom.compareTo(range[0]) < 0 || (range[1] != null && amountFrom.compareTo(range[1]) > 0)) {
            Map<String, Object> error = ProxyServer.error("amount out of range");
            error.put("min", range[0].toPlainString());
            if (range[1] != null) error.put("max", range[1].toPlainString());
            throw new ProxyServer.HttpError(422, error);
        }
        BigDecimal rate = usdPrice(from).divide(usdPrice(to), 12, RoundingMode.HALF_DOWN).stripTrailingZeros();
        BigDecimal visible = amountFrom.multiply(rate);
        BigDecimal fee = visible.multiply(feePercent).divide(new BigDecimal(100), 12, RoundingMode.HALF_UP);
        BigDecimal networkFee = networkFees.getOrDefault(to, BigDecimal.ZERO);
        BigDecimal amountTo = visible.subtract(fee).subtract(networkFee).max(BigDecimal.ZERO)
                .setScale(8, RoundingMode.DOWN).stripTrailingZeros();
        long now = System.currentTimeMillis();
        Map<String, Object> answer = new LinkedHashMap<>();
        if (fixed) {
            String id = "quote-" + nextId++;
            answer.put("id", id);
            answer.put("result", amountTo.toPlainString());
        }
        answer.put("fromAsset", from);
        answer.put("toAsset", to);
        answer.put("networkFee", networkFee.toPlainString());
        answer.put("amountFrom", amountFrom.toPlainString());
        answer.put("amountTo", amountTo.toPlainString());
        String min = range[0].toPlainString();
        String max = range[1] == null ? "" : range[1].toPlainString();
        answer.put("min", min);
        answer.put("minFrom", min);
        answer.put("minTo", range[0].multiply(rate).stripTrailingZeros().toPlainString());
        answer.put("max", max);
        answer.put("maxFrom", max);
        answer.put("maxTo", range[1] == null ? "" : range[1].multiply(rate).stripTrailingZeros().toPlainString());
        if (!fixed) {
            answer.put("visibleAmount", visible.stripTrailingZeros().toPlainString());
            answer.put("rate", rate.toPlainString());
            answer.put("fee", fee.stripTrailingZeros().toPlainString());
        }
        answer.put("createdAt", now);
        answer.put("expiredAt", now + QUOTE_LIFETIME_MS);
        if (fixed) fixedQuotes.put((String) answer.get("id"), answer);
        return answer;
    }

    /**
     * The offers for {fromAsset, toAsset, amount}: the floating and the fixed quote, priced as the jalveno routes price
     * them, each with status "SUCCESS"; an amount out of the limits gives "OUT_OF_RANGE" with them, an asset without a
     * price "PAIR_NOT_FOUND".
     */
    private List<Map<String, Object>> offers(JsonObject request) {
        JsonObject priceRequest = new JsonObject();
        priceRequest.add("fromAsset", request.get("fromAsset"));
        priceRequest.add("toAsset", request.get("toAsset"));
        priceRequest.add("amountFrom", request.get("amount"));
        List<Map<String, Object>> offers = new ArrayList<>();
        for (boolean fixed : new boolean[]{false, true}) {
            Map<String, Object> offer = new LinkedHashMap<>();
            offer.put("provider", "jalveno");
            offer.put("amountFrom", request.get("amount").getAsString());
            offer.put("createdAt", System.currentTimeMillis());
            if (fixed) offer.put("expiredAt", System.currentTimeMillis() + QUOTE_LIFETIME_MS);
            try {
                Map<String, Object> quote = quote(priceRequest, fixed);
                offer.put("id", quote.get("id"));
                offer.put("status", "SUCCESS");
                offer.put("amountTo", quote.get("amountTo"));
                offer.put("amountMin", quote.get("minFrom"));
                offer.put("amountMax", quote.get("maxFrom").equals("") ? null : quote.get("maxFrom"));
                offer.put("networkFee", quote.get("networkFee"));
                if (fixed) offer.put("expiredAt", quote.get("expiredAt"));
            } catch (ProxyServer.HttpError e) {
                Map<?, ?> error = (Map<?, ?>) e.body;
                offer.put("status", error.containsKey("min") ? "OUT_OF_RANGE" : "PAIR_NOT_FOUND");
                offer.put("amountMin", error.get("min"));
                offer.put("amountMax", error.get("max"));
            }
            offers.add(offer);
        }
        return offers;
    }

    private Map<String, Object> createOrder(JsonObject request, boolean fixed) {
        String address = request.get("address").getAsString();
        String refundAddress = request.get("refundAddress").getAsString();
        if (address.isEmpty()) throw new ProxyServer.HttpError(400, ProxyServer.error("no payout address"));
        Map<String, Object> quote;
        if (fixed) {
            quote = fixedQuotes.remove(request.get("id").getAsString());
            if (quote == null || (Long) quote.get("expiredAt") < System.currentTimeMillis()) {
                throw new ProxyServer.HttpError(422, ProxyServer.error("the fixed rate has expired"));
            }
        } else {
            JsonObject priceRequest = new JsonObject();
            priceRequest.add("fromAsset", request.get("fromAsset"));
            priceRequest.add("toAsset", request.get("toAsset"));
            priceRequest.add("amountFrom", request.get("amountFrom"));
            quote = quote(priceRequest, false);
        }
        String id = "order-" + nextId++;
        long now = System.currentTimeMillis();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", id);
        order.put("fromAsset", quote.get("fromAsset"));
        order.put("toAsset", quote.get("toAsset"));
        order.put("createdAt", now);
        if (fixed) order.put("payTill", quote.get("expiredAt"));
        order.put("trackUrl", "exchange/track/" + id);
        order.put("type", fixed ? "fixed" : "float");
        order.put("status", "new");
        order.put("payinAddress", depositAddress((String) quote.get("fromAsset"), id));
        order.put("payinExtraId", null);
        order.put("amountExpectedFrom", quote.get("amountFrom"));
        order.put("payoutAddress", address);
        order.put("refundAddress", refundAddress);
        order.put("amountExpectedTo", quote.get("amountTo"));
        order.put("rate", fixed ? new BigDecimal((String) quote.get("amountTo"))
                .divide(new BigDecimal((String) quote.get("amountFrom")), 12, RoundingMode.HALF_DOWN)
                .stripTrailingZeros().toPlainString() : quote.get("rate"));
        orders.put(id, order);
        return order;
    }

    private Map<String, Object> listOrders(int page, int pageSize) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> order : orders.values()) {
            String status = (String) order.get("status");
            int step = PROGRESS.indexOf(status);
            if (step >= 0 && step < PROGRESS.size() - 1) {
                order.put("status", PROGRESS.get(step + 1));
                if (PROGRESS.get(step + 1).equals("finished")) {
                    order.put("payoutHash", "payout-" + order.get("id"));
                }
            } else if (status.equals("new") || status.equals("waiting")) {
                BtcNode node = chains == null ? null : utxoChain((String) order.get("fromAsset"));
                String payinHash = node == null ? null : node.paymentTo((String) order.get("payinAddress"));
                String payin = (String) order.get("payinAddress");
                if (chains != null && payin.startsWith("0x")) payinHash = (order.get("fromAsset").equals("xdc") ? chains.xdc : chains.evm).paymentTo(payin);
                if (payinHash != null) receiveDeposit((String) order.get("id"), payinHash);
            }
            rows.add(row(order));
        }
        Collections.reverse(rows);
        int from = Math.min(rows.size(), (page - 1) * pageSize);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("rows", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize))));
        return answer;
    }

    /** An order as the orders listing gives it (both legs, the hashes, its data at the exchange). */
    private Map<String, Object> row(Map<String, Object> order) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("from", leg((String) order.get("fromAsset"), (String) order.get("amountExpectedFrom")));
        row.put("to", leg((String) order.get("toAsset"), (String) order.get("amountExpectedTo")));
        row.put("provider", "jalveno");
        row.put("order_id", order.get("id"));
        row.put("hash", order.get("payinHash"));
        row.put("createdAt", Instant.ofEpochMilli((Long) order.get("createdAt")).toString());
        row.put("status", order.get("status"));
        row.put("hash_out", order.get("payoutHash"));
        Map<String, Object> meta = new LinkedHashMap<>(order);
        meta.put("createdAt", row.get("createdAt"));
        row.put("metaData", meta);
        return row;
    }

    private Map<String, Object> leg(String asset, String amount) {
        Map<String, Object> leg = new LinkedHashMap<>();
        leg.put("asset", asset);
        leg.put("shortName", asset.toUpperCase());
        leg.put("amount", amount);
        leg.put("amount_usd", new BigDecimal(amount).multiply(usdPrice(asset)).stripTrailingZeros().toPlainString());
        return leg;
    }

    private BigDecimal usdPrice(String asset) {
        Map<String, String> query = new LinkedHashMap<>();
        query.put("convert", "USD");
        Object latest;
        try {
            latest = rates.handle("GET", "coins/" + asset + "/latest", query, null);
        } catch (ProxyServer.HttpError e) {
            throw new ProxyServer.HttpError(422, ProxyServer.error("pair not available: no price for " + asset));
        }
        Object price = ((Map<?, ?>) ((Map<?, ?>) latest).get("quotes")).get("price");
        return new BigDecimal(price.toString());
    }

    /**
     * The deposit address of order [orderId] on the chain of [asset], in the form that chain's node stand-in takes: a key
     * hash made from the order's id (SHA-256 of it), as a P2PKH address (Bitcoin, Litecoin, Dogecoin, Bitcoin Cash; native
     * SegWit for btc_segwit), a Tron, Solana, XRP, TON or Cardano (enterprise) address, else an EVM address (ETH, XDC, tokens).
     */
    static String depositAddress(String asset, String orderId) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("SHA-256").digest(("deposit:" + orderId).getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        byte[] keyHash = Arrays.copyOf(hash, 20);
        switch (asset) {
            case "btc": case "bitcoin": return new BtcNode(BtcNode.BITCOIN).p2pkhAddress(keyHash);
            case "btc_segwit": return new BtcNode(BtcNode.BITCOIN).p2wpkhAddress(keyHash);
            case "ltc": return new BtcNode(BtcNode.LITECOIN).p2pkhAddress(keyHash);
            case "doge": return new BtcNode(BtcNode.DOGECOIN).p2pkhAddress(keyHash);
            case "bch": return new BtcNode(BtcNode.BITCOIN_CASH).p2pkhAddress(keyHash);
            case "trx": {
                byte[] tron = new byte[21];
                tron[0] = 0x41;
                System.arraycopy(keyHash, 0, tron, 1, 20);
                return proxy.TronNode.encode(tron);
            }
            case "sol": return proxy.SolNode.encode(hash);
            case "xrp": return proxy.XrpNode.encodeAddress(keyHash);
            case "ton": return proxy.TonCells.friendly(0, hash);
            case "ada": {
                byte[] enterprise = new byte[29];
                enterprise[0] = 0x61;
                System.arraycopy(hash, 0, enterprise, 1, 28);
                return proxy.AdaNode.bech32("addr", enterprise);
            }
            default: {
                StringBuilder evm = new StringBuilder("0x");
                for (byte b : keyHash) evm.append(String.format("%02x", b & 0xff));
                return evm.toString();
            }
        }
    }

    /** The node stand-in of [asset]'s chain on the watched proxy, for the Bitcoin-family assets (null for any other). */
    private BtcNode utxoChain(String asset) {
        switch (asset) {
            case "btc": case "bitcoin": case "btc_segwit": return chains.btc;
            case "ltc": return chains.ltc;
            case "doge": return chains.doge;
            case "bch": return chains.bch;
            default: return null;
        }
    }

    private Map<String, Object> order(String orderId) {
        Map<String, Object> order = orders.get(orderId);
        if (order == null) throw new IllegalArgumentException("no order " + orderId);
        return order;
    }
}
