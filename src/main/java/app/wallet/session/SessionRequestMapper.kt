/*
 * Converts chain-enable request data back into a sourced event for its origin: WalletConnect data
 * becomes a WalletConnect session request, and anything else becomes a dapp browser request.
 */
package app.wallet.session

import com.reown.android.Core
import com.reown.walletkit.client.Wallet

object SessionRequestMapper {
    fun toSessionRequest(data: EnableChainSessionRequestData): SourcedEvent {
        return if (data.source == RequestSource.Wallet_Connect) {
            // Null peer metadata stays null in the rebuilt request.
            val appMetaData = data.wcRequest.peerMetadata?.let { metadata ->
                Core.Model.AppMetaData(
                    description = metadata.description,
                    url = metadata.url,
                    icons = metadata.icons,
                    verifyUrl = metadata.verifyUrl,
                    redirect = metadata.redirect,
                    name = metadata.name,
                )
            }
            val request = data.wcRequest.request.let { request ->
                Wallet.Model.SessionRequest.JSONRPCRequest(
                    request.id,
                    request.method,
                    request.params
                )
            }
            // The event id is the JSON-RPC request id written in decimal.
            WalletConnectEvent(
                id = data.wcRequest.request.id.toString(),
                request = Wallet.Model.SessionRequest(
                    data.wcRequest.topic,
                    data.wcRequest.chainId,
                    appMetaData,
                    request
                )
            )
        } else {
            // Every non-WalletConnect source takes this branch; dapp must be set or the !! throws,
            // and a null chain id becomes an empty string.
            DappBrowserEvent(
                id = data.wcRequest.request.id.toString(),
                chainId = data.wcRequest.chainId ?: "",
                request = data.wcRequest.request,
                dappItem = data.dapp!!,
                eventType = RequestType.Request
            )
        }
    }
}
