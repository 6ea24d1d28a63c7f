package alert

import app.alerts2.NotificationEntity

/** A price alert as its editor fills it in: the price it fires at and how it notifies. */
data class PriceAlertModel(
    val targetPrice: String,
    val condition: NotificationEntity,
)
