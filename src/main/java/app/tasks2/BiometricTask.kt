/*
 * Runs one of three actions chosen by kind against an untyped target: processing a pending
 * registry entry, executing an Action, or showing the biometric prompt for a CheckPinFragment. The
 * target is cast to the type that kind implies, so a mismatch throws ClassCastException.
 */
package app.tasks2

import action.Action
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.biometric.BiometricPrompt
import app.R
import app.main.rx.CheckPinFragment

class BiometricTask(
    val target: Any?,
    val kind: Int,
) : Runnable {

    override fun run() {
        // Only 0 and 1 delegate; every other value, negatives included, takes the prompt branch.
        when (kind) {
            0 -> (target as PendingRegistry.PendingEntry).process()
            1 -> (target as Action).execute()
            else -> (target as CheckPinFragment).run {
                // biometricPrompt must already be set; if it is null, the later !! throws
                // NullPointerException.
                val prompt = biometricPrompt
                val title = requireContext().getString(R.string.biometric_fingerprint_title)
                val negativeButtonText = requireContext().getString(R.string.cancel_pin)

                // Both strings are checked first, so an empty resource fails with a clear message
                // before PromptInfo is built.
                if (TextUtils.isEmpty(title)) throw IllegalArgumentException("Title must be set and non-empty.")
                if (TextUtils.isEmpty(negativeButtonText)) {
                    throw IllegalArgumentException(
                        "Negative text must be set and non-empty."
                    )
                }
                TextUtils.isEmpty(negativeButtonText)

                val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(title)
                    .setNegativeButtonText(negativeButtonText)
                    .build()

                // Shows the prompt through the BiometricFragment of the client fragment manager
                // (the served library's authenticate, which the first commit held inlined).
                prompt!!.authenticate(promptInfo)
            }
        }
    }
}
