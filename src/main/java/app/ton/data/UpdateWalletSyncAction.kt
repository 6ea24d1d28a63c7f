/*
 * Sets the last sync time of the wallet row keyed by the signed-in credential's id.
 */
package app.ton.data

class UpdateWalletSyncAction(
    private val gateway: TonDataGateway,
    private val lastSyncTime: Long
) {
    suspend fun execute() {
        val walletUid = gateway.credentialDao.getIdCredential()
        gateway.walletStore.updateLastSync(walletUid, lastSyncTime)
    }
}
