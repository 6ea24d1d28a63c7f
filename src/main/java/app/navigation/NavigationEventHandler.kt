package app.navigation

import androidx.biometric.BiometricPrompt
import app.main.rx.CheckPinFragment
import io.noone.androidwallet.R
import io.reactivex.rxjava3.functions.Consumer

/**
 * The PIN check asks for the fingerprint or face: its biometric prompt is shown, the result coming back through the
 * prompt's callback (CheckPinFragment.onViewCreated). Kind 1 is the PIN check screen, the one kind made.
 */
class NavigationEventHandler(private val target: Any, private val kind: Int) : Consumer<Unit> {
    override fun accept(unit: Unit) {
        val fragment = target as CheckPinFragment
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(fragment.getString(R.string.biometric_fingerprint_title))
            .setNegativeButtonText(fragment.getString(R.string.cancel_pin))
            .build()
        fragment.biometricPrompt?.authenticate(promptInfo)
    }
}
