/*
 * Builds TransactionUseCases from five per-chain dependency sources. Each source is held by its
 * concrete factory type rather than as a Provider. Every get call resolves all five again and
 * casts each Object result to the type the constructor expects.
 */
package app.wallet.balance;

import dagger.internal.Factory;
import app.di4.NetworkServiceProvider;
import app.send2.TransactionDependencies;
import app.tron.TronResourceDeps;
import app.util2.TronResourceDepsProvider;
import app.wallet.litecoin.HandlerModelProvider;
import app.wallet.litecoin.LtcTransactionDependencies;
import bch.BchTransactionCreator;
import bch.UseCaseFactory;

public final class TransactionUseCasesFactory implements Factory {
   /**
    * Must be a kind 0 SwitchingFactory. get casts its result to BitcoinWalletDependencies, and any
    * other kind returns a WalletsUpdateManager, which makes get throw ClassCastException.
    */
   public final SwitchingFactory switchingFactory;
   public final HandlerModelProvider handlerModelProvider;
   public final NetworkServiceProvider transactionDependenciesProvider;
   public final UseCaseFactory useCaseFactory;
   public final TronResourceDepsProvider tronResourceDepsProvider;
   public TransactionUseCasesFactory (SwitchingFactory switchingFactory, HandlerModelProvider handlerModelProvider, NetworkServiceProvider transactionDependenciesProvider, UseCaseFactory useCaseFactory, TronResourceDepsProvider tronResourceDepsProvider) {
      this.switchingFactory = switchingFactory;
      this.handlerModelProvider = handlerModelProvider;
      this.transactionDependenciesProvider = transactionDependenciesProvider;
      this.useCaseFactory = useCaseFactory;
      this.tronResourceDepsProvider = tronResourceDepsProvider;
   }

   @Override
   public Object get() {
      // These casts are only checked at run time, so handlerModelProvider must yield
      // LtcTransactionDependencies and useCaseFactory a BchTransactionCreator.
      return new TransactionUseCases((BitcoinWalletDependencies)switchingFactory.get(), (LtcTransactionDependencies)handlerModelProvider.get(), (TransactionDependencies)transactionDependenciesProvider.get(), (BchTransactionCreator)useCaseFactory.get(), (TronResourceDeps)tronResourceDepsProvider.get());
   }
}
