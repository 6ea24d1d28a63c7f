package keys;

/**
 * Keys that entries are held under in an entry scope.
 */
public final class EntryKeys {
    public static final String GEM = "gem";

    private EntryKeys() {
    }
}
