package app.tasks2

import action.Action
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.biometric.BiometricFragment
import androidx.biometric.BiometricPrompt
import app.R
import app.main.rx.CheckPinFragment

/**
 * kind selects the action; target must match the cast for that kind.
 */
class BiometricTask(
    val target: Any?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as PendingRegistry.PendingEntry).process()
            1 -> (target as Action).execute()
            else -> (target as CheckPinFragment).run {
                val prompt = biometricPrompt
                val title = requireContext().getString(R.string.biometric_fingerprint_title)
                val negativeButtonText = requireContext().getString(R.string.cancel_pin)

                // Validation runs before any fragment work, so a bad title or negative text throws
                // instead of showing a prompt.
                if (TextUtils.isEmpty(title)) throw IllegalArgumentException("Title must be set and non-empty.")
                // Authenticator value 0 is checked here and nowhere else in this method.
                if (!androidx.biometric.c_2.b(0)) {
                    throw IllegalArgumentException(
                        "Authenticator combination is unsupported on API " + Build.VERSION.SDK_INT
                                + ": " + 0.toString()
                    )
                }
                if (TextUtils.isEmpty(negativeButtonText)) {
                    throw IllegalArgumentException(
                        "Negative text must be set and non-empty."
                    )
                }
                // Result is discarded; this call has no effect.
                TextUtils.isEmpty(negativeButtonText)

                val promptInfo = BiometricPrompt.PromptInfo(title, negativeButtonText)

                // Shows the prompt through the BiometricFragment of the client fragment manager
                val clientManager = prompt.a
                if (clientManager == null) {
                    Log.e(
                        "BiometricPromptCompat",
                        "Unable to start authentication. Client fragment manager was null."
                    )
                } else if (clientManager.Q()) {
                    Log.e(
                        "BiometricPromptCompat",
                        "Unable to start authentication. Called after onSaveInstanceState()."
                    )
                } else {
                    val fragmentManager = prompt.a
                    // Reuses an existing BiometricFragment by tag so repeated calls never add a
                    // second one.
                    var fragment = fragmentManager.E("androidx.biometric.BiometricFragment") as BiometricFragment?
                    if (fragment == null) {
                        fragment = BiometricFragment()
                        val transaction = androidx.fragment.app.a_2(fragmentManager)
                        transaction.d(0, fragment, "androidx.biometric.BiometricFragment", 1)
                        // The fragment is committed and pending transactions executed at once, so
                        // fragment.activity can be read right after.
                        transaction.h(true, true)
                        fragmentManager.A(true)
                        fragmentManager.F()
                    }
                    val activity = fragment.activity
                    if (activity == null) {
                        Log.e("BiometricFragment", "Not launching prompt. Client activity was null.")
                    } else {
                        val viewModel = fragment.q
                        // Prompt info is replaced each call; the previous value of Y is cleared.
                        viewModel.X = promptInfo
                        viewModel.Y = null
                        if (fragment.T()) {
                            fragment.q.c0 = fragment.getString(2131951863)
                        } else {
                            fragment.q.c0 = null
                        }
                        // When the check returns non-zero, f0 is set and V() runs instead of a0(),
                        // so no prompt is shown through a0().
                        if (fragment.T() &&
                            androidx.biometric.h_2(androidx.biometric.h_2.c_2(activity)).a() != 0
                        ) {
                            fragment.q.f0 = true
                            fragment.V()
                        } else if (fragment.q.h0) {
                            // When h0 is set, showing is delayed by 600 ms instead of run at once.
                            fragment.e.postDelayed(BiometricFragment.g_2(fragment), 600L)
                        } else {
                            fragment.a0()
                        }
                    }
                }
            }
        }
    }
}
