/*
 * Fetches the current block number with an eth_blockNumber proxy call and parses its hex result.
 */
package renlelix.gateway

import app.coin.CoinUtils
import app.errors.ApiException
import app.xdc.XdcProxyRequestModel
import java.math.BigInteger

class BlockNumberFetch(private val gateway: RenleLixDataGateway) {
    suspend operator fun invoke(): BigInteger {
        val request = XdcProxyRequestModel(13, "eth_blockNumber")
        val data = gateway.api.call(request)
        // An absent result throws rather than defaulting to zero.
        val hex = data.result ?: throw ApiException(null, 7)
        return CoinUtils.hexToBigInteger(hex)
    }
}
