/*
 * A contract for registering HttpRoute values with the pool and shutting down.
 */
package app.httpclient;

import org.apache.http.conn.routing.HttpRoute;

public interface ConnectionPool {

    void shutdown();

    void addRoute(HttpRoute route);
}
