/*
 * Orders wallets by ascending balance; compareValues places a null balance before any non-null one
 * and returns 0 for two nulls.
 */
package app.wallet.sync;

import java.util.Comparator;

public final class ItemComparator2<T> implements Comparator {
    @Override
    public final int compare(final Object first, final Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((app.wallet10.Wallet) first).getBalance(), ((app.wallet10.Wallet) second).getBalance());
    }
}
