/*
 * Sends the raw transaction as the only eth_sendRawTransaction parameter and returns the response
 * result.
 */
package renlelix.gateway

import app.errors.ApiException
import app.shimmer.CollectionUtils
import app.xdc.XdcProxyRequestModel

internal suspend fun RenleLixDataGateway.sendRawTransaction(rawTransaction: String): String {
    val request = XdcProxyRequestModel(
        5,
        "eth_sendRawTransaction",
        params = CollectionUtils.wrapSingleton(rawTransaction)
    )
    val response = api.send(request)
    // A null result throws ApiException.
    return response.result ?: throw ApiException()
}
