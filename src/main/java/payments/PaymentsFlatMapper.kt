package payments

import app.wallet.state.WalletState
import app.wallet.sync.PaymentsPart
import app.wallet.sync.SyncManager
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** After the buy orders, the sell orders (PaymentsPart); a failed kind's state is the payments' result. */
class PaymentsFlatMapper(private val payments: PaymentsPart) : Function<WalletState, SingleSource<WalletState>> {
    override fun apply(state: WalletState): SingleSource<WalletState> =
        if (state is SyncManager.CategoryFailure) Single.just(state) else payments.sellOrders.run()
}
