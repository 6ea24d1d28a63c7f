/*
 * Picks the keyboard button from the current PIN and the biometric flag. An empty PIN, with
 * biometrics enabled and not locked, yields FACE or FINGERPRINT by resolved type. A non-empty PIN
 * yields BACKSPACE, and anything else yields NOTHING. For example, "12" gives BACKSPACE whatever
 * the flag, and "" with the flag false gives NOTHING.
 */
package app.main.rx

import app.util.AppUtils
import io.reactivex.rxjava3.functions.BiFunction

class PinInputStateCombiner(private val owner: PinController) : BiFunction<String, Boolean, PinController.ButtonType> {

    override fun apply(pin: String, biometricEnabled: Boolean): PinController.ButtonType {
        return if (pin.length == 0 && biometricEnabled && !PinController.isBiometricLocked(owner)) {
            when (AppUtils.resolveBiometricType(owner.biometricProvider.manager.supportedTypes()).ordinal) {
                0, 2 -> {
                    PinController.ButtonType.FACE
                }

                1, 3 -> {
                    PinController.ButtonType.FINGERPRINT
                }

                4 -> {
                    PinController.ButtonType.NOTHING
                }

                else -> throw NoWhenBranchMatchedException()
            }
        } else if (pin.length > 0) {
            PinController.ButtonType.BACKSPACE
        } else {
            PinController.ButtonType.NOTHING
        }
    }
}
