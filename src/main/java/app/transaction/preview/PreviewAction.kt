package app.transaction.preview

import app.exchange.jalveno.AssetFullEntity
import app.payment.WalletTransferPresenter
import app.wallet10.Wallet
import common.ConfigState
import common.Optional
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * A step of the float-rate transfer's load over [target], a [WalletTransferPresenter] (app.media.LoadingViewFactory
 * kind 1 runs kind 7): the get side's asset, as the presenter's repository gives it, becomes the account's wallet of
 * that asset, the transfer's receiving wallet; with no asset picked, or no wallet of it, the load stays idle.
 */
class PreviewAction(private val target: Any, private val kind: Int) : Function<Any, Single<ConfigState<Wallet>>> {
    override fun apply(input: Any): Single<ConfigState<Wallet>> {
        val presenter = target as WalletTransferPresenter
        val asset = (input as Optional<*>).value as AssetFullEntity? ?: return Single.just(ConfigState.SwapIdle)
        return presenter.walletRepository.observeWalletsForAsset(asset.asset.identifier).firstOrError()
            .map { wallets -> wallets.firstOrNull()?.let { ConfigState.SwapReady(it) } ?: ConfigState.SwapIdle }
    }
}
