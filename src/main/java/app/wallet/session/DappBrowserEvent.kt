package app.wallet.session

import app.request.RequestPayload

/**
 * Browser event whose source is always Dapp_Browser.
 */
data class DappBrowserEvent(
    val id: String,
    override val request: RequestPayload,
    val chainId: String,
    val dappItem: Dapp,
    val eventType: RequestType
) :SourcedEvent(
    request = request,
    source = RequestSource.Dapp_Browser
)
