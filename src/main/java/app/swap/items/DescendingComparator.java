/*
 * Orders GetBrareNiaDataModel items by getHasWallet, passing the second argument first to
 * compareNullable, which reverses its order; items of other types throw ClassCastException.
 */
package app.swap.items;

import app.coin.CoinUtils;

import java.util.Comparator;

import app.exchange3.GetBrareNiaDataModel;

public final class DescendingComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object t) {
        return CoinUtils.compareNullable(((GetBrareNiaDataModel) t).getHasWallet(), ((GetBrareNiaDataModel) obj).getHasWallet());
    }
}
