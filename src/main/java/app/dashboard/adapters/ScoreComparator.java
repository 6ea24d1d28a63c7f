/*
 * Orders wallets by total balance, passing the second argument's balance first, so the order is
 * the reverse of CoinUtils.compareNullable's.
 */
package app.dashboard.adapters;

import app.coin.CoinUtils;

import app.wallet10.Wallet;

import java.util.Comparator;

public final class ScoreComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return CoinUtils.compareNullable(((Wallet) second).getTotalBalance(), ((Wallet) first).getTotalBalance());
    }
}
