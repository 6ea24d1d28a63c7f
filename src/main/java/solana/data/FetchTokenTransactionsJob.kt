/*
 * Delegates to gateway.getWallet(null) and returns its result unchanged.
 */
package solana.data

internal class FetchTokenTransactionsJob(
    private val gateway: SolanaDataGateway
) {

    suspend fun run() = gateway.getWallet(null)

}
