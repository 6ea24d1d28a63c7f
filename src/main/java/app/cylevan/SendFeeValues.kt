package app.cylevan

import app.fee4.CalculationResult
import app.fee4.FeeAmount
import app.wallet10.Wallet
import format.AmountFormat
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

/**
 * The fee of the send form as a number (RequestDispatcher kind 0): a known fee's amount as it is, a calculated fee
 * state's amount when it was worked out, zero while it is not.
 */
class FeeValueMapper : Function<Any, BigDecimal> {
    override fun apply(fee: Any): BigDecimal = when (fee) {
        is BigDecimal -> fee
        is CalculationResult<*> -> (fee.value as? FeeAmount)?.amount ?: BigDecimal.ZERO
        is FeeAmount -> fee.amount
        else -> BigDecimal.ZERO
    }

    companion object {
        @JvmField val INSTANCE = FeeValueMapper()
    }
}

/** The balance of the send form's wallet (RequestDispatcher kind 0). */
class BalanceValueMapper : Function<Any, BigDecimal> {
    override fun apply(wallet: Any): BigDecimal = (wallet as Wallet).balance

    companion object {
        @JvmField val INSTANCE = BalanceValueMapper()
    }
}

/**
 * What the send form's wallet can send at most (app.cylevan.SendViewModel's feeCalculator, RequestDispatcher kind 0):
 * its balance less the fee, never below zero, with the wallet's ticker; a new text for each change of the three.
 */
class SendFeeCalculator {
    fun combine(wallet: Observable<*>, fee: Observable<BigDecimal>, balance: Observable<BigDecimal>): Observable<String> =
        Observable.combineLatest(wallet, fee, balance) { w, f, b ->
            val left = (b - f).max(BigDecimal.ZERO)
            AmountFormat.formatNumber(left, false, 7) + " " + (w as Wallet).ticker
        }
}

/** R8's short name of onErrorReturnItem, as RequestDispatcher kind 0 calls it: [item] in place of an error. */
internal fun <T : Any> Observable<T>.l(item: T): Observable<T> = onErrorReturnItem(item)
