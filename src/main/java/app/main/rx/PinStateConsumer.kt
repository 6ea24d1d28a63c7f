/*
 * Pushes each received ButtonType into owner's keyboardButton relay unchanged.
 */
package app.main.rx

import io.reactivex.rxjava3.functions.Consumer

class PinStateConsumer(private val owner: PinController) : Consumer<PinController.ButtonType> {
    override fun accept(buttonType: PinController.ButtonType) {
        owner.keyboardButton.accept(buttonType)
    }
}
