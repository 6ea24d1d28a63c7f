/*
 * Maps each Unit event to the fixed digit string "0" for pin entry.
 */
package app.pin

import io.reactivex.rxjava3.functions.Function

object PinDigitZeroFallback : Function<Unit, String> {
    override fun apply(it: Unit): String = "0"
}
