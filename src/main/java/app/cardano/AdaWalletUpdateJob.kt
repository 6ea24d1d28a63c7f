package app.cardano

import app.ada.FixedFeeOption as AdaWalletItem

/** Stores the wallet under the current credential id. */
internal suspend fun CardanoGateway.updateAdaWalletJob(from: AdaWalletItem) {
    val credentialId = credentialRepository.getIdCredential()
    // The record is keyed by whichever credential is current when this runs, not by the item.
    walletDao.updateWallet(mappers.toAdaWallet(from, credentialId))
}
