package pay;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import proxy.ProxyServer;

/**
 * Stand-in for the wallet backend's buy service (the app's PayApi, routes under /pay/): it keeps the
 * countries, fiats and assets that can be bought ({@link #addCountry}, {@link #addFiat}, {@link #addAsset})
 * and the providers with their prices, fees, limits and payment methods ({@link #addProvider},
 * {@link #setPrice}). It answers the buy configuration (GET jalveno/combined), each provider's offer for
 * an amount (POST jalveno/price: amount less the provider's fee, divided by its price; rate, the coins one
 * unit of the fiat buys, and invertedRate, the price of one coin, as the app reads them; out of range,
 * pair not found, country or state not supported), creates orders from an offer (POST jalveno/order:
 * order id and payment page; {@link #completeOrder} when the provider has been paid) and lists a wallet's orders
 * (GET orders?walletId=). Not the real service.
 * Register it on the backend stand-in: {@code proxy.register("pay", new PayNode())}.
 */
public final class PayNode implements ProxyServer.Module {

    /** One provider: fee in percent, limits in fiat, payment method codes, countries it serves. */
    static final class Provider {
        final String id;
        final String name;
        final BigDecimal feePercent;
        final BigDecimal min;
        final BigDecimal max;
        final List<String> methods;
        final List<String> countries;
        /** fiat + "/" + asset id -> price of one unit of the asset in the fiat. */
        final Map<String, BigDecimal> prices = new LinkedHashMap<>();

        Provider(String id, String name, BigDecimal feePercent, BigDecimal min, BigDecimal max,
                 List<String> methods, List<String> countries) {
            this.id = id;
            this.name = name;
            this.feePercent = feePercent;
            this.min = min;
            this.max = max;
            this.methods = methods;
            this.countries = countries;
        }
    }

    private final List<Map<String, Object>> countries = new ArrayList<>();
    private final List<Map<String, Object>> fiats = new ArrayList<>();
    private final List<String> assets = new ArrayList<>();
    private final Map<String, Provider> providers = new LinkedHashMap<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private String currentCountry;
    private String currentState;

    /** Adds a country (states: codes of the states the service accepts, empty when it has none). */
    public synchronized void addCountry(String code, String name, String... states) {
        Map<String, Object> country = new LinkedHashMap<>();
        country.put("code", code);
        country.put("name", name);
        List<Map<String, Object>> stateList = new ArrayList<>();
        for (String state : states) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("code", state);
            row.put("name", state);
            stateList.add(row);
        }
        country.put("states", stateList);
        country.put("logo", "");
        countries.add(country);
    }

    /** The country (and state) the service detects for the user; null for none. */
    public synchronized void setCurrent(String country, String state) {
        currentCountry = country;
        currentState = state;
    }

    public synchronized void addFiat(String code, String number, String currency, String symbol) {
        Map<String, Object> fiat = new LinkedHashMap<>();
        fiat.put("code", code);
        fiat.put("number", number);
        fiat.put("digits", "2");
        fiat.put("currency", currency);
        fiat.put("symbol", symbol);
        fiat.put("logo", "");
        fiats.add(fiat);
    }

    /** Adds an asset that can be bought (the backend's asset id); the first one is the default. */
    public synchronized void addAsset(String assetId) {
        assets.add(assetId);
    }

    public synchronized void addProvider(String id, String name, BigDecimal feePercent, BigDecimal min, BigDecimal max,
                                         List<String> methods, List<String> countryCodes) {
        providers.put(id, new Provider(id, name, feePercent, min, max, methods, countryCodes));
    }

    /** The provider's price of one unit of the asset in the fiat. */
    public synchronized void setPrice(String providerId, String fiat, String assetId, BigDecimal price) {
        providers.get(providerId).prices.put(fiat + "/" + assetId, price);
    }

    /** The provider has taken the payment of the order: its status becomes "completed". */
    public synchronized void completeOrder(String orderId) {
        for (Map<String, Object> order : orders) {
            if (order.get("order_id").equals(orderId)) order.put("status", "completed");
        }
    }

    @Override
    public synchronized Object handle(String method, String path, Map<String, String> query, JsonElement body) {
        if (method.equals("GET") && path.equals("jalveno/combined")) return config();
        if (method.equals("POST") && path.equals("jalveno/price")) return offers(body.getAsJsonObject());
        if (method.equals("POST") && path.equals("jalveno/order")) return createOrder(body.getAsJsonObject());
        if (method.equals("GET") && path.equals("orders")) return orders(query.get("walletId"));
        throw new ProxyServer.HttpError(404, ProxyServer.error("no route /pay/" + path));
    }

    private Map<String, Object> config() {
        Map<String, Object> countryBlock = new LinkedHashMap<>();
        countryBlock.put("available", countries);
        countryBlock.put("current", currentCountry);
        countryBlock.put("currentState", currentState);
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("countries", countryBlock);
        config.put("fiats", fiats);
        config.put("assets", assets);
        config.put("defaultAsset", assets.isEmpty() ? null : assets.get(0));
        config.put("defaultFiat", fiats.isEmpty() ? null : fiats.get(0).get("code"));
        return config;
    }

    private List<Map<String, Object>> offers(JsonObject request) {
        List<Map<String, Object>> answer = new ArrayList<>();
        for (Provider provider : providers.values()) {
            answer.add(offer(provider, request));
        }
        return answer;
    }

    private Map<String, Object> offer(Provider provider, JsonObject request) {
        String fiat = text(request, "fromFiat");
        String asset = text(request, "toAsset");
        String country = text(request, "country");
        String state = text(request, "state");
        BigDecimal amount = new BigDecimal(text(request, "amount"));
        BigDecimal price = provider.prices.get(fiat + "/" + asset);

        Map<String, Object> offer = new LinkedHashMap<>();
        offer.put("provider", provider.id);
        offer.put("providerName", provider.name);
        Map<String, Object> links = new LinkedHashMap<>();
        links.put("termsOfUseUrl", "https://" + provider.id + ".example/terms");
        links.put("privacyPolicyUrl", "https://" + provider.id + ".example/privacy");
        offer.put("providerLinks", links);
        offer.put("fromFiat", fiat);
        offer.put("toAsset", asset);
        offer.put("amountFrom", amount.toPlainString());
        offer.put("amountMin", provider.min.toPlainString());
        offer.put("amountMax", provider.max.toPlainString());
        List<Map<String, Object>> methods = new ArrayList<>();
        for (String code : provider.methods) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("method", code);
            methods.add(row);
        }
        offer.put("paymentMethodOffer", methods);
        long now = System.currentTimeMillis();
        offer.put("createdAt", now);
        offer.put("expiredAt", now + 60_000L);

        String status;
        if (!provider.countries.contains(country)) {
            status = "COUNTRY_NOT_SUPPORTED";
        } else if (!stateAccepted(country, state)) {
            status = "STATE_NOT_SUPPORTED";
        } else if (price == null) {
            status = "PAIR_NOT_FOUND";
        } else if (amount.compareTo(provider.min) < 0 || amount.compareTo(provider.max) > 0) {
            status = "OUT_OF_RANGE";
        } else {
            status = "SUCCESS";
            BigDecimal net = amount.subtract(amount.multiply(provider.feePercent).divide(BigDecimal.valueOf(100)));
            offer.put("amountTo", net.divide(price, 8, RoundingMode.DOWN).stripTrailingZeros().toPlainString());
            offer.put("rate", BigDecimal.ONE.divide(price, 8, RoundingMode.DOWN).stripTrailingZeros().toPlainString());
            offer.put("invertedRate", price.toPlainString());
        }
        offer.put("status", status);
        return offer;
    }

    @SuppressWarnings("unchecked")
    private boolean stateAccepted(String country, String state) {
        for (Map<String, Object> row : countries) {
            if (!row.get("code").equals(country)) continue;
            List<Map<String, Object>> states = (List<Map<String, Object>>) row.get("states");
            if (states.isEmpty()) return true;
            for (Map<String, Object> s : states) if (s.get("code").equals(state)) return true;
            return false;
        }
        return false;
    }

    private Map<String, Object> createOrder(JsonObject request) {
        Provider provider = providers.get(text(request, "provider"));
        if (provider == null) throw new ProxyServer.HttpError(400, ProxyServer.error("unknown provider"));
        Map<String, Object> offer = offer(provider, request);
        if (!"SUCCESS".equals(offer.get("status"))) {
            throw new ProxyServer.HttpError(400, ProxyServer.error(String.valueOf(offer.get("status"))));
        }
        String orderId = "order-" + (orders.size() + 1);
        String redirectUrl = "https://" + provider.id + ".example/pay/" + orderId;

        Map<String, Object> from = new LinkedHashMap<>();
        from.put("currency", offer.get("fromFiat"));
        from.put("amount", offer.get("amountFrom"));
        from.put("amount_usd", offer.get("amountFrom"));
        Map<String, Object> to = new LinkedHashMap<>();
        to.put("asset", offer.get("toAsset"));
        to.put("shortName", offer.get("toAsset"));
        to.put("amount", offer.get("amountTo"));
        to.put("amount_usd", offer.get("amountFrom"));
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("redirectUrl", redirectUrl);
        meta.put("walletAddress", text(request, "address"));
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("walletId", text(request, "walletId"));
        order.put("from", from);
        order.put("to", to);
        order.put("_id", orderId);
        order.put("family", offer.get("toAsset"));
        order.put("provider", provider.id);
        order.put("status", "pending");
        order.put("createdAt", String.valueOf(System.currentTimeMillis()));
        order.put("metaData", meta);
        order.put("order_id", orderId);
        orders.add(order);

        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("redirectUrl", redirectUrl);
        answer.put("orderId", orderId);
        return answer;
    }

    private Map<String, Object> orders(String walletId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> order : orders) {
            if (order.get("walletId").equals(walletId)) rows.add(order);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("rows", rows);
        page.put("total", rows.size());
        page.put("page", 1);
        page.put("pageSize", rows.size());
        page.put("totalPages", 1);
        return page;
    }

    private static String text(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
