/*
 * Deprecated empty marker interface, used as the registry's stored value type.
 */
package app.net;

@Deprecated
public interface LegacyMarker {
}
