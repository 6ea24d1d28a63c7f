/*
 * Builds a WalletInboxAssetModel from a notification item and the image entries for its first two
 * assets, each converted separately through QuoteRepository.toInboxAssetModel.
 */
package app.domain.interactors

import app.alerts2.NotificationItemEntity
import app.presentation.WalletInboxAssetModel
import app.wallet10.ImagesUrlsEntity

class ItemWithImagePairMapper constructor(val converter: QuoteRepository) :
    (NotificationItemEntity, List<ImagesUrlsEntity>) -> WalletInboxAssetModel {

    override fun invoke(
        item: NotificationItemEntity,
        imagesById: List<ImagesUrlsEntity>
    ): WalletInboxAssetModel {

        // getOrNull avoids an out-of-range error when the item lists fewer than two assets; each
        // lookup keeps the first matching entry or passes null on.
        val first = imagesById.firstOrNull { imageUrl ->
            imageUrl.assetId == item.metaData.getAssets().getOrNull(0)
        }
        val second = imagesById.firstOrNull { imageUrl ->
            imageUrl.assetId == item.metaData.getAssets().getOrNull(1)
        }

        return WalletInboxAssetModel(
            item, QuoteRepository.toInboxAssetModel(first), QuoteRepository.toInboxAssetModel(second)
        )
    }
}
