package proxy;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the wallet backend's blockchain proxy: the server that the app reaches under
 * /proxy/&lt;chain&gt;/... (XrpProxyApi, SolanaApi, TonProxyApi, TronProxyApi). It is not the real
 * service: it keeps its own ledger per chain in memory, answers the requests the app's Retrofit
 * interfaces send, checks the signature of each broadcast transaction and applies it to the
 * ledger (XrpNode, SolNode, TronNode, TonNode, AdaNode; other chains' nodes register themselves). It listens on 127.0.0.1 only. Start it with {@link #start(int)}, fund addresses through
 * the chain modules, and point the app at {@link #baseUrl()} (setting wallet.proxy.url).
 */
public final class ProxyServer {

    /** One chain's routes: gets the path after /proxy/&lt;chain&gt;/. */
    public interface Module {
        Object handle(String method, String path, Map<String, String> query, JsonElement body);
    }

    /** Answers with a status other than 200 and the given JSON body. */
    public static final class HttpError extends RuntimeException {
        public final int status;
        public final Object body;

        public HttpError(int status, Object body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }
    }

    public static final Gson GSON = new Gson();

    private final HttpServer server;
    private final Map<String, Module> modules = new LinkedHashMap<>();
    public final XrpNode xrp = new XrpNode();
    public final SolNode sol = new SolNode();
    public final TronNode tron = new TronNode();
    public final TonNode ton = new TonNode();
    public final AdaNode ada = new AdaNode();
    public final btcnode.BtcNode btc = new btcnode.BtcNode(btcnode.BtcNode.BITCOIN);
    public final btcnode.BtcNode ltc = new btcnode.BtcNode(btcnode.BtcNode.LITECOIN);
    public final btcnode.BtcNode doge = new btcnode.BtcNode(btcnode.BtcNode.DOGECOIN);
    public final btcnode.BtcNode bch = new btcnode.BtcNode(btcnode.BtcNode.BITCOIN_CASH);
    public final evmnode.EvmNode evm = new evmnode.EvmNode(1);
    public final evmnode.EvmNode xdc = new evmnode.EvmNode(50);

    private ProxyServer(HttpServer server) {
        this.server = server;
        modules.put("xrp", xrp);
        modules.put("sol", sol);
        modules.put("tron", tron);
        modules.put("ton", ton);
        modules.put("tonlite", ton);
        modules.put("ada", ada);
        modules.put("btc", btc);
        modules.put("ltc", ltc);
        modules.put("doge", doge);
        modules.put("bch", bch);
        modules.put("evm", evm);
        modules.put("evmchains", evm);
        modules.put("xdc", xdc);
        modules.put("backup", new backend.SaltStorageNode());
        server.createContext("/", this::serve);
    }

    /** Starts on 127.0.0.1 and the given port (0 = any free port). */
    public static ProxyServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ProxyServer proxy = new ProxyServer(http);
        http.start();
        return proxy;
    }

    /** Adds or replaces the routes of one chain (the first path segment after /proxy/); an exchange stand-in watches this proxy's chains for its deposits. */
    public synchronized void register(String chain, Module module) {
        modules.put(chain, module);
        if (module instanceof exchangenode.ExchangeNode) ((exchangenode.ExchangeNode) module).watch(this);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            String path = exchange.getRequestURI().getPath();
            // /proxy/xrp/account and /proxy/v2/ton/addresses/... both name the chain; the backend's
            // own routes (/rates/..., /wallets/...) are named by their first segment.
            String[] parts = path.replaceFirst("^/proxy/(v\\d+/)?", "").replaceFirst("^/", "").split("/", 2);
            Module module;
            synchronized (this) {
                module = modules.get(parts[0]);
            }
            if (module == null) throw new HttpError(404, error("no route " + path));
            String body = read(exchange.getRequestBody());
            JsonElement json = body.isEmpty() ? null : JsonParser.parseString(body);
            String rest = parts.length > 1 ? parts[1] : "";
            answer = module.handle(exchange.getRequestMethod(), rest, query(exchange.getRequestURI().getRawQuery()), json);
        } catch (HttpError e) {
            status = e.status;
            answer = e.body;
        } catch (RuntimeException e) {
            status = 400;
            answer = error(String.valueOf(e.getMessage()));
        }
        byte[] out = (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    public static Map<String, Object> error(String message) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("error", message);
        map.put("message", message);
        return map;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
        return buffer.toString(StandardCharsets.UTF_8.name());
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }
}
