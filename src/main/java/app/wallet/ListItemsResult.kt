package app.wallet

import app.assets.AssetListItem

/** One page of asset rows and whether a further page follows. */
data class ListItemsResult(
    val items: List<AssetListItem>,
    val hasNextPage: Boolean
)
