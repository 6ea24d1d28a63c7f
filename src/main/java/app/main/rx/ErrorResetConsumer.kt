package app.main.rx

import me.dmdev.rxpm.PresentationModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * On an error both biometric entry points are hidden rather than left stale.
 */
class ErrorResetConsumer(private val owner: PinController) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        PresentationModel.accept(owner.biometricButtonVisible, false)
        PresentationModel.accept(owner.keyboardButton, PinController.ButtonType.NOTHING)
    }
}
