/*
 * On any error, hides the biometric button and resets the keyboard button to NOTHING.
 */
package app.main.rx

import io.reactivex.rxjava3.functions.Consumer

class ErrorResetConsumer(private val owner: PinController) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        owner.biometricButtonVisible.accept(false)
        owner.keyboardButton.accept(PinController.ButtonType.NOTHING)
    }
}
