/*
 * Maps each click to the ButtonType currently in keyboardButton; that relay must already hold a
 * value.
 */
package app.main.rx

import io.reactivex.rxjava3.functions.Function

class PinStateProvider(private val owner: PinController) : Function<Unit, PinController.ButtonType> {
    override fun apply(clicked: Unit): PinController.ButtonType {
        return owner.keyboardButton.value as PinController.ButtonType
    }
}
