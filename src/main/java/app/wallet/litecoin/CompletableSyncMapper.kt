/*
 * Records the first IN address and the first OUT address that have no unspent outputs, then passes
 * the addresses on unchanged.
 */
package app.wallet.litecoin

import app.bitcoin.LtcWallet
import app.wallet.litecoin.LtcSyncByAddressees.Addresses
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxCompletable

class CompletableSyncMapper(
    private val owner: LtcSyncByAddressees,
    private val config: LtcWallet,
) : Function<Addresses, Single<Addresses>> {
    override fun apply(addresses: Addresses): Single<Addresses> {
        // indexOfFirst gives -1 when no address is empty, including when the list itself is empty.
        // For example, utxo counts [2, 0, 0] give index 1.
        val inIdx = addresses.inAddresses.indexOfFirst { it.utxos.isEmpty() }
        val outIdx = addresses.outAddresses.indexOfFirst { it.utxos.isEmpty() }
        val completable = if (inIdx != -1 && outIdx != -1) {
            rxCompletable { setFirstEmptyIndexes(owner, inIdx, outIdx, config.addressType) }
        } else {
            Completable.error(IllegalStateException("No empty IN or OUT address found."))
        }
        // The addresses are emitted only after the index write completes. A failure of that write,
        // or a missing empty address, fails the Single instead.
        return completable.andThen(Single.just(addresses))
    }
}
