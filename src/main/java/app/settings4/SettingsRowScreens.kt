package app.settings4

import app.event.SettingsEvent
import app.event.UiEvent
import app.event.WalletConnectAction
import app.settings.security.SecurityFragment
import appearance.AppearanceFragment
import navigation.openScreen
import app.logout.LogoutFragment
import models.BackupTarget
import session2.SessionsFragment
import ui.fragment.Message

/**
 * Opens the screen of a settings row that the settings screen handles itself; any other message goes on up the
 * MessageRouter chain (About, Currency and Feedback are the activity's).
 */
object SettingsRowScreens {

    fun open(fragment: SettingsFragment, message: Message): Boolean {
        when {
            // Exit: the logout confirmation.
            message is UiEvent.BackupSelected && message.target == BackupTarget.DELETE_ACCOUNT ->
                LogoutFragment().show(fragment.childFragmentManager, "LogoutFragment")
            // Theme: the appearance screen over the tabs.
            message == SettingsEvent.AppearanceClick ->
                fragment.requireActivity().supportFragmentManager.openScreen(AppearanceFragment())
            // Security: the security screen (security level, PIN, backup, biometrics, daily limit).
            message == UiEvent.SecuritySettingsClick ->
                fragment.requireActivity().supportFragmentManager.openScreen(SecurityFragment())
            // The Privacy row (ListItem.Placeholder): the WalletConnect sessions screen over the tabs.
            message == WalletConnectAction.WcSessions ->
                fragment.requireActivity().supportFragmentManager.openScreen(SessionsFragment())
            // The connect row (ListItem.Spacer): the account-connect screen over the tabs.
            message == SettingsEvent.QualaTia ->
                fragment.requireActivity().supportFragmentManager.openScreen(io.noone.account_connect.ui.QualaTiaFragment())
            // The connected account's row (ListItem.Empty): the account is disconnected; the connect row shows again.
            message == SettingsEvent.AccountDisconnect ->
                io.noone.androidwallet.App.appComponent.dataStoreGatewayProvider.get().setConnectedAccountLogin("")
            else -> return false
        }
        return true
    }
}
