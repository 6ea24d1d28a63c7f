package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import proxy.ProxyServer;

/**
 * Stand-in for the wallet backend's account connection (route {@code auth/connect}, the app's AuthConnectApi): an account
 * issues a one-time code ({@link #issueCode}); the app posts the code typed on its account-connect screen with its wallet id,
 * and the node links the wallet to the code's account and answers the account's email. A code is good once; an unknown one
 * is refused (400). Not the real backend; a module of {@link ProxyServer} ("auth").
 */
public final class AuthNode implements ProxyServer.Module {

    /** Open codes: code -> the email of the account that issued it. */
    private final Map<String, String> codes = new LinkedHashMap<>();
    /** Connected wallets: wallet id -> account email. */
    private final Map<String, String> connected = new LinkedHashMap<>();

    /** A code the account [email] can hand to a wallet. */
    public synchronized void issueCode(String code, String email) {
        codes.put(code, email);
    }

    /** The email of the account a wallet is connected to, or null. */
    public synchronized String accountOf(String walletId) {
        return connected.get(walletId);
    }

    @Override
    public synchronized Object handle(String method, String path, Map<String, String> query, JsonElement body) {
        if (!"POST".equals(method) || !"connect".equals(path) || body == null) {
            throw new ProxyServer.HttpError(404, ProxyServer.error("no route auth/" + path));
        }
        JsonObject request = body.getAsJsonObject();
        String code = request.get("temporaryToken").getAsString();
        String walletId = request.get("walletId").getAsString();
        String email = codes.remove(code);
        if (email == null) throw new ProxyServer.HttpError(400, ProxyServer.error("unknown code"));
        connected.put(walletId, email);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("email", email);
        return answer;
    }
}
