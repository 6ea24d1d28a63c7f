/*
 * Compares TxInput values with the arguments swapped, which reverses compareNullable's order, for
 * example descending if it is ascending.
 */
package app.wallet.litecoin;

import app.coin.CoinUtils;
import address.TxInput;

import java.util.Comparator;

public final class BalanceDescComparator<T> implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        return CoinUtils.Companion.compareNullable((Comparable) ((TxInput) o2).getValue(), (Comparable) ((TxInput) o1).getValue());
    }
}
