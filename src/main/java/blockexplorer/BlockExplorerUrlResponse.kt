package blockexplorer

import kotlinx.serialization.Serializable

/** The backend's explorer link: none when the asset's network has no explorer. */
@Serializable
class BlockExplorerUrlResponse(val url: String? = null)
