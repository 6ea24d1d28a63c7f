/*
 * Copies a TokenAmounts' amount and its fee (as minAda) into the held CardanoFee and returns that
 * same builder, so every call changes one shared object.
 */
package app.wallet.sync

import app.ada.TokenAmounts
import app.alerts2.Fee

class BuilderFeeApplier<T : Any, R : Any>(
    private val builder: Fee
) : io.reactivex.rxjava3.functions.Function<T, R> {
    override fun apply(source: T): R {
        val unpackedSource = source as TokenAmounts
        return (builder as Fee.CardanoFee).apply {
            amount = unpackedSource.amount
            minAda = unpackedSource.fee
        } as R
    }
}
