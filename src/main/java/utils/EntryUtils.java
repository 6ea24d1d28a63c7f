package utils;

import java.util.Objects;

import entry.Entry;
import entry.EntryDetails;

/**
 * Helpers over {@link Entry}.
 */
public final class EntryUtils {
    private EntryUtils() {
    }

    /** The entry's details, which the caller requires to be present. */
    public static EntryDetails details(final Entry entry) {
        return Objects.requireNonNull(entry.getDetails(), "entry details");
    }
}
