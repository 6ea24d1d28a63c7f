package entry;

/**
 * An entry held in an {@link EntryScope} under its key; its details may be absent.
 */
public final class Entry {
    private final String key;
    private final EntryDetails details;

    public Entry(final String key, final EntryDetails details) {
        this.key = key;
        this.details = details;
    }

    public final String getKey() {
        return key;
    }

    public final EntryDetails getDetails() {
        return details;
    }
}
