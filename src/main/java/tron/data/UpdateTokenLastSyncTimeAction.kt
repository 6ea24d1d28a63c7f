package tron.data

import app.transactions2.Trc20Token

class UpdateTokenLastSyncTimeAction(
    private val gateway: TronDataGateway,
    private val token: Trc20Token,
    private val lastSyncTime: Long
) {

    /**
     * Stores the last sync time of the signed-in credential's token of the token's contract.
     */
    suspend fun execute() {
        val walletId = gateway.credentialDao.getIdCredential()

        gateway.trc20TokenDao.fetchHistory(
            credentialId = walletId,
            lastSyncTime = lastSyncTime,
            contract = token.contractAddress
        )
    }
}
