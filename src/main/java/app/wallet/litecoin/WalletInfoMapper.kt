package app.wallet.litecoin

import app.bitcoin.LtcWallet
import app.functions.ValueFunction
import app.rx.CallableSingle
import app.rx.ChainedSource

/**
 * Turns synced wallet info into a deferred Litecoin sync chain; the type parameters T and R are
 * not used.
 */
class WalletInfoMapper<T, R>(
    val useCase: LtcSyncByAddressees,
    val wallet: LtcWallet,
) : ValueFunction<Any?, Any?> {

    override fun apply(o: Any?): Any? {
        // The input must be a WalletInfo; any other value throws ClassCastException.
        val walletInfo = o as LtcSyncByAddressees.WalletInfo
        val addresses = walletInfo.addresses
        val inAddresses = addresses.inAddresses.map { it.address }
        val outAddresses = addresses.outAddresses.map { it.address }
        val outputs = walletInfo.outputs
        val balance = walletInfo.balance
        val task = LtcSyncTask(inAddresses, outAddresses, outputs, useCase, wallet, balance)
        // The sync task is wrapped in a callable source, so it runs only when the returned chain
        // is subscribed.
        val source = CallableSingle(task)
        val syncFunction = LtcSyncFunction(useCase, 0)
        return ChainedSource(source, syncFunction)
    }
}
