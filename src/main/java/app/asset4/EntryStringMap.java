/*
 * Narrows a raw HashMap to String keys and CoinType values on the read and remove side: each
 * override type-checks its arguments first and returns null, false or the given default without
 * touching the map when a check fails, otherwise delegating to HashMap and casting the result to
 * CoinType. A non-String key therefore reads the same as an absent one.
 */
package app.asset4;

import java.util.HashMap;

public final class EntryStringMap extends HashMap {
    @Override
    public final Object remove(Object key) {
        if (!(key instanceof String)) return null;
        return (CoinType) super.remove((String) key);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        if (!(key instanceof String)) return false;
        if (!(value instanceof CoinType)) return false;
        return super.remove((String) key, (CoinType) value);
    }

    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof String)) return false;
        return super.containsKey((String) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof CoinType)) return false;
        return super.containsValue((CoinType) value);
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof String)) return null;
        return (CoinType) super.get((String) key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof String)) return defaultValue;
        // With a String key the default is cast to CoinType too, so it must be a CoinType or null.
        return (CoinType) super.getOrDefault((String) key, (CoinType) defaultValue);
    }
}
