package payments

import app.wallet.state.WalletState
import app.wallet.sync.KindSource
import app.wallet.sync.PaymentsPart
import entity.SyncResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** After the buy orders, the sell orders (PaymentsPart); the payments' result. */
class PaymentsFlatMapper(private val payments: PaymentsPart) : Function<WalletState, SingleSource<SyncResult>> {
    override fun apply(state: WalletState): SingleSource<SyncResult> =
        Single.fromCallable { KindSource.check(state) }
            .flatMap { payments.sellOrders.run() }
            .map { KindSource.check(it); SyncResult.Payments as SyncResult }
}
