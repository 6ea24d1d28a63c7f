package app.settings.security

import app.event.UiEvent
import backup2.SecurityWalletBackupFragment
import io.noone.androidwallet.ui.settings.limits.LimitsFragment
import navigation.openScreen
import ui.fragment.Message

/**
 * Opens the screen of a security row that the security screen handles itself; any other message goes on up the
 * MessageRouter chain (the PIN row and Back are the activity's).
 */
object SecurityRowScreens {

    fun open(fragment: SecurityFragment, message: Message): Boolean {
        when (message) {
            // Daily limit: the limits screen over the security screen.
            UiEvent.LimitsSettingsClick -> fragment.requireActivity().supportFragmentManager.openScreen(LimitsFragment())
            // Backup: the backup screen (the recovery phrase behind the PIN, the Google Drive backup).
            UiEvent.BackupSettings -> fragment.requireActivity().supportFragmentManager.openScreen(SecurityWalletBackupFragment())
            else -> return false
        }
        return true
    }
}
