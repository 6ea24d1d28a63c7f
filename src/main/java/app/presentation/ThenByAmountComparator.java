/*
 * Orders history entries by the timestamp comparator first, and only when that gives 0 falls back
 * to the entry amounts, largest amount first.
 */
package app.presentation;

import app.base3.HistoryEntry;
import java.math.BigDecimal;
import java.util.Comparator;

public final class ThenByAmountComparator<T> implements Comparator {
    public final TimestampComparator delegate;

    public ThenByAmountComparator(TimestampComparator timestampComparator) {
        this.delegate = timestampComparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        int compare = this.delegate.compare(first, second);
        if (compare != 0) {
            return compare;
        }
        // A null amount on either side counts as zero. The operands are passed second-then-first,
        // so 5 sorts before 2. BigDecimal's compareTo ignores scale, so 1.0 and 1.00 tie and are
        // passed on to later tie-breaks.
        BigDecimal secondAmount = ((HistoryEntry) second).amount;
        if (secondAmount == null) {
            secondAmount = BigDecimal.ZERO;
        }
        BigDecimal firstAmount = ((HistoryEntry) first).amount;
        return kotlin.comparisons.ComparisonsKt.compareValues(secondAmount, firstAmount != null ? firstAmount : BigDecimal.ZERO);
    }
}
