/*
 * Unwraps an optional Tron fee, throwing NullPointerException when its value is null.
 */
package app.tron

import results.Optional
import app.alerts2.Fee
import functions.Function

internal object FeeResultMapper : Function<Optional<Fee.TronFee>, Fee.TronFee> {

    override fun apply(t: Optional<Fee.TronFee>) = t.value!!
}
