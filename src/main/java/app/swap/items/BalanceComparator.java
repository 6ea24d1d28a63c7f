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
        return CoinUtils.compareNullable(balance((SendBrareNiaDataModel) t), balance((SendBrareNiaDataModel) obj));
    }

    /** The row's wallet balance, or null for an asset the account holds no wallet of (such rows sort last). */
    private static java.math.BigDecimal balance(SendBrareNiaDataModel item) {
        app.wallet10.Wallet wallet = item.getWallet().value;
        return wallet == null ? null : wallet.getBalance();
    }
}
