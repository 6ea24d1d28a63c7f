/*
 * Builds a CurrencyInboxAssetModel from a notification item and the image entry whose asset id
 * equals the item's first asset, converted through QuoteRepository.toInboxAssetModel.
 */
package app.domain.interactors

import app.alerts2.NotificationItemEntity
import app.presentation.CurrencyInboxAssetModel
import app.wallet10.ImagesUrlsEntity

class ItemWithImageMapper constructor(val converter: QuoteRepository) :
    (NotificationItemEntity, List<ImagesUrlsEntity>) -> CurrencyInboxAssetModel {

    override fun invoke(
        item: NotificationItemEntity,
        imagesById: List<ImagesUrlsEntity>
    ): CurrencyInboxAssetModel {
        // When several entries share that asset id the first one wins; with no match a null entity
        // goes to the converter.
        val imagesUrlsEntity = imagesById.firstOrNull { imageUrl ->
            imageUrl.assetId == item.metaData.getAssets().firstOrNull()
        }
        return CurrencyInboxAssetModel(
            item, QuoteRepository.toInboxAssetModel(imagesUrlsEntity)
        )
    }
}
