/*
 * Writes the given sync time through updateLastSyncTime, keyed by the current credential id.
 */
package app.bitcoincash.gateway

class UpdateWalletLastSyncTimeCoroutine(
    private val gateway: BitcoinCashDataGateway,
    private val syncTime: Long
) {
    suspend fun execute() {
        gateway.bchWalletDao.updateLastSyncTime(
            gateway.credentialDao.getIdCredential(),
            syncTime
        )
    }
}
