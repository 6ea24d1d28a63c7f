/*
 * Casts both elements to Wallet and compares getSorting() ascending, using Integer.compare so
 * large gaps cannot overflow. Elements that are not wallets throw ClassCastException.
 */
package app.wallet.balance;

import java.util.Comparator;

import app.coin.CoinUtils;
import app.wallet10.Wallet;

/**
 * Orders wallets by their sorting position.
 */
public final class TransactionFeeComparator<T> implements Comparator<T> {
  @Override
  public final int compare(T t2, T t) {
    return Integer.compare(((Wallet) t2).getSorting(), ((Wallet) t).getSorting());
  }
}
