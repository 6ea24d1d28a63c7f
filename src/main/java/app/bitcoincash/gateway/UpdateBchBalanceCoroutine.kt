/*
 * Stores the balance as a base-10 string through bchWalletDao.updateSorting, keyed by the current
 * credential id.
 */
package app.bitcoincash.gateway

import java.math.BigInteger

class UpdateBchBalanceCoroutine(
    private val gateway: BitcoinCashDataGateway,
    private val balance: BigInteger
) {
    suspend fun execute() {
        gateway.bchWalletDao.updateSorting(
            gateway.credentialDao.getIdCredential(),
            balance.toString(10)
        )
    }
}
