/*
 * Records a biometric switch change. It logs a turn-on or turn-off analytics event that matches
 * the new state, then stores that state through the wallet settings gateway. Finally it writes a
 * debug log line under the settings_security tag.
 */
package app.settings.security

import app.alerts2.DefaultAnalyticEvent
import app.api3.TransactionRepository
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.logging.Logger2
import logging.Logger
import io.noone.androidwallet.ui.settings.security.SecurityViewModel

suspend fun biometricStateChangedCoroutine(viewModel: SecurityViewModel, isChecked: Boolean) {
    val tracker = viewModel.securityAnalytics
    if (isChecked) {
        tracker.analytics.trackEvent(DefaultAnalyticEvent("biometrics_turn_on"))
    } else {
        tracker.analytics.trackEvent(DefaultAnalyticEvent("biometrics_turn_off"))
    }
    viewModel.isBiometricEnabledUseCase.walletSettingsGateway.setBiometricEnabled(isChecked)
    Logger2.d("settings_security", "biometric status changed")
}
