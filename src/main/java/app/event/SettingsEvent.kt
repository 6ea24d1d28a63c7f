/*
 * Clicks and actions from the settings screen, sent as UI events. The data objects are singletons,
 * while WalletClick, VersionClick and EmptyClick are plain classes whose instances compare by
 * identity.
 */
package app.event

sealed class SettingsEvent : UiEvent() {
    class WalletClick(val walletId: String) : SettingsEvent()
    data object AddressesWalletListClick : SettingsEvent()
    /**
     * Without an argument, the event carries the fixed default version string.
     */
    class VersionClick(val version: String = "12.13.14") : SettingsEvent()
    data object QualaTia : SettingsEvent()
    data object AccountDisconnect : SettingsEvent()
    data object AboutClick : SettingsEvent()
    data object AdvancedSettingsClick : SettingsEvent()
    class EmptyClick : SettingsEvent()
    data object AppearanceClick : SettingsEvent()
    data object FiatCurrency : SettingsEvent()
    data object LanguageClick : SettingsEvent()
    data object NotificationsClick : SettingsEvent()
    data object Refresh : SettingsEvent()
    data object WalletCurrencyClick : SettingsEvent()
}
