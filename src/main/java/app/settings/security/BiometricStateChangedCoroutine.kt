package app.settings.security

import app.alerts2.DefaultAnalyticEvent
import app.api3.TransactionRepository
import app.domain.interactors.PriceAlertAnalyticsTracker
import logging.Logger
import io.noone.androidwallet.ui.settings.security.SecurityViewModel

suspend fun biometricStateChangedCoroutine(viewModel: SecurityViewModel, isChecked: Boolean) {
    // Cast happens before logging, so a different tracker type fails before anything is saved.
    val tracker = viewModel.securityAnalytics.tracker as PriceAlertAnalyticsTracker
    if (isChecked) {
        tracker.analytics.logEvent(DefaultAnalyticEvent("biometrics_turn_on"))
    } else {
        tracker.analytics.logEvent(DefaultAnalyticEvent("biometrics_turn_off"))
    }
    (viewModel.setBiometricIsEnabledUseCase.repository as TransactionRepository).setBiometricEnabled(isChecked)
    Logger.d("settings_security", "biometric status changed")
}
