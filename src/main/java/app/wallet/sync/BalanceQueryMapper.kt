/*
 * Finds the first receive address and the first change address that have no history. It asks the
 * gateway to sync the receive chain and then the change chain from those indexes, and emits the
 * unchanged group once both finish. If either list has no empty entry, it throws instead of
 * returning a Single.
 */
package app.wallet.sync

import app.wallet.sync.SyncDogeWalletUseCase.AddressGroup
import io.reactivex.rxjava3.internal.operators.completable.CompletableToSingle as SupplierSingle
import doge.gateway.syncChange
import doge.gateway.syncReceive

import wallet.doge.AddressHistory
import wallet.doge.ChainOptions

class BalanceQueryMapper(
    private val useCase: SyncDogeWalletUseCase, private val wallet: ChainOptions
) : io.reactivex.rxjava3.functions.Function<AddressGroup, io.reactivex.rxjava3.core.Single<AddressGroup>> {
    override fun apply(t: AddressGroup): io.reactivex.rxjava3.core.Single<AddressGroup> {
        // First address without history on the receive and on the change chain
        val pos = t.inAddresses.indexOfFirst { t1 -> t1.txData.isEmpty() }
        val neg = t.outAddresses.indexOfFirst { t2 -> t2.txData.isEmpty() }
        // Both indexes must be found. A receive list whose entries all have history gives -1 and
        // reaches the message-less Exception, which RxJava turns into an error of the stream.
        if (pos != -1 && neg != -1) {
            // andThen subscribes to syncChange only after syncReceive completes.
            // CompletableToSingle then emits the value from SupplierProvider(t), because the
            // completion value passed is null.
            return useCase.dogeGateway
                .syncReceive(pos, wallet.addressType)
                .andThen(useCase.dogeGateway.syncChange(neg, wallet.addressType))
                .let { SupplierSingle<AddressGroup>(it, SupplierProvider(t), null) }
        } else {
            throw Exception()
        }
    }

}
