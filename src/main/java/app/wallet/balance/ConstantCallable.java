/*
 * Callable that returns the TransactionDetails given to its constructor, the same reference on
 * every call, without recomputing it.
 */
package app.wallet.balance;

import java.util.concurrent.Callable;

import wallet.bitcoin2.TransactionDetails;

public final class ConstantCallable implements Callable<TransactionDetails> {
  public final TransactionDetails transactionDetails;

  public ConstantCallable(TransactionDetails transactionDetails) {
    this.transactionDetails = transactionDetails;
  }

  @Override
  public final TransactionDetails call() {
    return this.transactionDetails;
  }
}
