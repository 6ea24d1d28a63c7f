package app.swap.items;

import app.coin.CoinUtils;

import java.util.Comparator;

import app.exchange3.SendBrareNiaDataModel;

/**
 * Arguments are swapped, so higher wallet balances sort first.
 */
public final class BalanceComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object t) {
        return CoinUtils.compareNullable(((SendBrareNiaDataModel) t).wallet.balance, ((SendBrareNiaDataModel) obj).wallet.balance);
    }
}
