/*
 * Holds one shared instance of the empty PoolMarker interface.
 */
package http.pool;

@Deprecated
public final class HttpConstants {

    @Deprecated
    public static final PoolMarker MARKER = new PoolMarker() {

    };

}
