/*
 * Orders ListItem objects by getIndex in the order CoinUtils.compareNullable gives, with the
 * arguments unswapped; the raw Comparator casts both arguments, so other types throw
 * ClassCastException.
 */
package app.swap.items;

import app.coin.CoinUtils;

import java.util.Comparator;

import app.exchange3.ListItem;

public final class AscendingComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object t) {
        return CoinUtils.compareNullable(((ListItem) obj).getIndex(), ((ListItem) t).getIndex());
    }
}
