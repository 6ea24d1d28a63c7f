package app.exchange.binding

import app.eltetro.DetailsPresenter
import app.eltetro.OrderSubmitMapper
import app.eltetro.ResultHandler
import app.eltetro.WalletResultMapper
import common.ConfigState
import io.reactivex.rxjava3.functions.Consumer

/**
 * Kind 8: a confirm click of the fixed-rate exchange details (app.eltetro.DetailsPresenter) makes the order at the
 * quote: the option's received wallet (mapper.getWalletId) goes through the first commit's order steps
 * (WalletResultMapper, PriceLoader, OrderSubmitMapper), and ResultHandler stores the order and signals the screen;
 * a failure is shown as the screen's error. (The presenter's completion step, SwapActionHandler kind 7, is the fee
 * estimate each loaded quote runs through, not the order.)
 */
class PriceAlertRvModelMapper(private val presenter: DetailsPresenter, private val kind: Int) : Consumer<Unit> {
    override fun accept(click: Unit) {
        when (kind) {
            8 -> presenter.disposables.add(
                presenter.analytics.observeAllWallets().firstOrError()
                    .map { all -> all.firstOrNull { it.id == presenter.mapper.getWalletId }?.let { ConfigState.SwapReady(it) } ?: ConfigState.SwapIdle }
                    .flatMap(WalletResultMapper(presenter))
                    .flatMap(OrderSubmitMapper(presenter))
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(ResultHandler(presenter), { presenter.errors.accept(app.errors.ErrorMessage) })
            )
            else -> throw IllegalStateException("PriceAlertRvModelMapper kind $kind")
        }
    }
}
