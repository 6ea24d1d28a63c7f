package dappconnect

import com.reown.walletkit.client.Wallet

/** What the dapp-connect screen ends with: the proposal approved (a session settled on [topic]) or refused. */
sealed class DappConnectEvent {
    data class Approved(val proposal: Wallet.Model.SessionProposal, val topic: String?) : DappConnectEvent()
    data class Rejected(val proposal: Wallet.Model.SessionProposal) : DappConnectEvent()
}
