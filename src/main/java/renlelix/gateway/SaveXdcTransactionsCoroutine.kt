package renlelix.gateway

import app.wallet11.XdcTransactionEntity
import renlelix.dao.toTransactionModel

/**
 * Every transaction is stored under the credential id the gas source (the credentials store) holds.
 */
internal suspend fun RenleLixDataGateway.saveXdcTransactions(transactions: List<XdcTransactionEntity>) {
    val chainId = gasPriceSource.getIdCredential()
    val models = transactions.map { it.toTransactionModel(chainId) }
    transactionStore.insertAll(models)
}
