/*
 * Maps each incoming Long, whose value is ignored, to a WalletSuccess state for the same fixed BCH
 * wallet.
 */
package app.wallet.balance

import app.bch.BchWallet
import app.wallet.state.WalletState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class PollTrigger(
    private val wallet: BchWallet,
) : Function<Long, Single<WalletState>> {
    @Throws(Exception::class)
    override fun apply(it: Long): Single<WalletState> =
        Single.just(WalletState.WalletSuccess(wallet))
}
