/*
 * Fetches the account id, maps the wallet to its database form with it, then calls
 * walletStore.update on the IO dispatcher.
 */
package app.bitcoin.gateway

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import wallet.bitcoin2.BtcWallet
import wallet.mapping.WalletMapper

suspend fun updateWallet(gateway: BitcoinDataGateway, walletData: BtcWallet) {
    val accountId = gateway.balanceSource.getIdCredential()
    val item = WalletMapper.toDbWallet(walletData, accountId)
    withContext(Dispatchers.IO) {
        gateway.walletStore.update(item)
    }
}
