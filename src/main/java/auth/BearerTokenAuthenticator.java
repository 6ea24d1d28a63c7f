/*
 * Decides whether a failed HTTP response means the bearer token was rejected. It scans the
 * WWW-Authenticate challenges for a Bearer one and checks it for an invalid_token error. With no
 * Bearer challenge, a 401 status counts instead. When no refresh is needed, handleResponse returns
 * false, so the request is not retried. The same object registers itself as each request's
 * unsuccessful-response handler in initialize.
 */
package auth;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpUnsuccessfulResponseHandler;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;
import java.util.regex.Pattern;

public final class BearerTokenAuthenticator implements HttpRequestInitializer, HttpUnsuccessfulResponseHandler {

    public static final Pattern INVALID_TOKEN_PATTERN;

    static {
        Logger.getLogger(BearerTokenAuthenticator.class.getName());
        INVALID_TOKEN_PATTERN = Pattern.compile("\\s*error\\s*=\\s*\"?invalid_token\"?");
    }

    @Override // com.google.api.client.http.HttpUnsuccessfulResponseHandler
    public final boolean handleResponse(HttpRequest request, HttpResponse response, boolean supportsRetry) {
        List<String> authenticateHeaders = response.getHeaders().getAuthenticateAsList();
        boolean bearerFound = false;
        boolean invalidToken = false;
        if (authenticateHeaders != null) {
            Iterator<String> it = authenticateHeaders.iterator();
            while (it.hasNext()) {
                String header = it.next();
                // Only the first challenge starting with "Bearer " is examined, and the prefix
                // check is case-sensitive and needs the space; the break skips any later ones.
                if (header.startsWith("Bearer ")) {
                    // For Bearer realm="api", error="invalid_token" the pattern finds a match, and
                    // also for an unquoted invalid_token; error="insufficient_scope" gives no
                    // match.
                    invalidToken = INVALID_TOKEN_PATTERN.matcher(header).find();
                    bearerFound = true;
                    break;
                }
            }
        }
        // Without a Bearer challenge, fall back to the HTTP status code
        boolean shouldRefresh = bearerFound ? invalidToken : response.getStatusCode() == 401;
        if (shouldRefresh) {
            throw null;
        }
        return false;
    }

    @Override // com.google.api.client.http.HttpRequestInitializer
    public final void initialize(HttpRequest httpRequest) throws IOException {
        httpRequest.setUnsuccessfulResponseHandler(this);
        throw null;
    }
}
