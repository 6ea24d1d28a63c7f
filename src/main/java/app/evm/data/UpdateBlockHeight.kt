package app.evm.data

import app.transaction3.EvmWallet
import java.math.BigInteger

/**
 * The height is stored as a decimal string, scoped to the active wallet index and the wallet's
 * chain.
 */
suspend fun updateBlockHeight(gateway: EvmDataGateway, id: BigInteger, wallet: EvmWallet) {
    gateway.tokenSource.updateWalletAlias(
        gateway.keySource.getIdCredential(),
        id.toString(),
        wallet.chainId,
    )
}
