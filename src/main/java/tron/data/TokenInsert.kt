/*
 * Stores TRC20 token rows for the signed-in credential. The credential id turns the token list
 * into session rows, which a coroutine then inserts on the IO dispatcher.
 */
package tron.data

import app.transactions2.Trc20Token
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import tron.token.dao.InsertWalletsCoroutine
import kotlinx.coroutines.withContext

suspend fun insertTokens(gateway: TronDataGateway, tokens: List<Trc20Token?>) {
    // The signed-in credential's id keys the stored token rows.
    val nextId = gateway.credentialDao.getIdCredential()
    val sessions = nextId.toSessionDtos(tokens)
    // The session rows are copied into a new ArrayList before being handed to the insert
    // coroutine, and this call suspends until the insert block finishes.
    withContext(Dispatchers.IO, InsertWalletsCoroutine(gateway.trc20TokenDao, ArrayList(sessions), null) as suspend CoroutineScope.() -> Unit)
}
