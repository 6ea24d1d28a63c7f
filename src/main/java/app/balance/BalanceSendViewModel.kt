package app.balance

import wallets.WalletsRepository

/** The wallets whose balances app.exchange.ui.WalletFlowMapper kind 1 loads, each by its id. */
class BalanceSendViewModel(val walletRepository: WalletsRepository)
