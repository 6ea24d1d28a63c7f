/*
 * Takes the pair of first wallet and first amount values. When both Optionals are present, it
 * fetches addresses through presenter.zipAddresses for the source wallet and the ready
 * destination, then maps them with SendRequestMapper into a ready transfer; otherwise it emits
 * SwapIdle.
 */
package app.payment

import common.ConfigState
import common.Optional
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal
import app.wallet10.Wallet

internal class ChainedTransferMapper(
    private val presenter: WalletTransferPresenter,
    private val result: ConfigState<Wallet>,
) : Function<Any, Single<out Any>> {
    override fun apply(it: Any): Single<out Any> {
        val exchange = it as Pair<*, *>
        val wallet = exchange.first as Optional<*>
        val address = exchange.second as Optional<*>
        return if (wallet.present && address.present) {
            val from = wallet.value!! as Wallet
            // This cast holds because WalletResultMapper only builds this mapper from a SwapReady
            // state.
            val to = (result as ConfigState.SwapReady<Wallet>).value
            presenter.zipAddresses(
                from, to
            ).map(
                SendRequestMapper(
                    wallet as Optional<Wallet>,
                    result,
                    address as Optional<BigDecimal>
                )
            )
        } else {
            Single.just(ConfigState.SwapIdle)
        }
    }
}
