package entry;

/**
 * Details of an {@link Entry}: the value entries are ordered by (EntryComparator).
 */
public final class EntryDetails {
    private final Comparable<?> value;

    public EntryDetails(final Comparable<?> value) {
        this.value = value;
    }

    public final Comparable<?> value() {
        return value;
    }
}
