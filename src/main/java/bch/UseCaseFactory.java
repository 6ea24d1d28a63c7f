/*
 * Dagger factory that builds a new BchTransactionCreator on each get from the BitcoinCashGateway
 * and TxViewModelMapper its two providers supply.
 */
package bch;

import dagger.internal.Factory;
import app.bitcoincash.BitcoinCashGateway;
import app.transactions.ui.TxViewModelMapper;

import javax.inject.Provider;

public final class UseCaseFactory implements Factory {
   /**
    * The client factory comes first and the wallet provider second.
    */
   public UseCaseFactory(Factory client, Provider wallet) {
      this.walletProvider = wallet;
      this.clientProvider = client;
   }

   @Override
   public final Object get() {
      BitcoinCashGateway wallet = this.walletProvider.get();
      TxViewModelMapper client = (TxViewModelMapper) this.clientProvider.get();
      return new BchTransactionCreator(wallet, client);
   }

   public final Provider<BitcoinCashGateway> walletProvider;
   public final Factory clientProvider;
}
