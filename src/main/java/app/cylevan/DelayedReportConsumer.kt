/*
 * Rx consumer that wraps each emitted Wallet in a request and hands it to the owner's reporter
 * through sendDelayed with a 5000 delay.
 */
package app.cylevan

import app.shimmer.CollectionUtils
import io.reactivex.rxjava3.functions.Consumer as e_2
import app.wallet.state.Requests as WalletRequest
import app.wallet10.Wallet

class DelayedReportConsumer<T>(
    val owner: CyleVanViewModel,
) : e_2<Any> {
    override fun accept(t: Any) {
        val wallet = t as Wallet
        owner.reporter.sendDelayed(WalletRequest.WalletRequest(WalletRequest().apply {
            add(CollectionUtils.toList(wallet), false)
        }), 5000L)
    }
}
