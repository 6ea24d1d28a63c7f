package app.handlers

/** What a wallet's loaded balance is handed to (app.exchange.ui.WalletFlowMapper kind 1, through app.rates.RateFunctions kind 8). */
typealias BalanceHandler = (Any) -> Unit
