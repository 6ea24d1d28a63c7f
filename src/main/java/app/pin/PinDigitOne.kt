/*
 * Maps each Unit event to the fixed digit string "1" for pin entry.
 */
package app.pin

import io.reactivex.rxjava3.functions.Function

object PinDigitOne: Function<Unit, String> {
    override fun apply(it: Unit): String = "1"
}
