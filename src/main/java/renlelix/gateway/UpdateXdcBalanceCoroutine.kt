/*
 * Stores the balance as a base-10 string under the gas source's credential id.
 */
package renlelix.gateway

import java.math.BigInteger

internal suspend fun RenleLixDataGateway.updateXdcBalance(balance: BigInteger) {
    val chainId = gasPriceSource.getIdCredential()
    walletStore.updateBalance(chainId, balance.toString(10))
}
