/*
 * Asks the gateway to save token transactions, passing null as the only argument.
 */
package solana.data

class SaveTokenTransactionsJob(private val gateway: SolanaDataGateway) {
    suspend fun run() = gateway.saveTokenTransactions(null)
}
