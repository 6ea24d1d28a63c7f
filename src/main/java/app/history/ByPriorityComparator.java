/*
 * Orders FilterDataList entries by the sorting value of the FilterWalletModel each one wraps, so
 * that wallet filters can be sorted by priority.
 */
package app.history;

import java.util.Comparator;

import app.coin.CoinUtils;

import filter.FilterDataList;
import filter.FilterWalletModel;

public final class ByPriorityComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be FilterDataList wrapping a FilterWalletModel, or the casts throw.
        // Null sorting values go to compareNullable, so getSorting() need not be non-null.
        return CoinUtils.Companion.compareNullable((Comparable) ((FilterWalletModel) ((FilterDataList) obj).getItem()).getSorting(), (Comparable) ((FilterWalletModel) ((FilterDataList) obj2).getItem()).getSorting());
    }
}
