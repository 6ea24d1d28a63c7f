package app.walletconnect.decode

import app.evm.request.RpcBody
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.math.BigInteger
import org.web3j.utils.Numeric

class DecodeParamsStep4Continuation(
    private val useCase: RequestDependencies,
    private val chainId: Long,
    private val fromAddress: String?,
    private val toAddress: String?,
    private val value: BigInteger
) {

    /**
     * Passes the from and to addresses and the value to the gateway unchanged, under the given
     * chain id.
     */
    suspend operator fun invoke(): Long {
        // The gas that the chain's node estimates for the call (to, data, value): eth_estimateGas through the proxy.
        val call = JsonObject().apply { addProperty("to", fromAddress); addProperty("data", toAddress); addProperty("value", Numeric.toHexStringWithPrefix(value)) }
        val reply = useCase.evmGateway.proxyApi.sendRpcCall(chainId.toString(), RpcBody(chainId, method = "eth_estimateGas", params = JsonArray().apply { add(call) }))
        return Numeric.decodeQuantity(JsonParser.parseString(reply.string()).asJsonObject["result"].asString).toLong()
    }
}
