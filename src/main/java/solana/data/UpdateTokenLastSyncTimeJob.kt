/*
 * Gets the account id from credentialDao, then saves the timestamp as that token's last sync time,
 * matched by its contract address.
 */
package solana.data

import app.transaction4.SolanaToken

class UpdateTokenLastSyncTimeJob(
    private val gateway: SolanaDataGateway,
    private val token: SolanaToken,
    private val timestamp: Long
) {
    suspend fun run() {
        val accountId = gateway.credentialDao.getIdCredential()
        gateway.solanaTokenDao.updateLastSyncTime(accountId, timestamp, token.contractAddress)
    }
}
