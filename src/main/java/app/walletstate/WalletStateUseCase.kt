package app.walletstate

/**
 * The wallet-state step of the send flow, handed to app.send.SendFlowUseCase beside the send form's state
 * (app.gateway.ServiceProvider2 kind 2); no line of the first commit calls a member of it.
 */
class WalletStateUseCase
