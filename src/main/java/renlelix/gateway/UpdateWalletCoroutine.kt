/*
 * Maps the wallet with the gas source's credential id, then updates it in walletStore.
 */
package renlelix.gateway

import app.mappers.XdcWalletMapper
import app.wallet11.XdcWallet

internal suspend fun RenleLixDataGateway.updateWallet(wallet: XdcWallet) {
    val chainId = gasPriceSource.getIdCredential()
    walletStore.updateXdcWallet(XdcWalletMapper.map(wallet, chainId))
}
