package app.analytics

/**
 * The device-side user properties of the analytics profile (app.wallet.ripple.WalletStateCombiner builds
 * AnalyticsProperty from them): [deviceId] gives the appearance (theme) set on the device, [appVersion]
 * whether the system lets the app post notifications.
 */
interface UserPropertiesProvider {
    fun deviceId(): String
    fun appVersion(): Boolean
}
