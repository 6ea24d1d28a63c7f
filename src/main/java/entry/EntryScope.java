package entry;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The entries of one scope, each under its key.
 */
public final class EntryScope {
    private final Map<String, Entry> entries = new LinkedHashMap<>();

    public final void put(final Entry entry) {
        entries.put(entry.getKey(), entry);
    }

    public final Entry get(final String key) {
        return entries.get(key);
    }
}
