package app.bitcoincash.gateway

import app.bch.BchWallet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateBchWalletCoroutine(
    private val gateway: BitcoinCashDataGateway,
    private val wallet: BchWallet
) {
    suspend fun execute() {
        val currencyType = gateway.config.credentialId()
        // Conversion runs on the caller's dispatcher; only the store update is moved to IO.
        val record = gateway.transactionSource.convert(wallet, currencyType)
        withContext(Dispatchers.IO) {
            gateway.walletStore.update(record)
        }
    }
}
