/*
 * Suspends to fetch the Tron wallets from the controller's tronGateway.
 */
package app.wallet3

import app.transactions2.TronWallet

internal suspend fun AddTrc20TokenContinuation(controller: WalletController): List<TronWallet>? {
    return controller.tronGateway.getWallets()
}
