/*
 * Handles a tap on the PIN row. It logs account_security_click_pin, then posts ChangePinClick
 * carrying isBiometricChecked, which BackupResultCombiner sets from the Google backup result.
 */
package app.settings.security

import android.view.View
import app.alerts2.DefaultAnalyticEvent
import app.event.UiEvent
import io.noone.androidwallet.ui.settings.security.SecurityViewModel

class SecurityClickListener(private val fragment: SecurityFragment) : View.OnClickListener {
    override fun onClick(view: android.view.View) {
        val viewModel: SecurityViewModel = fragment.requireViewModel()
        viewModel.securityAnalytics.analytics
            .trackEvent(DefaultAnalyticEvent("account_security_click_pin"))
        viewModel.events.value = UiEvent.ChangePinClick(viewModel.isBiometricChecked)
    }
}
