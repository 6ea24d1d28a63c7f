package app.ui2

import app.walletconnect.decode.RawEthTransactionParams
import app.walletconnect.decode.RequestDependencies
import com.google.gson.JsonParser
import java.util.concurrent.Callable

/**
 * Reads the transaction that a dapp's eth_sendTransaction / eth_signTransaction carries: the first object of the
 * request's JSON params array, through the request's Gson ([step] is the step number its caller gives; it has one).
 */
class ResolveSessionCallable(
    private val params: String,
    private val step: Int,
    private val dependencies: RequestDependencies,
) : Callable<RawEthTransactionParams> {
    override fun call(): RawEthTransactionParams =
        dependencies.gson.fromJson(JsonParser.parseString(params).asJsonArray[0], RawEthTransactionParams::class.java)
}
