package walletchains

import app.exchange4.AmountSendPresenter
import io.reactivex.rxjava3.core.Observable

/** Max: the whole balance goes into the amount field. [kind] 7: the amount-send screen. */
class MaxAmountChain(private val presenter: AmountSendPresenter, private val kind: Int) : (Observable<Any>) -> Observable<*> {
    override fun invoke(clicks: Observable<Any>): Observable<*> = clicks
        .switchMapSingle { presenter.sendStore.balance().firstOrError() }
        .doOnNext { presenter.amountInput.textChanges.accept(it.stripTrailingZeros().toPlainString()) }
}

/** The wallet's info button: its screen is opened (AmountSendPresenter.WalletInfoConsumer). [kind] 7. */
class WalletInfoChain(private val presenter: AmountSendPresenter, private val kind: Int) : (Observable<Any>) -> Observable<*> {
    override fun invoke(clicks: Observable<Any>): Observable<*> =
        clicks.doOnNext { AmountSendPresenter.WalletInfoConsumer(presenter).accept(Unit) }
}
