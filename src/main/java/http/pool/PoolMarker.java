/*
 * Declares no methods; types such as RoutePool only implement it as a marker.
 */
package http.pool;

@Deprecated
public interface PoolMarker {

}
