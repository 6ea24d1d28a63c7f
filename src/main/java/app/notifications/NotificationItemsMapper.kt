package app.notifications

import app.alerts2.NotificationItemEntity
import app.alerts2.WalletKind
import app.domain.entities.PaginationEntity
import app.gateway.NotificationGateway
import app.media.ImageUrls
import app.model4.PaginationResponseModel
import app.notifications.model.NotificationItemResponseModel
import io.reactivex.rxjava3.functions.Function
import org.joda.time.DateTime

/**
 * A page of the wallet's notifications (wallets/{id}/notifications) as NotificationGateway hands it
 * on: each row's kind from its backend type, its ISO times as dates, its icons as image urls; the
 * row's message is the title and its description the text. [kind] is the number the gateway's
 * call passes (6, its notifications page); every page is mapped alike.
 */
class NotificationItemsMapper(
    private val gateway: NotificationGateway,
    private val kind: Int,
) : Function<PaginationResponseModel<*>, PaginationEntity<NotificationItemEntity>> {

    override fun apply(page: PaginationResponseModel<*>): PaginationEntity<NotificationItemEntity> {
        val items = page.data.map { row ->
            row as NotificationItemResponseModel<*>
            NotificationItemEntity(
                seen = row.isSeen(),
                id = row.getId(),
                walletId = row.getWalletId(),
                type = WalletKind.values().firstOrNull { it.id == row.getType() } ?: WalletKind.GENERAL,
                metaData = row.getMetaData(),
                title = row.getMessage(),
                message = row.getDescription().orEmpty(),
                createdAt = DateTime(row.getCreatedAt()),
                updatedAt = DateTime(row.getUpdatedAt()),
                icons = row.getIcons().orEmpty().map { ImageUrls(it.getLightUrl(), it.getDarkUrl()) },
            )
        }
        return PaginationEntity(items, page.page, page.pageSize, page.total, page.totalPages)
    }
}
