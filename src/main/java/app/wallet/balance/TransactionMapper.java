/*
 * Rx function, shared through INSTANCE, that wraps each incoming Wallet in a new Optional. Other
 * inputs throw ClassCastException.
 */
package app.wallet.balance;

import common.Optional;
import app.wallet10.Wallet;

public final class TransactionMapper implements io.reactivex.rxjava3.functions.Function {
  public static final TransactionMapper INSTANCE = new TransactionMapper();

  @Override
  public final Object apply(Object t) {
    Wallet wallet = (Wallet) t;
    return new Optional<>(wallet);
  }
}
