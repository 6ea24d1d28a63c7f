/*
 * Suspending fee-data lookup for the WALLET category via fetchGasData; null from, to and data are
 * passed as empty strings.
 */
package app.walletconnect.decode

import app.asset4.AssetCategory
import app.evm.data.fetchGasData
import java.math.BigInteger

class SendWalletRequestCoroutine(private val dependencies: RequestDependencies, private val chainId: Long, private val from: String?, private val to: String?, private val value: BigInteger, private val data: String?) {
    suspend operator fun invoke() = fetchGasData(dependencies.evmGateway, chainId, AssetCategory.WALLET, value, from.orEmpty(), to.orEmpty(), data.orEmpty(), "", "")

}
