package app.presentation

import app.alerts2.NotificationItemEntity
import inbox.item.InboxAssetModel

/** A price-alert notification with the image of its asset (null when the asset has no stored logo). */
class CurrencyInboxAssetModel(
    val asset: NotificationItemEntity,
    val image: InboxAssetModel?,
)
