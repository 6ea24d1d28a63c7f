/*
 * Stores the given sorting order on the wallet for the account id from credentialDao.
 */
package solana.data

class UpdateWalletSortingJob(private val gateway: SolanaDataGateway, private val sortingOrder: Int) {
    suspend fun run() {
        val accountId = gateway.credentialDao.getIdCredential()
        gateway.solanaWalletDao.updateSorting(sortingOrder, accountId)
    }
}
