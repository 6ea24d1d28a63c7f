package presentation

import app.alerts2.BalanceAlert
import app.bundle.formatDecimal
import app.notifications.BalanceAlertsItem
import io.noone.androidwallet.R
import resources.ResourcesRepository

/**
 * A balance alert of the alert list as its row: its target ("<fiat symbol> <price>", the price with thousands
 * separators), for one asset or with the number of assets it watches.
 */
class BalanceAlertRvModelMapper(val resources: ResourcesRepository) {
    fun map(alert: BalanceAlert): BalanceAlertsItem {
        val item = alert.alertItemEntity
        val amount = resources.getString(R.string.amount_with_symbol, item.fiatSymbol, formatDecimal(item.targetPrice, true, false, 0, 14))
        val size = item.assets.size
        val text = if (size == 1) resources.getString(R.string.balance_alert_single, amount) else resources.getString(R.string.balance_alert_several, size, amount)
        return BalanceAlertsItem(item.id, text)
    }
}
