package app.transaction.preview

import app.wallet.sync.SyncStateFactory
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * The steps of the send preview, by kind. Kind 10 (SyncStateFactory.prepare): the wallet that pays the network
 * fee of a send from the given wallet, its chain's coin wallet for a token, which the fee line prices.
 */
class PreviewMapper(private val target: Any?, private val kind: Int) : Function<Any, ObservableSource<Wallet>> {

    override fun apply(value: Any): ObservableSource<Wallet> = when (kind) {
        10 -> (target as SyncStateFactory).walletsRepository.getParentWallet(value as Wallet).toObservable()
        else -> throw IllegalStateException("PreviewMapper has no step of kind $kind")
    }
}
