/*
 * Maps each Unit event to the fixed digit string "5" for pin entry.
 */
package app.pin

import io.reactivex.rxjava3.functions.Function

/*
    Pin Numeric Input
 */
object PinDigitFive: Function<Unit, String> {
    override fun apply(it: Unit): String = "5"
}
