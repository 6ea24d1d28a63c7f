/*
 * Holds an alert edit's amount text together with its notification entity.
 */
package alerts2

import app.alerts2.NotificationEntity

internal data class EditAlertModel(
    val amountInput: String,
    val notification: NotificationEntity
)
