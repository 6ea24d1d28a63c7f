package app.wallet.repository

/**
 * The wallets the transaction details look a transaction's wallet up in (BaseTxDetailsPm's coinRepository; the
 * details' factory hands it the GetAllWalletsUseCase).
 */
typealias WalletRepository = app.wallet.balance.GetAllWalletsUseCase
