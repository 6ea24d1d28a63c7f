/*
 * Bundles the Litecoin gateway with the send state for a send request.
 */
package app.wallet.litecoin

import app.exchange4.SendState
import app.wallet2.WalletRepository as LitecoinGateway

class LitecoinSendContext(
    val litecoinGateway: LitecoinGateway,
    val sendRepository: SendState
)
