/*
 * Saves the current epoch milliseconds as last sync time under the credential id.
 */
package renlelix.gateway

internal suspend fun RenleLixDataGateway.updateXdcLastSyncTime() {
    val chainId = gasPriceSource.getIdCredential()
    walletStore.updateLastSyncTime(chainId, System.currentTimeMillis())
}
