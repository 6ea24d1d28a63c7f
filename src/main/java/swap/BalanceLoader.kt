package swap

import app.wallet10.Wallet
import common.LoadResult
import common.Optional
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * The balance of the send wallet for a balance paste (app.exchange.ui.ActionMapper): its balance in
 * its coin, or a failure while no send wallet is picked.
 */
class BalanceLoader(private val interactor: SwapViewModel) : Function<Optional<Wallet>, Single<LoadResult>> {
    override fun apply(sendWallet: Optional<Wallet>): Single<LoadResult> {
        val wallet = sendWallet.value
            ?: return Single.just(LoadResult.Failure(IllegalStateException("No send wallet"), null))
        return Single.just(LoadResult.Success(wallet.balance()))
    }
}
