package entry;

/**
 * Finds the entry of a scope under a key (DefaultEntryFactory); null where the scope holds none.
 */
public final class EntryLookup {
    private EntryLookup() {
    }

    public static Entry find(final EntryScope scope, final String key) {
        return scope.get(key);
    }
}
