/*
 * Builds a WalletInboxNotificationModel from a notification item and the image entry whose asset
 * id equals the item's first asset, converted through QuoteRepository.toInboxAssetModel.
 */
package app.domain.interactors

import app.alerts2.NotificationItemEntity
import app.presentation.WalletInboxNotificationModel
import app.wallet10.ImagesUrlsEntity

class ItemWithImageAltMapper constructor(val converter: QuoteRepository) :
    (NotificationItemEntity, List<ImagesUrlsEntity>) -> WalletInboxNotificationModel {

    override fun invoke(
        item: NotificationItemEntity,
        imagesById: List<ImagesUrlsEntity>
    ): WalletInboxNotificationModel {

        // When several entries share that asset id the first one wins; with no match a null entity
        // is handed to the converter.
        val imagesUrlsEntity = imagesById.firstOrNull { imageUrl ->
            imageUrl.assetId == item.metaData.getAssets().firstOrNull()
        }

        return WalletInboxNotificationModel(
            item, QuoteRepository.toInboxAssetModel(imagesUrlsEntity)
        )
    }
}
