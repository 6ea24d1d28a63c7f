package detailsui

import token.TokenInfo

/** What an asset's details screen shows (app.relay.socket.EventRouter builds it from wallet.AssetDetails). */
data class AssetDetailsUiState(
    val id: String,
    val symbol: String,
    val name: String,
    val ticker: String,
    val balance: String,
    val token: TokenInfo,
    val iconUrl: String?,
)
