package tron.data

import app.transactions2.Trc20Token

class UpdateTokenLastSyncTimeAction(
    private val gateway: TronDataGateway,
    private val token: Trc20Token,
    private val lastSyncTime: Long
) {

    /**
     * The token's contract address is passed as the forceNetwork argument, with the wallet id as
     * user id.
     */
    suspend fun execute() {
        val walletId = gateway.transactionDao.getLatestBlockHeight()

        gateway.walletRepository.fetchHistory(
            userId = walletId,
            fromTimestamp = lastSyncTime,
            forceNetwork = token.contractAddress
        )
    }
}
