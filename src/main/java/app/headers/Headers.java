/*
 * Wraps a string map as a value type whose equality, hash code and text form all come from the
 * map. EMPTY is shared and backed by an unmodifiable empty map.
 */
package app.headers;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Headers {
    public static final Headers EMPTY;
    public final Map<String, String> values;

    static {
        HashMap hashMap = new HashMap();
        EMPTY = new Headers(Collections.unmodifiableMap(hashMap));
    }

    /**
     * The map is stored as given, not copied, so later changes the caller makes to it show through
     * this instance.
     */
    public Headers(Map map) {
        this.values = map;
    }

    public Headers() {
        throw null;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof Headers) && this.values.equals(((Headers) obj).values);
    }

    public final int hashCode() {
        return this.values.hashCode();
    }

    public final String toString() {
        return this.values.toString();
    }
}
