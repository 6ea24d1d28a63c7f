package solana.data

import app.shimmer.CollectionUtils
import app.transaction4.SolanaToken
import app.wallet.mapper2.TransactionEntityMapper
import co.w_2

class UpdateTokenJob(private val gateway: SolanaDataGateway, private val token: SolanaToken) {
    suspend fun run() {
        val accountId = gateway.coinRateDao.currentAccountId()
        // Wraps the single token in a collection because the mapper only accepts lists.
        val entityList = TransactionEntityMapper.toEntityList(accountId, CollectionUtils.wrapSingleton(token))
        // Writes rows for the current account, read at run time, not at construction.
        gateway.transactionDao.updateToken(w_2.H(entityList))
    }
}
