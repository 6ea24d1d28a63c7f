package renlelix.gateway

import app.wallet11.XdcTransactionEntity

/**
 * Every transaction is stored under the gas source's current chain id.
 */
internal suspend fun RenleLixDataGateway.saveXdcTransactions(transactions: List<XdcTransactionEntity>) {
    val chainId = gasPriceSource.getChainId()
    val models = transactions.map { it.toTransactionModel(chainId, rateMapper) }
    transactionStore.insertAll(models)
}
