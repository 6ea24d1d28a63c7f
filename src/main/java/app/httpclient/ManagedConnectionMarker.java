/*
 * An empty marker interface, with no methods for implementers to supply.
 */
package app.httpclient;

public interface ManagedConnectionMarker {
}
