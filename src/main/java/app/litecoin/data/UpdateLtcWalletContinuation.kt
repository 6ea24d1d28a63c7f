package app.litecoin.data

import app.bitcoin.LtcWallet
import mapper.toWalletEntity

suspend fun LtcDataGateway.updateLtcWallet(
    walletUpdate: LtcWallet
) {
    val legacyId = walletStore.getLegacyId()
    // Maps the update into an entity keyed by the current legacy id.
    val updateLtcWallet = toWalletEntity(legacyId, walletUpdate)
    addressCache.updateWallet(updateLtcWallet)
}
