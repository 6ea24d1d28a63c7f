package exchangeflows

import app.exchange4.AmountSendPresenter
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/** An exchange asked for: the selected wallet, once, to exchange from. [kind] 10: the amount-send screen. */
class ExchangeMapper(private val presenter: AmountSendPresenter, private val kind: Int) : Function<Any, Observable<Wallet>> {
    override fun apply(click: Any): Observable<Wallet> = presenter.sendStore.wallet.take(1)
}
