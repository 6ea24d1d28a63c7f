/*
 * Narrows a raw HashMap to String keys and AssetStatus values for lookups and removals: each
 * override rejects an argument of the wrong type by returning null, false or the default without
 * consulting the map, and otherwise delegates to HashMap and casts the result to AssetStatus.
 */
package app.asset4;

import java.util.HashMap;

public final class TokenStringMap extends HashMap {
    @Override
    public final Object remove(Object key) {
        if (!(key instanceof String)) return null;
        return (AssetStatus) super.remove((String) key);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        if (!(key instanceof String)) return false;
        // Both checks must pass; e.g. remove("a", "x") returns false because "x" is not an
        // AssetStatus, even when "a" is present.
        if (!(value instanceof AssetStatus)) return false;
        return super.remove((String) key, (AssetStatus) value);
    }

    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof String)) return false;
        return super.containsKey((String) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof AssetStatus)) return false;
        return super.containsValue((AssetStatus) value);
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof String)) return null;
        return (AssetStatus) super.get((String) key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof String)) return defaultValue;
        return (AssetStatus) super.getOrDefault((String) key, (AssetStatus) defaultValue);
    }
}
