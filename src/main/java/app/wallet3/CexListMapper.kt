/*
 * RxJava mapper that loads balances for a list through cexGateway, turning any error from that
 * Single into WalletState.Cancelled.
 */
package app.wallet3

import app.wallet.state.WalletState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class CexListMapper(
    private val holder: CexGatewayHolder,
) : Function<List<Any?>, Single<WalletState>> {
    override fun apply(list: List<Any?>): Single<WalletState> =
        holder.cexGateway.loadBalances(list).onErrorReturnItem(WalletState.Cancelled)
}
