/*
 * Unwraps an optional fee inside Rx chains; an absent value throws NullPointerException and fails
 * the stream.
 */
package app.rx3

import common.Optional as OptionalValue
import app.alerts2.Fee
import io.reactivex.rxjava3.functions.Function

object OptionalFeeExtractor : Function<OptionalValue<Fee>, Fee> {
        override fun apply(it: OptionalValue<Fee>) = it.value!!
    }
