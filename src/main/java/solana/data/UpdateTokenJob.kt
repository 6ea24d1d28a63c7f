/*
 * Stores one token for the account id from credentialDao: it wraps the token in a singleton
 * collection, maps that to entities and upserts the first one.
 */
package solana.data

import app.shimmer.CollectionUtils
import app.transaction4.SolanaToken

class UpdateTokenJob(private val gateway: SolanaDataGateway, private val token: SolanaToken) {
    suspend fun run() {
        val accountId = gateway.credentialDao.getIdCredential()
        val entityList = gateway.transactionEntityMapper.toEntityList(accountId, CollectionUtils.wrapSingleton(token))
        // If the mapper returned an empty list, first() would throw NoSuchElementException.
        gateway.solanaTokenDao.upsertSolanaToken(entityList.first())
    }
}
