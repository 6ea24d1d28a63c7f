/*
 * Callable that yields a wallet's family name as a string. EvmWallet and EvmErc20Token give their
 * full family name, any other Wallet gives its short family name, and a null wallet or null name
 * gives an empty string.
 */
package app.wallet.balance;

import java.util.concurrent.Callable;

import app.transaction3.EvmErc20Token;
import app.transaction3.EvmWallet;
import app.wallet10.Wallet;

public final class TransactionMemoCallable implements Callable<String> {
  public final Wallet transaction;

  public TransactionMemoCallable(Wallet wallet) {
    this.transaction = wallet;
  }

  @Override
  public final String call() {
    Object familyShortName = this.transaction;
    String shortName = "";
    if (familyShortName == null) {
      return "";
    } else if (familyShortName instanceof EvmWallet) {
      familyShortName = ((EvmWallet) familyShortName).getFamilyFullName();
      if (familyShortName == null) {
        return "";
      } else {
        shortName = familyShortName.toString();
      }
      return shortName;
    } else if (familyShortName instanceof EvmErc20Token) {
      familyShortName = ((EvmErc20Token) familyShortName).getFamilyFullName();
      if (familyShortName == null) {
        // A null full name leaves shortName at its initial empty string, so this branch also
        // returns empty.
        familyShortName = "";
      } else {
        shortName = familyShortName.toString();
      }
      return shortName;
    }
    familyShortName = ((Wallet) familyShortName).getFamilyShortName();
    if (familyShortName == null) {
      return "";
    } else {
      shortName = familyShortName.toString();
    }
    return shortName;
  }

}
