/*
 * Normalizes a lock option: FOUR_DIGITS and PASS become SIX_DIGITS, and any other option becomes
 * SIX_DIGITS only in the CHANGE_PIN and CHANGE_PIN_REFRESH_BACKUP flows.
 */
package app.pin

import app.alerts2.LockOption
import io.reactivex.rxjava3.functions.Function

class PinLengthMapper(
    private val pinViewModel: PinViewModel
) : Function<LockOption, LockOption> {
    override fun apply(it: LockOption): LockOption {
        var p = it
        when (p) {
            LockOption.FOUR_DIGITS -> p = LockOption.SIX_DIGITS
            LockOption.PASS -> p = LockOption.SIX_DIGITS
            else -> {
                val isChangePin = pinViewModel.flow === PinScreen.Caller.CHANGE_PIN
                if (isChangePin || pinViewModel.flow === PinScreen.Caller.CHANGE_PIN_REFRESH_BACKUP) {
                    p = LockOption.SIX_DIGITS
                } else {
                    // E.g. SIX_DIGITS outside those two flows comes back unchanged.
                    return p
                }
            }
        }
        return p
    }
}
