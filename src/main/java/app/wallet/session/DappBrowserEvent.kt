/*
 * Request from the in-app dapp browser, tagged with the Dapp_Browser source.
 */
package app.wallet.session

import app.request.RequestPayload

data class DappBrowserEvent(
    val id: String,
    val request: RequestPayload,
    val chainId: String,
    val dappItem: Dapp,
    val eventType: RequestType
) :SourcedEvent(
    request,
    RequestSource.Dapp_Browser
)
