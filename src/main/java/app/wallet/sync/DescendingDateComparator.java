package app.wallet.sync;

import address.TxInput;
import app.coin.CoinUtils;
import java.util.Comparator;

/**
 * Despite the name, sorts inputs by value descending; no date is compared.
 */
public final class DescendingDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        return CoinUtils.compareValues(((TxInput) t2).value, ((TxInput) t1).value);
    }
}
