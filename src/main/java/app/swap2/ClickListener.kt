/*
 * Turns a view click into one of five actions picked by type, casting target to the class that
 * action needs. Any type other than 0 to 3 dismisses an OptionsSheet, and a target of another
 * class throws ClassCastException.
 */
package app.swap2

import android.view.View
import binding.WebViewBinding
import browser.WebViewFragment
import dialogs.ConfirmDialog
import items.ItemView
import sheets.OptionsSheet
import state.Actions

// The type selects which click action this instance performs.
class ClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> Actions.send(Unit, ((target as SwapFragment).obtainViewModel() as SwapViewModel).buyClicks)
            1 -> (target as ConfirmDialog).onConfirm.invoke()
            2 -> {
                val fragment = target as WebViewFragment
                // Goes back only when the web view has history; otherwise the click does nothing.
                if ((fragment.binding!! as WebViewBinding).webView.canGoBack()) (fragment.binding!! as WebViewBinding).webView.goBack()
            }
            3 -> (target as ItemView).onClick.invoke()
            else -> (target as OptionsSheet).listener.onDismiss()
        }
    }
}
