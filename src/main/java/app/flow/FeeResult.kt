package app.flow

import java.math.BigDecimal

/**
 * A running fee total (app.text.FirebaseTokenFetcher.combine copies a previous total and adds an
 * amount and an EVM operation's fee to the copy). [add] changes this total and returns it.
 */
class FeeResult(var value: BigDecimal = BigDecimal.ZERO) {

    fun copy(): FeeResult = FeeResult(value)

    fun add(other: FeeResult): FeeResult {
        value = value.add(other.value)
        return this
    }
}
