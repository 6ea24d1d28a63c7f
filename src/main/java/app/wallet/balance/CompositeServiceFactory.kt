/*
 * Supplies Dagger with a TransactionUseCases built from five providers; each get() call asks every
 * provider for a value and builds a new object, and this factory keeps no instance of its own.
 */
package app.wallet.balance

import app.send2.TransactionDependencies
import app.tron.TronResourceDeps
import app.wallet.litecoin.LtcTransactionDependencies
import bch.BchTransactionCreator
import dagger.internal.Factory
import javax.inject.Provider

/** The details screen's per-chain loads (Bitcoin, Litecoin, Dogecoin, Bitcoin Cash, Tron) gathered, as TransactionUseCasesFactory gathers them. */
class CompositeServiceFactory(
    private val bitcoin: Provider<*>,
    private val litecoin: Provider<LtcTransactionDependencies>,
    private val doge: Provider<TransactionDependencies>,
    private val bitcoinCash: Provider<BchTransactionCreator>,
    private val tron: Provider<TronResourceDeps>,
) : Factory<TransactionUseCases> {
    /**
     * The bitcoin provider is untyped, so its value is cast to BitcoinWalletDependencies, which
     * throws ClassCastException for any other type; the other four values are passed on unchanged
     * in constructor order.
     */
    override fun get(): TransactionUseCases =
        TransactionUseCases(bitcoin.get() as BitcoinWalletDependencies, litecoin.get(), doge.get(), bitcoinCash.get(), tron.get())
}
