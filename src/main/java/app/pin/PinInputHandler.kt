package app.pin

import io.reactivex.rxjava3.functions.Function

/**
 * Adds one keypad digit to the PIN typed so far (app.analytics.MultiStepHandler kind 7, over
 * app.main.rx.PinController.pinRelay): the result is the entry with [digit] appended. [kind]: its
 * maker's number.
 */
class PinInputHandler(private val digit: String, val kind: Int) : Function<String, String> {
    override fun apply(current: String): String = current + digit
}
