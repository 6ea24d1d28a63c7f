package app.send

import app.exchange4.SendState
import app.walletstate.WalletStateUseCase

/**
 * The send flow's use case as app.gateway.ServiceProvider2 kind 2 builds it: the send form's state and the wallet-state
 * step; no line of the first commit calls a member of it beyond these.
 */
class SendFlowUseCase(
    val sendRepository: SendState,
    val walletStateUseCase: WalletStateUseCase,
)
