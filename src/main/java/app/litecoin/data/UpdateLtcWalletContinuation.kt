/*
 * Converts a wallet to an entity keyed by the credential id and saves it through walletDao.update.
 */
package app.litecoin.data

import app.bitcoin.LtcWallet
import app.litecoin.mapper.LtcWalletEntityMapper.toEntity

suspend fun LtcDataGateway.updateLtcWallet(
    walletUpdate: LtcWallet
) {
    val legacyId = credentialDao.getIdCredential()
    val updateLtcWallet = toEntity(legacyId, walletUpdate)
    walletDao.update(updateLtcWallet)
}
