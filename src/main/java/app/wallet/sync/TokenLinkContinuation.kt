/*
 * Gives null for WALLET-category wallets. For others it awaits the receive address, queries the
 * block explorer with the wallet's network id and that address, and returns the result's value as
 * a String.
 */
package app.wallet.sync

import app.asset4.AssetCategory
import app.wallet10.Wallet
import kotlinx.coroutines.rx3.await

class TokenLinkContinuation(private val wallet: Wallet, private val interactor: TxAddressResolver) {
    suspend fun run(): String? {
        if (wallet.category === AssetCategory.WALLET) {
            return null
        } else {
            try {
                val address = interactor.receiveAddressUseCase.getAddress(wallet).await()
                val networkId = wallet.networkId()
                val fetchTransaction = interactor.blockExplorerGateway.fetchTransaction(networkId, address).await()
                val optional = fetchTransaction
                return optional.value as String?

            } catch (e: Exception) {
                // A failure in either awaited call yields null, the same as the WALLET case.
                return null
            }
        }
    }
}
