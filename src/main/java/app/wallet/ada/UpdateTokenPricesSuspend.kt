/*
 * Fetches the price for one token from walletRepository and then saves it.
 */
package app.wallet.ada

import app.ada.CardanoToken

internal suspend fun AdaWalletSync.updateTokenPrices(token: CardanoToken) {
    val price = walletRepository.fetchPrice(token)
    walletRepository.savePrice(price)
}
