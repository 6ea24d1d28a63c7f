package tron.data

import app.transactions2.Trc20Token
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun insertTokens(gateway: TronDataGateway, tokens: List<Trc20Token?>) {
    // The current row count becomes the first id for the new sessions.
    val nextId = gateway.dao.count()
    val sessions = gateway.walletPairingHelper.toSessionDtos(nextId, tokens)
    withContext(Dispatchers.IO) {
        insertWalletsCoroutine(gateway.walletRepository, sessions)
    }
}
