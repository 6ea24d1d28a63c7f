package crashlytics.metadata;

import java.util.HashMap;
import java.util.Map;

/** The keys of a metadata map, at most maxEntries of them (UserMetadata.MetadataMap: 8192 internal, 1024 user keys). */
public final class KeyValueStore {
    public final int maxEntries;
    private final Map<String, String> entries = new HashMap<>();

    public KeyValueStore(int maxEntries) {
        this.maxEntries = maxEntries;
    }

    /** Takes the key in; false when it is held already or the store is full, so nothing changed. */
    public synchronized boolean accepts(String key) {
        String trimmed = key.trim();
        if (entries.containsKey(trimmed) || entries.size() >= maxEntries) {
            return false;
        }
        entries.put(trimmed, "");
        return true;
    }

    public synchronized Map<String, String> getKeys() {
        return new HashMap<>(entries);
    }
}
