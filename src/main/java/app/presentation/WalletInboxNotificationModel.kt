/*
 * Pairs an inbox notification with one nullable asset, passing 14 to BaseTransferCriteria.
 */
package app.presentation

import base.BaseTransferCriteria
import app.alerts2.NotificationItemEntity
import inbox.item.InboxAssetModel

class WalletInboxNotificationModel(
    val notification: NotificationItemEntity,
    val asset: InboxAssetModel?,
) : BaseTransferCriteria(14)
