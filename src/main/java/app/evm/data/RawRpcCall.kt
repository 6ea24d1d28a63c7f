/*
 * Sends one JSON-RPC call through gateway.proxyApi for the given chain and returns the response's
 * result member as JSON text. params must parse to a JSON array; anything else is logged and
 * rethrown as IllegalArgumentException.
 */
package app.evm.data

import app.evm.request.RpcBody
import com.google.gson.JsonParser
import timber.log.Timber

internal suspend fun rawRpcCall(
    params: String,
    chainId: Long,
    method: String,
    gateway: EvmDataGateway,
    requestId: Long
): String {
    val publicKey = try {
        JsonParser.parseString(params).asJsonArray
    } catch (e: Exception) {
        Timber.e(e)
        throw IllegalArgumentException("Unexpected JSON type of params")
    }

    val privateKey = RpcBody(requestId, method = method, params = publicKey)
    val addressPrefix = gateway.proxyApi.sendRpcCall(chainId = chainId.toString(), body = privateKey).string()
    val hexAddress = JsonParser.parseString(addressPrefix).asJsonObject.get("result")

    val raw = when {
        // A missing or null result becomes an empty string. A string primitive keeps its JSON
        // quotes, because toString serialises it.
        hexAddress == null || hexAddress.isJsonNull -> ""
        hexAddress.isJsonPrimitive -> hexAddress.asJsonPrimitive.toString()
        hexAddress.isJsonObject || hexAddress.isJsonArray -> {
            hexAddress.toString()
        }

        else -> throw IllegalStateException("Unexpected JSON type")
    }

    return raw
}
