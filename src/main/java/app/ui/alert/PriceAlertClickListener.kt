package app.ui.alert

import android.view.View
import app.alerts.settings.AlertSettingsPriceWithImageRvModel

/**
 * A tap on a price alert row of the alert settings list (alertui.AlertClickListener's kind 0, moved
 * here): hands the alert's id to the adapter's listener.
 */
internal class PriceAlertClickListener(
    private val adapter: AlertAdapter,
    private val item: AlertSettingsPriceWithImageRvModel
) : View.OnClickListener {
    override fun onClick(view: View?) {
                val alertAdapter = adapter
                val alertModel = item
                alertAdapter.backListener.invoke(alertModel.id)
    }
}
