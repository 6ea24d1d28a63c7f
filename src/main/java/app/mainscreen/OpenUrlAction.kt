/*
 * If a SendFragment is found under its class-name tag, the command is cast to
 * SendEmptyAddressEvent and its address is emitted on that fragment presenter's qrRelay. If no
 * such fragment exists, nothing happens and the command is never cast.
 */
package app.mainscreen

import app.pm.emit
import app.event.WalletSendEvent as ScanEvent
import app.exchange4.SendFragment
import app.exchange4.presenter
import ui.fragment.Message as ScreenCommand
import io.noone.androidwallet.ui.mainscreen.MainActivity

class OpenUrlAction(
    private val activity: MainActivity,
    private val urlEvent: ScreenCommand
) : () -> Unit {
    override fun invoke() {
        (activity
            .supportFragmentManager
            .findFragmentByTag(SendFragment::class.java.name) as? SendFragment)
            ?.let { fragment ->
                fragment.presenter.qrRelay emit (urlEvent as ScanEvent.SendEmptyAddressEvent).address
            }
    }
}
