/*
 * Returns an address's balance at the latest block, fetched with eth_getBalance and parsed from
 * hex.
 */
package renlelix.gateway

import app.xdc.XdcProxyRequestModel
import java.math.BigInteger

class XdcBalanceFetch(private val address: String, private val gateway: RenleLixDataGateway) {
    suspend operator fun invoke(): BigInteger {
        val params = listOf(address, "latest")
        val request = XdcProxyRequestModel(5, "eth_getBalance", params = params)
        val response = gateway.api.call(request)
        val resultHex = response.result
        val balanceString: String? = resultHex?.let { hex ->
            try {
                // Drops an optional 0x prefix before parsing base 16; e.g. 0x1a gives 26.
                BigInteger((if (hex.startsWith("0x")) hex.substring(2) else hex), 16)
                    .toString(10)
            } catch (e: Exception) {
                ""
            }
        }
        // A null result and a parse failure, turned into an empty string, both end here.
        if (balanceString.isNullOrEmpty()) {
            throw Throwable("WalletError balance value")
        }
        return BigInteger(balanceString)
    }
}
