/*
 * Handles a tap on the backup row by fetching the fragment's view model, logging the
 * account_security_click_backup analytics event, and then posting UiEvent.BackupSettings to the
 * view model's events.
 */
package app.settings.security

import android.view.View
import app.alerts2.DefaultAnalyticEvent
import app.event.UiEvent
import io.noone.androidwallet.ui.settings.security.SecurityViewModel

class BackupClickListener(private val fragment: SecurityFragment) : View.OnClickListener {
    override fun onClick(view: android.view.View) {
        val viewModel: SecurityViewModel = fragment.requireViewModel()
        viewModel.securityAnalytics.analytics
            .trackEvent(DefaultAnalyticEvent("account_security_click_backup"))
        viewModel.events.value = UiEvent.BackupSettings
    }
}
