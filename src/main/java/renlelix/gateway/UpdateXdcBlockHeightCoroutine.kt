/*
 * Saves the block height as a base-10 string under the credential id.
 */
package renlelix.gateway

import java.math.BigInteger

internal suspend fun RenleLixDataGateway.updateXdcBlockHeight(blockHeight: BigInteger) {
    val chainId = gasPriceSource.getIdCredential()
    walletStore.updateBlockHeight(chainId, blockHeight.toString(10))
}
