/*
 * Pairs an inbox notification with two nullable assets; as a data class, it compares all three
 * fields.
 */
package app.presentation

import base.BaseTransferCriteria
import app.alerts2.NotificationItemEntity
import inbox.item.InboxAssetModel

data class WalletInboxAssetModel(
    val notification: NotificationItemEntity,
    val firstAsset: InboxAssetModel?,
    val secondAsset: InboxAssetModel?
) : BaseTransferCriteria(14)
