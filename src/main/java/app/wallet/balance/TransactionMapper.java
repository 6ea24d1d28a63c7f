package app.wallet.balance;

import app.util.Optional;
import app.wallet10.Wallet;

/**
 * Wraps each wallet in an Optional; a shared single instance is enough because it keeps no state.
 */
public final class TransactionMapper implements mn.l_2 {
  public static final TransactionMapper INSTANCE = new TransactionMapper();

  @Override
  public final Object apply_2(Object t) {
    Wallet wallet = (Wallet) t;
    return new Optional<>(wallet);
  }
}
