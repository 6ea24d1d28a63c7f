/*
 * Writes the amount of a TokenAmounts, and its fee as minAda, into the held CardanoFee in place
 * and returns that builder. A source or builder of another type throws ClassCastException.
 */
package app.wallet.sync

import app.ada.TokenAmounts
import app.alerts2.Fee

class BuilderFeeAttacher<T : Any, R : Any>(
    private val builder: Fee
) : io.reactivex.rxjava3.functions.Function<T, R> {
    override fun apply(t: T): R {
        val value = t as TokenAmounts
        return (builder as Fee.CardanoFee).apply {
            amount = value.amount
            minAda = value.fee
        } as R
    }

}
