package app.domain.model

import app.domain.entities.PaginationEntity
import app.presentation.WalletInboxNotificationModel

/** A page of the notifications tab: the rows with their asset's image (ItemWithImageAltMapper), as the gateway pages them. */
typealias InboxPage = PaginationEntity<WalletInboxNotificationModel>
