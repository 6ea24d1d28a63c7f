/*
 * Serves as one click listener for several screens, picking the action by the integer type: 0
 * reloads the browser's web view, 1 and 2 act on the security and swap models, and anything else
 * posts a backup click event.
 */
package app.browser

import android.view.View
import app.backup.BackupClickEvent
import app.databinding.FragmentBrowserBinding
import exchange2.ExchangeSwapBaseModel
import app.settings.SettingsEvent
import app.settings.security.SecurityFragment
import backup2.SecurityWalletBackupFragment
import io.noone.androidwallet.ui.settings.security.SecurityViewModel
import io.noone.androidwallet.ui.settings.security.backup.SecurityWalletBackupViewModel

class ActionClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Each type casts target to one fixed class, so a type paired with the wrong target throws
        // ClassCastException on click.
        when (type) {
            0 -> {
                ((target as BrowserFragment).binding!! as FragmentBrowserBinding).webView.reload()
            }
            1 -> ((target as SecurityFragment).viewModel as SecurityViewModel).commands.post(SettingsEvent.LimitsSettingsClick)
            2 -> (target as ExchangeSwapBaseModel).onSwapClickListener.invoke()
            else -> ((target as SecurityWalletBackupFragment).viewModel as SecurityWalletBackupViewModel).commands.post(BackupClickEvent)
        }
    }
}
