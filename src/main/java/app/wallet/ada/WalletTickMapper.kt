/*
 * Ignores the tick value and emits a WalletSuccess wrapping the wallet given at construction.
 */
package app.wallet.ada

import app.ada.FixedFeeOption
import app.wallet.state.WalletState
import io.reactivex.rxjava3.core.Single

class WalletTickMapper(private val wallet: FixedFeeOption) : mn.l_2<Long, Single<WalletState>> {
    override fun apply(it: Long): Single<WalletState> = Single.just(WalletState.WalletSuccess(wallet))
}
