/*
 * Returns the first wallet, calling createWallet only when none exist.
 */
package app.ton.data

import app.ton2.TonWallet

suspend fun TonDataGateway.getOrCreateWallet(): TonWallet {
    val existing = getWallets().firstOrNull()
    return existing ?: createWallet(null, 999)
}
