/*
 * Handles clicks by type: 0 stops the browser page loading and feeds false to the
 * PermissionViewModel payload's stopAction, and any other type hands the PriceAlertsItem payload's
 * id to the AlertsAdapter's bindingFactory.
 */
package app.browser

import android.view.View
import app.alerts5.AlertsAdapter
import app.databinding.FragmentBrowserBinding
import app.notifications.PriceAlertsItem

class ClickListener(val type: Int, val target: Any, val payload: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when(type) {
            0 -> {
                ((target as BrowserFragment).binding!! as FragmentBrowserBinding).webView.stopLoading()
                (payload as PermissionViewModel).stopAction.getLocaleState().accept(false)
            }
            else -> {
                (target as AlertsAdapter).bindingFactory.invoke((payload as PriceAlertsItem).id)
            }
        }
    }

}
