/*
 * Bundles a connection request: an optional WalletConnect proposal, dapp, source and payload.
 */
package app.wallet.session

import app.request.RequestPayload
import com.reown.walletkit.client.Wallet

data class DappConectData(
    val sessionProposal: Wallet.Model.SessionProposal?,
    val dapp: Dapp?,
    val source: RequestSource,
    val data: RequestPayload?
)
