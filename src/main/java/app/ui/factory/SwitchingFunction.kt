package app.ui.factory

import android.view.View
import app.browser.BrowserFragment

/**
 * One callback per kind; kind 5: the floating swap details' failed order (below); kind 6: the browser's controls-hidden flag (ShowBrowserModel.controlsHidden) hides or
 * shows the buttons under the page.
 */
class SwitchingFunction(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        5 -> {
            // The floating details' order was refused or came back empty (app.payment.TransferResultConsumer's other
            // command, app.payment.TransferFragment observes it): loading ends and the screen shows the error, as a failed load.
            value as Unit
            ((target as app.payment.TransferFragment).detailsPm as app.exchange.details.ExchangeDetailsPresenter<*>).onLoadError()
        }
        6 -> {
            val hidden = value as Boolean
            val binding = (target as BrowserFragment).binding
            val visibility = if (hidden) View.GONE else View.VISIBLE
            binding.permissionButton.visibility = visibility
            binding.openExternalButton.visibility = visibility
            binding.copyButton.visibility = visibility
            binding.refreshButton.visibility = visibility
        }
        else -> throw IllegalArgumentException("no SwitchingFunction of kind $kind")
    }
}
