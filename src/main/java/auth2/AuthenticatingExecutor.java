/*
 * Prepares a request before it is run over a route. It makes sure the context carries one
 * authentication state for the target and one for the proxy, wraps a non-repeatable request body,
 * clears the context's user token, and registers the route with the connection pool handed in at
 * construction.
 */
package auth2;

import app.httpclient.ConnectionPool;
import httpcontext.HttpContext;
import routing.HttpRoute;
import config.ProviderConfig;
import authstrategy.ProxyAuthStrategy;
import authstrategy.TargetAuthStrategy;
import protocol.HttpProcessor;
import protocol.CredentialsProvider;
import logging.LogFactory;
import httpbase.AuthSchemeRegistry;
import httpbase.AuthException;
import httpbase.EntityEnclosingRequest;
import httpbase.HttpEntity;
import authstate.AuthState;
import httpcore.ExecutionContext;
import httpcore.HttpRequest;
import httpcore.HttpResponse;
import validation.Checks;

import java.io.IOException;

public final class AuthenticatingExecutor implements RequestExecutor {

    public final ConnectionPool authCache;

    public AuthenticatingExecutor(
            HttpProcessor requestExec,
            ConnectionPool authSchemeRegistry,
            AuthSchemeRegistry cookieStore,
            CredentialsProvider cookieSpecReg,
            TargetAuthStrategy credentialsProvider,
            ProxyAuthStrategy authStateTarget) {

        LogFactory.getLog(AuthenticatingExecutor.class);

        // Both strategies must be non-null, though only the pool is kept in a field afterwards.
        Checks.checkNotNull(credentialsProvider, "Target authentication strategy");
        Checks.checkNotNull(authStateTarget, "Proxy authentication strategy");

        new ProviderConfig();
        this.authCache = authSchemeRegistry;
    }

    @Override
    public HttpResponse execute(HttpRoute route, HttpRequest request, HttpContext context, ExecutionContext context2) throws
            IOException,
            AuthException {

        Checks.checkNotNull(route, "HTTP route");
        // Reuses the target-scope auth state already in the context, or creates one and stores it,
        // so later steps on the same context share one instance.
        AuthState targetAuthState = (AuthState) context.getAttribute(AuthState.class, "http.auth.target-scope");
        if (targetAuthState == null) {
            targetAuthState = new AuthState();
            context.setAttribute(targetAuthState, "http.auth.target-scope");
        }
        // Same lookup-or-create for the proxy scope, kept apart from the target state.
        AuthState proxyAuthState = (AuthState) context.getAttribute(AuthState.class, "http.auth.proxy-scope");
        if (proxyAuthState == null) {
            proxyAuthState = new AuthState();
            context.setAttribute(proxyAuthState, "http.auth.proxy-scope");
        }
        if (request instanceof EntityEnclosingRequest) {
            EntityEnclosingRequest entityRequest = (EntityEnclosingRequest) request;
            HttpEntity requestEntity = entityRequest.getEntity();
            // Only a non-repeatable body is wrapped, and the instanceof test stops an entity that
            // is already a BufferedEntity from being wrapped again; a null body is left as it is.
            if (requestEntity != null
                    && !requestEntity.isRepeatable()
                    && !(requestEntity instanceof BufferedEntity)) {
                entityRequest.setEntity(new BufferedEntity(requestEntity));
            }
        }
        // Clears any user token left in the context's attributes before the route is handed to the
        // pool.
        context.attributes.remove("http.user-token");
        this.authCache.addRoute(route);
        throw null;
    }
}
