/*
 * Orders history entries newest first by comparing the second argument's timestamp against the
 * first's. Both arguments must be HistoryEntry.
 */
package app.presentation;

import app.base3.HistoryEntry;
import java.util.Comparator;

public final class TimestampComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((HistoryEntry) second).timestamp, ((HistoryEntry) first).timestamp);
    }
}
