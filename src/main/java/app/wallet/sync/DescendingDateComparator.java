/*
 * Orders TxInput objects by value from largest to smallest by swapping the arguments, so a null
 * value sorts last.
 */
package app.wallet.sync;

import address.TxInput;
import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

public final class DescendingDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        return ComparisonsKt.compareValues(((TxInput) t2).getValue(), ((TxInput) t1).getValue());
    }
}
