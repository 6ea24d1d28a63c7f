package app.cardano

import app.ada.TokenItem

/** Stores the token under the current credential id. */
internal suspend fun CardanoGateway.updateTokenJob(from: TokenItem) {
    // The token is tied to the credential current at call time, not one carried by the item.
    val credentialId = credentialRepository.currentCredentialId()
    val token = mappers.toTokenRecord(from, credentialId)
    tokenDao.update(token)
}
