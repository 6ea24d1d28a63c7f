/*
 * Gets the account id from credentialDao and calls deleteWalletAsset with it, the sorting order
 * and the token's contract address.
 */
package solana.data

import app.transaction4.SolanaToken

class UpdateTokenSortingOrderJob(
    private val gateway: SolanaDataGateway,
    private val sortingOrder: Int,
    private val token: SolanaToken
) {
    suspend fun run() {
        val accountId = gateway.credentialDao.getIdCredential()
        gateway.solanaTokenDao.deleteWalletAsset(accountId, sortingOrder, token.contractAddress)
    }
}
