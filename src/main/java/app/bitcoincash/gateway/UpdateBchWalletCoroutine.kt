/*
 * Converts the wallet using the current credential id and saves the resulting record through
 * updateWallet.
 */
package app.bitcoincash.gateway

import app.bch.BchWallet
import bitcoincash.mapper.convert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateBchWalletCoroutine(
    private val gateway: BitcoinCashDataGateway,
    private val wallet: BchWallet
) {
    suspend fun execute() {
        val currencyType = gateway.credentialDao.getIdCredential()
        val record = wallet.convert(currencyType)
        // Only the DAO write moves to the IO dispatcher. The lookup and conversion run in the
        // caller's context.
        withContext(Dispatchers.IO) {
            gateway.bchWalletDao.updateWallet(record)
        }
    }
}
