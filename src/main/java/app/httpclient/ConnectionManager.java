/*
 * A deprecated contract for shutting down, requesting a connection for an HttpRoute, and reading
 * HttpParams.
 */
package app.httpclient;

import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.params.HttpParams;

@Deprecated
public interface ConnectionManager {

    void shutdown();

    ConnectionRequest requestConnection(HttpRoute route, Object obj);

    HttpParams getParams();
}
