/*
 * A deprecated client connection that joins route reporting, the Apache HttpClientConnection
 * methods, and open and close. To these it adds a reset, sending a request entity, and sending a
 * request along a given route. getRoute is redeclared from HttpRouteAware without change.
 */
package app.httpclient;

import java.io.IOException;

import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.protocol.HttpContext;
import org.apache.http.HttpRequest;

import org.apache.http.HttpClientConnection;
import org.apache.http.HttpInetConnection;

@Deprecated
public interface ManagedHttpConnection extends HttpRouteAware, HttpClientConnection, HttpInetConnection, ConnectionLifecycle {

    void resetConnection();

    @Override
    HttpRoute getRoute();

    void sendRequestEntity(HttpRequest  request, HttpContext context)
            throws IOException;

    void sendRequest(HttpRoute route, HttpRequest  request, HttpContext context)
            throws IOException;
}
