package app.settings2

import app.analytics2.AnalyticsProperty
import io.reactivex.rxjava3.functions.Function

/**
 * The user properties the start screen reports (the settings branch, kind 6, of the merged class
 * app.wallet.request.CompositeStepHandler): only theme and notification permission come from
 * settings; remaining fields are fixed values.
 */
class AnalyticsPropertyMapper(val appSettings: AppSettings) : Function<Any, AnalyticsProperty> {

    override fun apply(t: Any): AnalyticsProperty {
        val themeName = AppSettings.getThemeName(appSettings)
        val canPostNotifications = AppSettings.canPostNotifications(appSettings)
        return AnalyticsProperty(
            userId = "",
            appearance = themeName,
            pushSystemEnabled = canPostNotifications,
            pushTransactionsEnabled = false,
            assetsCount = 0,
            backupMade = false,
            balanceVisibility = "hidden",
            balanceAboveZero = false
        )
    }
}
