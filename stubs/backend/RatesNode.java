package backend;

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import proxy.ProxyServer;

/**
 * Stand-in for the wallet backend's coin rates (the app's RatesApi, routes under /rates/): it keeps
 * each coin's USD price and 24 h change, set with {@link #setPrice}, and every price it was set
 * to with the time, and answers the coin list, a coin's latest quote and its price history from
 * that table; the fiat currencies with their rate to USD (fiats/list, set with {@link #setFiat}); and the
 * market listing (GET coins/list?skip=&limit=, by rank: market data set with {@link #setMarket}).
 * Prices are kept in USD; other conversions are refused. Not the real rates service.
 * Register it on the backend stand-in: {@code proxy.register("rates", new RatesNode())}.
 */
public final class RatesNode implements ProxyServer.Module {

    /** One coin's current price and its recorded history. */
    static final class Coin {
        final String id;
        final String symbol;
        final String name;
        BigDecimal price;
        BigDecimal change24h;
        final List<Map<String, Object>> history = new ArrayList<>();
        /** Market data (null until set with setMarket). */
        Map<String, Object> market;

        Coin(String id, String symbol, String name) {
            this.id = id;
            this.symbol = symbol;
            this.name = name;
        }
    }

    private final Map<String, Coin> coins = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> fiats = new LinkedHashMap<>();

    /** Sets (or adds) a fiat currency and how much of it one US dollar buys. */
    public synchronized void setFiat(String code, String name, String symbol, BigDecimal perUsd) {
        Map<String, Object> fiat = new LinkedHashMap<>();
        fiat.put("name", name);
        fiat.put("shortName", code);
        fiat.put("symbol", symbol);
        fiat.put("usdRate", perUsd);
        fiats.put(code, fiat);
    }

    /** Sets (or adds) a coin's market data and USD price (recorded as setPrice does); the coin is then in the market listing. */
    public synchronized void setMarket(String id, long cmcId, String name, String symbol, BigDecimal usdPrice, long rank,
                                       BigDecimal marketCap, BigDecimal volume24h) {
        setPrice(id, symbol, usdPrice, BigDecimal.ZERO);
        Map<String, Object> market = new LinkedHashMap<>();
        market.put("cmcId", cmcId);
        market.put("name", name);
        market.put("cmc_rank", rank);
        market.put("market_cap", marketCap);
        market.put("volume_24h", volume24h);
        Map<String, Object> logos = new LinkedHashMap<>();
        logos.put("light", "https://static.wallet.example/coins/" + id + "-light.png");
        logos.put("dark", "https://static.wallet.example/coins/" + id + "-dark.png");
        market.put("logos", logos);
        coins.get(id).market = market;
    }

    /** Sets (or adds) a coin's USD price; the price is also recorded in its history now. */
    public synchronized void setPrice(String id, String symbol, BigDecimal usdPrice, BigDecimal change24h) {
        Coin coin = coins.computeIfAbsent(id, k -> new Coin(id, symbol, symbol));
        coin.price = usdPrice;
        coin.change24h = change24h;
        Map<String, Object> point = new LinkedHashMap<>();
        point.put("price", usdPrice);
        point.put("timestamp", System.currentTimeMillis() / 1000);
        coin.history.add(point);
    }

    @Override
    public synchronized Object handle(String method, String path, Map<String, String> query, JsonElement body) {
        String[] p = path.split("/");
        // POST coins/list {"convert": "USD"}
        if (method.equals("POST") && path.equals("coins/list")) {
            String convert = body != null && body.getAsJsonObject().has("convert")
                    ? body.getAsJsonObject().get("convert").getAsString() : "USD";
            requireUsd(convert);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Coin coin : coins.values()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", coin.id);
                row.put("symbol", coin.symbol);
                row.put("name", coin.name);
                row.put("price", coin.price);
                row.put("percent_change_24h", coin.change24h);
                rows.add(row);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("rows", rows);
            return answer;
        }
        // GET coins/list?convert=USD&skip=&limit= : the market listing, by rank
        if (method.equals("GET") && path.equals("coins/list")) {
            requireUsd(query.getOrDefault("convert", "USD"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Coin coin : coins.values()) {
                if (coin.market == null) continue;
                Map<String, Object> row = new LinkedHashMap<>(coin.market);
                row.put("id", coin.id);
                row.put("symbol", coin.symbol);
                row.put("price", coin.price);
                row.put("percent_change_24h", coin.change24h);
                row.put("last_updated", coin.history.get(coin.history.size() - 1).get("timestamp"));
                rows.add(row);
            }
            rows.sort((a, b) -> Long.compare((Long) a.get("cmc_rank"), (Long) b.get("cmc_rank")));
            int skip = Integer.parseInt(query.getOrDefault("skip", "0"));
            int limit = Integer.parseInt(query.getOrDefault("limit", String.valueOf(rows.size())));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("rows", rows.subList(Math.min(skip, rows.size()), Math.min(rows.size(), skip + limit)));
            answer.put("total", rows.size());
            return answer;
        }
        // GET coins/{id}/latest?convert=USD
        if (method.equals("GET") && p.length == 3 && p[0].equals("coins") && p[2].equals("latest")) {
            requireUsd(query.getOrDefault("convert", "USD"));
            Coin coin = coin(p[1]);
            Map<String, Object> quotes = new LinkedHashMap<>();
            quotes.put("price", coin.price);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", coin.id);
            answer.put("quotes", quotes);
            answer.put("change_24h", coin.change24h);
            return answer;
        }
        // GET fiats/list?convert=USD
        if (method.equals("GET") && path.equals("fiats/list")) {
            requireUsd(query.getOrDefault("convert", "USD"));
            return new ArrayList<>(fiats.values());
        }
        // GET coins/v2/{id}/history?convert=USD&period=...
        if (method.equals("GET") && p.length == 4 && p[0].equals("coins") && p[1].equals("v2") && p[3].equals("history")) {
            requireUsd(query.getOrDefault("convert", "USD"));
            Coin coin = coin(p[2]);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", coin.id);
            answer.put("quotes", new ArrayList<>(coin.history));
            return answer;
        }
        throw new ProxyServer.HttpError(404, ProxyServer.error("no route rates/" + path));
    }

    private Coin coin(String id) {
        Coin coin = coins.get(id);
        if (coin == null) throw new ProxyServer.HttpError(404, ProxyServer.error("unknown coin " + id));
        return coin;
    }

    private static void requireUsd(String convert) {
        if (!"USD".equalsIgnoreCase(convert)) {
            throw new ProxyServer.HttpError(400, ProxyServer.error("only USD prices are kept"));
        }
    }
}
