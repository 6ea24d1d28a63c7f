package securitystate

import io.reactivex.rxjava3.functions.BiFunction
import security.SecuritySettingsViewModel

/** The security screen's rows: whether a PIN is set and whether biometrics unlock. */
data class SecurityState(val pinSet: Boolean, val biometricEnabled: Boolean)

/** Pairs the PIN state with the biometric state (app.cylevan.RequestDispatcher's last kind). */
class SecurityStateCombiner(private val viewModel: SecuritySettingsViewModel) : BiFunction<Boolean, Boolean, SecurityState> {
    override fun apply(pinSet: Boolean, biometricEnabled: Boolean) = SecurityState(pinSet, biometricEnabled)
}
