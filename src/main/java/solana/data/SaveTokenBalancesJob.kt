/*
 * Fetches the current credential id first, then stores the given token-balance map against it
 * through the token DAO.
 */
package solana.data

import java.math.BigInteger

internal class SaveTokenBalancesJob(
    private val gateway: SolanaDataGateway,
    private val balances: HashMap<String, BigInteger>
) {
    suspend fun run() {
        val walletId = gateway.credentialDao.getIdCredential()
        gateway.solanaTokenDao.updateWalletBalances(walletId, balances)
    }
}
