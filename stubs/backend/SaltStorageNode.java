package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import proxy.ProxyServer;

/**
 * Stand-in for the wallet backend's salt storage of cloud backups (routes {@code backup/salt}: store a backup's salt
 * under its eid and eHash; {@code backup/salt/get}: the salt of an eid, only for the eHash it was stored with, as the
 * app's SaltStorageApi asks; {@code backup/salt/replace}: an entry, proved by its eHash, replaced by a new one), in memory; the values are the Base64 strings the app sends. Not the real backend; a
 * module of {@link ProxyServer} ("backup").
 */
public final class SaltStorageNode implements ProxyServer.Module {

    /** eid -> {ehash, salt} */
    private final Map<String, JsonObject> salts = new LinkedHashMap<>();

    @Override
    public synchronized Object handle(String method, String path, Map<String, String> query, JsonElement body) {
        if (!"POST".equals(method) || body == null) throw new ProxyServer.HttpError(404, ProxyServer.error("no route backup/" + path));
        JsonObject request = body.getAsJsonObject();
        String eid = request.get("eid").getAsString();
        String ehash = request.get("ehash").getAsString();
        if (path.equals("salt")) {
            if (salts.containsKey(eid)) throw new ProxyServer.HttpError(409, ProxyServer.error("salt exists"));
            JsonObject stored = new JsonObject();
            stored.addProperty("ehash", ehash);
            stored.addProperty("salt", request.get("salt").getAsString());
            salts.put(eid, stored);
            return new LinkedHashMap<>();
        }
        if (path.equals("salt/replace")) {
            String oldEid = request.get("old_eid").getAsString();
            JsonObject old = salts.get(oldEid);
            if (old == null) throw new ProxyServer.HttpError(404, ProxyServer.error("no salt"));
            if (!old.get("ehash").getAsString().equals(request.get("old_ehash").getAsString())) throw new ProxyServer.HttpError(403, ProxyServer.error("wrong ehash"));
            if (salts.containsKey(eid)) throw new ProxyServer.HttpError(409, ProxyServer.error("salt exists"));
            salts.remove(oldEid);
            JsonObject stored = new JsonObject();
            stored.addProperty("ehash", ehash);
            stored.addProperty("salt", request.get("salt").getAsString());
            salts.put(eid, stored);
            return new LinkedHashMap<>();
        }
        if (path.equals("salt/get")) {
            JsonObject stored = salts.get(eid);
            if (stored == null) throw new ProxyServer.HttpError(404, ProxyServer.error("no salt"));
            if (!stored.get("ehash").getAsString().equals(ehash)) throw new ProxyServer.HttpError(403, ProxyServer.error("wrong ehash"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("salt", stored.get("salt").getAsString());
            return answer;
        }
        throw new ProxyServer.HttpError(404, ProxyServer.error("no route backup/" + path));
    }
}
