/*
 * The fixed set of results that DeepLinkParser returns: objects carry no data, data classes carry
 * values taken from the URI or the extras, and Unknown covers unmatched input.
 */
package app.wallet3

sealed class DeepLinkAction {
    object Home : DeepLinkAction()
    data class ShowExchange(val fromAssetId: String, val toAssetId: String, val amount: String) : DeepLinkAction()
    data class ShowBuy(val fromFiat: String, val toAssetId: String, val amount: String) : DeepLinkAction()
    data class OpenLink(val url: String) : DeepLinkAction()
    data class WalletConnect(val url: String) : DeepLinkAction()
    data class ShowTransaction(val hash: String, val assetId: String) : DeepLinkAction()
    object PriceAlert : DeepLinkAction()
    object WalletAlert : DeepLinkAction()
    object Unknown : DeepLinkAction()
}
