package balancemappers

import app.exchange4.AmountSendPresenter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal
import sendmessages.FieldState

/** A new balance: the entered amount is checked against it again (over the balance is invalid). [kind] 13: the amount-send screen. */
class BalanceMapper(private val presenter: AmountSendPresenter, private val kind: Int) : Function<BigDecimal, Observable<FieldState>> {
    override fun apply(balance: BigDecimal): Observable<FieldState> {
        val amount = presenter.sendStore.amount.value ?: BigDecimal.ZERO
        return Observable.just(if (amount > balance) FieldState.Invalid else FieldState.None)
    }
}
