package app.ton.data

import app.ton2.TonWallet

/**
 * Creates a wallet only when none is stored yet.
 */
suspend fun TonDataGateway.getOrCreateWallet(): TonWallet? {
    val existing = getWallet().value
    return existing ?: createWallet()
}
