package loading

import app.exchange.jalveno.JalvenoFloatPriceEntity
import app.exchange.jalveno.JalvenoFullEntity
import app.payment.WalletTransferPresenter
import app.rx.ObservableUtil
import common.LoadState
import io.reactivex.rxjava3.core.Observable

/**
 * The float-rate details' event factory (app.payment.WalletTransferPresenter.getEventFactory): the load states the
 * presenter's detail store (swap.DetailStore, a store of the full float-rate entity) holds, as a stream.
 */
class ContentLoader(private val presenter: WalletTransferPresenter, private val kind: Int) :
    () -> Observable<LoadState<JalvenoFullEntity<JalvenoFloatPriceEntity>>> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Observable<LoadState<JalvenoFullEntity<JalvenoFloatPriceEntity>>> {
        val relay = presenter.transactionService.relay
        return ObservableUtil.observe(relay, relay) as Observable<LoadState<JalvenoFullEntity<JalvenoFloatPriceEntity>>>
    }
}
