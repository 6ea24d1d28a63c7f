package renlelix.gateway

import app.coin.CoinUtils
import app.errors.ApiException
import app.xdc.XdcProxyRequestModel
import java.math.BigInteger

class NonceFetch(
    private val address: String,
    private val gateway: RenleLixDataGateway
) {
    suspend operator fun invoke(): BigInteger {
        val params = listOf(address, "pending")
        val request = XdcProxyRequestModel(5, "eth_getTransactionCount", params = params)
        val response = gateway.api.call(request)
        // The count is taken at the "pending" block, so transactions still pending are counted
        // in this nonce.
        return CoinUtils.hexToBigInteger(response.result ?: throw ApiException(null, 7))
    }
}
