/*
 * Stores markers under lowercased names. create returns a new ModuleMarker for any name and does
 * not read the stored markers.
 */
package app.net;

import app.buy.Resolver;

import binaryfield.ModuleMarker;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

@Deprecated
public final class CookieSpecRegistry implements Resolver<Object> {
    public final ConcurrentHashMap<String, LegacyMarker> factories = new ConcurrentHashMap<>();

    public void register(String name, LegacyMarker marker) {
        // Lowercasing with Locale.ENGLISH makes "Basic" and "BASIC" share one key, so a later
        // register replaces the earlier marker.
        String str = name.toLowerCase(Locale.ENGLISH);
        this.factories.put(str, marker);
    }

    @Override // app.buy.Resolver
    public Object create(String name) {
        return new ModuleMarker();
    }
}
