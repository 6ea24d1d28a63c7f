/*
 * Fetches the wallet's price from the price gateway and saves it before returning.
 */
package app.wallet.sync

import wallet.bitcoin2.BtcWallet

internal suspend fun btcWalletStoreContinuation(useCase: SyncBtcWalletUseCase, wallet: BtcWallet) {
    val walletUsdPrice = useCase.priceGateway.fetchPrice(wallet)
    useCase.priceGateway.savePrice(walletUsdPrice)
}
