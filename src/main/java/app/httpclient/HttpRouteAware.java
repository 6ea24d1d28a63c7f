/*
 * A deprecated HttpInetConnection that can also report the HttpRoute it is using.
 */
package app.httpclient;

import org.apache.http.conn.routing.HttpRoute;

import org.apache.http.HttpInetConnection;

@Deprecated
public interface HttpRouteAware extends HttpInetConnection {

    HttpRoute getRoute();
}
