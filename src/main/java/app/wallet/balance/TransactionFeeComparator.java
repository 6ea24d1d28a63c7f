package app.wallet.balance;

import java.util.Comparator;

import app.coin.CoinUtils;
import app.wallet10.Wallet;

/**
 * Orders wallets by their sort key, with nulls handled by compareNullable.
 */
public final class TransactionFeeComparator<T> implements Comparator<T> {
  @Override
  public final int compare(T t2, T t) {
    // Elements that are not Wallet instances throw ClassCastException.
    return CoinUtils.compareNullable(((Wallet) t2).getSortKey(), ((Wallet) t).getSortKey());
  }
}
