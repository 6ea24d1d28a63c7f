/*
 * Combines a password and a biometric-enabled flag into one BiometricAvailabilityModel as an
 * RxJava BiFunction; the model receives only whether the password is empty, never the password
 * itself.
 */
package app.main.rx

import app.models.BiometricAvailabilityModel
import io.reactivex.rxjava3.functions.BiFunction as BiFunctionStep

object BiometricStateCombiner : BiFunctionStep<String, Boolean, BiometricAvailabilityModel> {
    override fun apply(password: String, isBiometricEnabledUseCase: Boolean): BiometricAvailabilityModel {
        return BiometricAvailabilityModel(
            password.isEmpty(),
            isBiometricEnabledUseCase
        )
    }
}
