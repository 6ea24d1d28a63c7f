/*
 * Dispatches error values by classId. Index 0 draws the send sheet's error rows, index 1 sets or
 * clears the mnemonic field's warning, and any other index logs the value to ReceiveCryptoTracker.
 * A wrong receiver or value type throws ClassCastException.
 */
package app.cylevan

import app.analytics.AnalyticsParams
import app.analytics.ReceiveCryptoTracker
import app.ralsatec.RalsaTecFragment
import fee.CyleVanErrorModel
import io.noone.androidwallet.R

/**
 * Routes error values by classId; index 0 needs a CyleVanErrorModel and index 1 a Boolean.
 */
internal class ErrorCallback(
    val classId: Int,
    val receiver: Any,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (classId) {
            0 -> (receiver as CyleVanDialog).showErrorAvailableConfirm(p1 as CyleVanErrorModel)
            1 -> with(receiver as RalsaTecFragment) {
                if (p1 as Boolean) {
                    binding.tilMnemonic.setWarning(getString(R.string.native_warning))
                } else {
                    // Passing null removes the warning set for a true value.
                    binding.tilMnemonic.setWarning(null)
                }
            }
            else -> (receiver as ReceiveCryptoTracker).logChooseCrypto(p1 as AnalyticsParams)
        }
    }
}
