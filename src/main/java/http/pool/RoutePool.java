/*
 * Keeps a per-route maximum map that starts empty and prints as that map.
 */
package http.pool;

import org.apache.http.util.Args;

import org.apache.http.conn.routing.HttpRoute;

import java.util.concurrent.ConcurrentHashMap;

@Deprecated
public final class RoutePool implements PoolMarker {

    public final ConcurrentHashMap<HttpRoute, Integer> routeMaxes;

    public RoutePool(int max) {
        this.routeMaxes = new ConcurrentHashMap<HttpRoute, Integer>();
        // Rejects a non-positive default max with IllegalArgumentException, after the map has been
        // created.
        Args.positive(max, "Default max per route");
    }

    @Override
    public final String toString() {
        return this.routeMaxes.toString();
    }

}
