/*
 * Sends biometric availability to one of two controls, based on the lock option and the biometric
 * flag. With LockOption.PASS, it only shows or hides the separate biometric button. Otherwise, it
 * hides that button and sets the keyboard button to FACE, FINGERPRINT or NOTHING. Biometrics count
 * as enabled only when the flag is true and PinController.isBiometricLocked is false.
 */
package app.main.rx

import app.alerts2.LockOption
import app.util.AppUtils
import io.reactivex.rxjava3.functions.Consumer

class LockStateConsumer(
    private val owner: PinController
) : Consumer<Pair<LockOption, Boolean>> {
    override fun accept(lockAndBiometric: Pair<LockOption, Boolean>) {
        val lockOption: LockOption = lockAndBiometric.first
        val biometricEnabled: Boolean = lockAndBiometric.second
        val enabled: Boolean = biometricEnabled && !PinController.isBiometricLocked(owner)
        if (lockOption === LockOption.PASS) {
            owner.biometricButtonVisible.accept(enabled)
        } else {
            owner.biometricButtonVisible.accept(false)
            val buttonState = owner.keyboardButton

            if (enabled) {
                // Resolved type ordinals 0 and 2 give FACE, 1 and 3 give FINGERPRINT, and 4 gives
                // NOTHING; any other ordinal throws.
                when (AppUtils.resolveBiometricType(owner.biometricProvider.manager.supportedTypes()).ordinal) {
                    0, 2 -> buttonState.accept(PinController.ButtonType.FACE)
                    1, 3 -> buttonState.accept(PinController.ButtonType.FINGERPRINT)
                    4 -> buttonState.accept(PinController.ButtonType.NOTHING)
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                buttonState.accept(PinController.ButtonType.NOTHING)
            }
        }
    }
}
