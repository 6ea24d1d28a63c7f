/*
 * Builds a wallet at the address from getXdcAddress, maps it with the gas source's credential id,
 * inserts it in walletStore, then returns a copy.
 */
package renlelix.gateway

import app.mappers.XdcWalletMapper
import app.wallet11.XdcWallet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RenleLixDataGateway.insertRenleLixWallet(chainId: Int, assetId: String): XdcWallet {
    val address = getXdcAddress()
    // The chainId argument is stored as the wallet's sorting value.
    val wallet = XdcWallet(
        sorting = chainId, assetId = assetId, address = address
    )

    val gasChainId = gasPriceSource.getIdCredential()
    val entity = XdcWalletMapper.map(wallet, gasChainId)
    withContext(Dispatchers.IO) {
        walletStore.insertXdcWallet(entity)
    }

    return wallet.copy()
}
