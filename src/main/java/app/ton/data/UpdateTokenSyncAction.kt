/*
 * Records a token's last sync time under the signed-in credential's id and the token contract,
 * through the gateway's fiatRates.
 */
package app.ton.data

import app.ton2.TonToken

class UpdateTokenSyncAction(
    private val gateway: TonDataGateway,
    private val token: TonToken,
    private val lastSyncTime: Long
) {
    suspend fun execute() {
        val walletUid = gateway.credentialDao.getIdCredential()
        gateway.fiatRates.updateLastSyncTime(walletUid, lastSyncTime, token.contract)
    }
}
