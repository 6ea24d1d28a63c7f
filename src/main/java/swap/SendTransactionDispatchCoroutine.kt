package swap

import app.wallet10.Wallet
import chain.WalletIdMapper

/**
 * Fetches the nonce for the wallet's chain ID and the quote address. A null address throws
 * NullPointerException.
 */
suspend fun SendExchangeInteractor.sendTransactionDispatchCoroutine(fromWallet: Wallet, quoteAddress: String?): Any? {
    val walletId = WalletIdMapper.chainIdOf(fromWallet)
    return accountRepository.getNonce(walletId, quoteAddress!!)
}
