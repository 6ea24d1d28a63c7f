/*
 * Provides a placeholder host with port 0 and scheme name "no-host", and a plain route to it with
 * no local address, no proxies and no security flag.
 */
package http.pool;

import java.util.Collections;

import org.apache.http.HttpHost;

import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.routing.RouteInfo;

@Deprecated
public final class NoRouteHolder {

    public static final HttpHost NO_HOST =
            new HttpHost("127.0.0.255", 0, "no-host");

    public static final HttpRoute NO_ROUTE = new HttpRoute(
            NO_HOST, null, Collections.emptyList(), false,
            RouteInfo.TunnelType.PLAIN, RouteInfo.LayerType.PLAIN);
}
