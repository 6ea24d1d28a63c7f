/*
 * Sets the wallet sync time for the account id from credentialDao to the given timestamp.
 */
package solana.data

class UpdateWalletLastSyncTimeJob(private val gateway: SolanaDataGateway, private val timestamp: Long) {
    suspend fun run() {
        val accountId = gateway.credentialDao.getIdCredential()
        gateway.solanaWalletDao.updateSyncTime(accountId, timestamp)
    }
}
