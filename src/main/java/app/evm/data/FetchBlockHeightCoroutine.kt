/*
 * Returns whatever the gateway's balance cache holds for the wallet's asset id, which can be null.
 */
package app.evm.data

import app.transaction3.EvmWallet
import java.math.BigInteger

class FetchBlockHeightCoroutine(
    private val gateway: EvmDataGateway,
    private val wallet: EvmWallet
) {
    suspend operator fun invoke(): BigInteger? = gateway.balanceCache().lookup(wallet.assetId)
}
