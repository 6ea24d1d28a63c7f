/*
 * Routes a click to one of four unrelated owners, picked by the integer tag fixed at construction.
 * The owner is cast to the type that tag expects and one of its callbacks runs: tag 0 calls a
 * settings model's click lambda, tag 1 moves a browser WebView forward, tag 2 calls an empty-state
 * holder's add-asset listener, and any other tag calls an action-state holder. If the owner's type
 * does not match its tag, the cast throws ClassCastException.
 */
package exchange

import app.ui.adapters.EmptyViewHolder
import android.view.View
import brinovan.DappBrowserFragment
import app.statistic.ActionStateViewHolder
import io.noone.android.feature.dapp_browser.databinding.ScreenDappBrowserBinding as WebViewBinding

class ExchangeClickListener(@JvmField val owner: Any?, @JvmField val tag: Int) : View.OnClickListener {

    override fun onClick(clickedView: View) {
        when (tag) {
            0x01 -> {
                // Navigate forward in the WebView when the forward button is clicked
                (owner as DappBrowserFragment).run {
                    // The binding is forced non-null, so a click that arrives after the binding is
                    // cleared throws.
                    if ((binding!! as WebViewBinding).webView.canGoForward()) {
                        (binding!! as WebViewBinding).webView.goForward()
                    }
                }
            }
            0x00 -> {
                // Handle the action when the settings button is clicked
                (owner as ExchangeSettingsBaseModel).run {
                    // A null lambda fails the way an unset lateinit property would.
                    val listener = onSettingsClickListener
                        ?: throw UninitializedPropertyAccessException("lateinit property onSettingsClickListener has not been initialized")
                    listener.invoke()
                }
            }
            0x02 -> {
                (owner as EmptyViewHolder).run {
                    listener.onAddAssetClick()
                }
            }
            else -> {
                // Handle the action for any other tag
                (owner as ActionStateViewHolder).run {
                    listener.onGoalActionClick()
                }
            }
        }
    }

}
