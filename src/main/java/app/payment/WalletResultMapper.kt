/*
 * Starts the transfer chain. For a SwapReady destination wallet, it zips the first wallet and the
 * first amount from walletProvider and continues with ChainedTransferMapper; any other state
 * yields SwapIdle.
 */
package app.payment

import common.ConfigState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.wallet10.Wallet

internal class WalletResultMapper(
    private val presenter: WalletTransferPresenter,
) : Function<Any, Single<out Any>> {
    override fun apply(it: Any): Single<out Any> {
        val walletResult = it as ConfigState<*>
        return if (walletResult is ConfigState.SwapReady<*>) {
            val walletProvider = presenter.walletProvider
            // firstOrError fails the Single with NoSuchElementException if either stream completes
            // without emitting.
            Single.zip(
                walletProvider.observeWallet().firstOrError(),
                walletProvider.observeAmount().firstOrError(),
                WalletPairCombiner
            ).flatMap(
                ChainedTransferMapper(
                    presenter,
                    walletResult as ConfigState<Wallet>
                )
            )
        } else {
            Single.just(ConfigState.SwapIdle)
        }
    }
}
