/*
 * One notification for a wallet: its seen flag, action type, response metadata, title and message
 * text, creation and update times, and icons.
 */
package app.alerts2

import app.media.ImageUrls
import app.notifications.model.BaseNotificationResponseModel
import org.joda.time.DateTime

data class NotificationItemEntity(
    val seen: Boolean,
    val id: String,
    val walletId: String,
    val type: UnreadStatusAction,
    val metaData: BaseNotificationResponseModel,
    val title: String,
    val message: String,
    val createdAt: DateTime,
    val updatedAt: DateTime,
    val icons: List<ImageUrls>
)
