package app.alertsettings

import app.list.Typed

/**
 * Row kinds the alert settings list (app.ui.alert.AlertAdapter) adds to the alert rows: [getType] is
 * the RecyclerView view type its onCreateViewHolder builds a holder for (7 = the icon card, 8 = the
 * small text row).
 */
enum class AlertSettingsViewType(private val type: Int) : Typed {
    PRICE_ALERT_WITH_IMAGE(7),
    SMALL_TITLE(8);

    override fun getType(): Int = type
}
