package backend;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import proxy.ProxyServer;

/**
 * Stand-in for the wallet backend's dapp list (route {@code GET dapps}, the app's DappService): the dapps listed with
 * {@link #listDapp}, in that order, each with its name, url, description, kind and light/dark logos. Not the real backend.
 * Register it: {@code proxy.register("dapps", new DappsNode())}.
 */
public final class DappsNode implements ProxyServer.Module {

    private final List<Map<String, Object>> dapps = new ArrayList<>();

    /** Lists a dapp; [kind] is the backend's text ("dapp", "website"). */
    public synchronized DappsNode listDapp(String name, String url, String description, String kind) {
        Map<String, Object> dapp = new LinkedHashMap<>();
        dapp.put("name", name);
        dapp.put("url", url);
        dapp.put("description", description);
        dapp.put("kind", kind);
        Map<String, Object> logos = new LinkedHashMap<>();
        logos.put("light", "");
        logos.put("dark", "");
        dapp.put("logos", logos);
        dapps.add(dapp);
        return this;
    }

    @Override
    public synchronized Object handle(String method, String path, Map<String, String> query, JsonElement body) {
        if (!"GET".equals(method) || !path.isEmpty()) {
            throw new ProxyServer.HttpError(404, ProxyServer.error("no route dapps/" + path));
        }
        return new ArrayList<>(dapps);
    }
}
