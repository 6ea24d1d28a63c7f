/*
 * Turns one Doge UTXO sync input into a lazy RxJava Completable that processes the input's
 * transactions against the wallet's addresses and then runs a repository fee step. Nothing
 * executes until the returned value is subscribed.
 */
package app.wallet.sync

import app.callbacks.WalletsUseCaseFunction
import wallet.doge.ChainOptions

class BlockInfoMapper<T, R : Any>(
        private val client: WalletsUseCase,
        private val config: ChainOptions) : io.reactivex.rxjava3.functions.Function<SyncDogeWalletUseCase.UtxoInput, Any> {

    override fun apply(walletInfo: SyncDogeWalletUseCase.UtxoInput): Any {
        val blockHeight = walletInfo.blockHeight
        val addressGroup = walletInfo.addressGroup
        // Only the address strings are handed on, so the callable never sees the rest of each
        // address entry.
        val incomingAddresses = addressGroup.inAddresses.map { it.address }
        val outgoingAddresses = addressGroup.outAddresses.map { it.address }

        // The transaction work is deferred inside SingleFromCallable, and its result is
        // flat-mapped into a Completable by WalletsUseCaseFunction.
        val transactionsCompletable: io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable(
                io.reactivex.rxjava3.internal.operators.single.SingleFromCallable(WalletTransactionsCallable(
                        incomingAddresses = incomingAddresses,
                        outgoingAddresses = outgoingAddresses,
                        transactions = walletInfo.transactions,
                        blockHeight = blockHeight,
                        options = config)),
                WalletsUseCaseFunction(client, 6))
        // andThen starts the repository call only after the transaction step completes; an error
        // there skips it.
        return transactionsCompletable.andThen(
                io.reactivex.rxjava3.core.Completable.wrap(client.repository.findQuoteIdWithinCategory(walletInfo.fee, config.feeRate)))
    }
}
