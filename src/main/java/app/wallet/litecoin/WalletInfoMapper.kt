/*
 * Turns a WalletInfo into a chain that runs an LtcTransactionsTask through SingleFromCallable and
 * then flat-maps the task's result into a Completable through LtcSyncFunctions. The in and out
 * address strings are copied into new ArrayLists for the task, along with the transactions,
 * balance, use case and wallet. The task runs only when the returned source is subscribed.
 */
package app.wallet.litecoin

import app.bitcoin.LtcWallet
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function as ValueFunction
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable as CallableSingle
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable as ChainedSource

class WalletInfoMapper<T, R>(
    val useCase: LtcSyncByAddressees,
    val wallet: LtcWallet,
) : ValueFunction<Any, Any> {

    override fun apply(o: Any): Any {
        val walletInfo = o as LtcSyncByAddressees.WalletInfo
        val addresses = walletInfo.addresses
        val inAddresses = addresses.inAddresses.map { it.address }
        val outAddresses = addresses.outAddresses.map { it.address }
        // transactions is asserted non-null, so a WalletInfo without transactions throws
        // NullPointerException during apply, before any task exists.
        val outputs = walletInfo.transactions!!
        val balance = walletInfo.balance
        val task = LtcTransactionsTask(ArrayList(inAddresses), ArrayList(outAddresses), outputs, useCase, wallet, balance)
        val source = CallableSingle(task)
        val syncFunction = LtcSyncFunctions(useCase, 0)
        return ChainedSource(source, syncFunction as ValueFunction<Any, CompletableSource>)
    }
}
