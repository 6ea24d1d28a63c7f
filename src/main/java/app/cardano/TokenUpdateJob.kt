/*
 * Fetches the current credential id, maps the token into a record under that id, and runs only the
 * update on Dispatchers.IO.
 */
package app.cardano

import app.ada.CardanoToken as TokenItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Stores the token under the current credential id. */
internal suspend fun CardanoGateway.updateTokenJob(from: TokenItem) {
    val credentialId = credentialRepository.getIdCredential()
    val token = mappers.toTokenRecord(from, credentialId)
    withContext(Dispatchers.IO) { tokenDao.updateToken(token) }
}
