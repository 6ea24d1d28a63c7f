/*
 * Holds one WalletRef, fixed at construction and exposed as a final field.
 */
package app.wallet.holders;

import app.wallet.model.WalletRef;

public final class BalanceHolder {
  public final WalletRef wallet;

  public BalanceHolder(WalletRef walletRef) {
    this.wallet = walletRef;
  }
}
