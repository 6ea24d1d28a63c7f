/*
 * A raw Comparator that casts both arguments to Entry, so other element types throw
 * ClassCastException, and hands both details values to CoinUtils.compareNullable.
 */
package entries;

import java.util.Comparator;

import app.coin.CoinUtils;

import entry.Entry;

import utils.EntryUtils;

public final class EntryComparator<T> implements Comparator {

    // Orders entries by the value of their details.
    @Override
    public final int compare(final Object obj, final Object obj2) {
        return CoinUtils.compareNullable(EntryUtils.details((Entry) obj).value(), EntryUtils.details((Entry) obj2).value());
    }
}
