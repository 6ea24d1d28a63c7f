package app.wallet.session

import app.request.RequestPayload
import com.valtatix.walletkit.client.b_2

/**
 * Connection proposal; WalletConnect supplies the proposal, the browser supplies the dapp.
 */
data class DappConectData(
    val sessionProposal: b_2.l_2?,
    val dapp: Dapp?,
    val source: RequestSource,
    val data: RequestPayload?
)
