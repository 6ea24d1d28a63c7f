/*
 * A single shared placeholder item of type BALANCE_ALERT_LOADER that matches as the same item only
 * with itself.
 */
package app.notifications

import app.alerts5.AlertItem
import app.alerts5.AlertItemType
import app.list.LoadingItemModel
import app.list.Typed

object BalanceAlertLoader : AlertItem(0) {
    override val content: Typed get() = AlertItemType.BALANCE_ALERT_LOADER
    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean =
        newItem is BalanceAlertLoader
}
