/*
 * Extends the timestamp-then-amount ordering with a last tie-break on the asset id of each history
 * entry.
 */
package app.presentation;

import app.base3.HistoryEntry;
import java.util.Comparator;

public final class ThenByIdComparator<T> implements Comparator {
    public final ThenByAmountComparator delegate;

    public ThenByIdComparator(ThenByAmountComparator thenByAmountComparator) {
        this.delegate = thenByAmountComparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        int compare = this.delegate.compare(first, second);
        // Unlike the earlier keys, the ids are compared first-then-second, so asset 3 sorts before
        // asset 7. Entries that are equal in all three keys compare as 0.
        return compare == 0 ? kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(((HistoryEntry) first).asset.id), Integer.valueOf(((HistoryEntry) second).asset.id)) : compare;
    }
}
