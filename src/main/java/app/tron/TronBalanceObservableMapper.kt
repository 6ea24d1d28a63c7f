/*
 * Ignores its Long input and emits one success state wrapping the held token, so every input maps
 * to the same wallet.
 */
package app.tron

import app.transactions2.Trc20Token
import io.reactivex.rxjava3.core.Single
import app.wallet.state.WalletState
import functions.Function

internal class TronBalanceObservableMapper(
    private val gateway: Trc20Token,
) : Function<Long, Single<WalletState>> {

    override fun apply(t: Long): Single<WalletState> = Single.just(WalletState.WalletSuccess(gateway))
}
