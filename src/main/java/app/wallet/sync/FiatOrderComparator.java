/*
 * Orders Asset objects by ascending index; compareValues places a null index first.
 */
package app.wallet.sync;

import app.asset4.Asset;
import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

public final class FiatOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        return ComparisonsKt.compareValues(((Asset) t1).getIndex(), ((Asset) t2).getIndex());
    }
}
