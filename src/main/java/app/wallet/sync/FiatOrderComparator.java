package app.wallet.sync;

import app.asset4.Asset;
import app.coin.CoinUtils;
import java.util.Comparator;

/**
 * Sorts assets by index ascending.
 */
public final class FiatOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        return CoinUtils.compareValues(((Asset) t1).index, ((Asset) t2).index);
    }
}
