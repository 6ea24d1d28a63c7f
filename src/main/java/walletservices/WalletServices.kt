package walletservices

import app.wallet10.Wallet

// The wallet services the amount-send screen (app.exchange4.AmountSendPresenter) is handed.

/** The user's wallets by id. */
interface WalletService {
    /** The wallet with [walletId]; throws when there is none. */
    suspend fun findWallet(walletId: String): Wallet
}

/** Converts amounts between coin and fiat. */
interface AmountConverter {
    /** The wallets the amounts are read from (app.wallet.litecoin.LitecoinActionHandler kind 12 reloads the chosen wallet). */
    val walletsRepository: wallets.WalletsRepository
}

/** Reads a scanned code; the screen's steps call no member yet. */
interface QrScanner

/** Checks a send before it goes: the send form's store it reads the wallet and the amount from (app.erc20.send.MultiFunctionAdapter kind 14). */
interface ValidationChecker {
    val repository: app.exchange4.SendStore
}
