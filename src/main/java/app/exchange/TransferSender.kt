/*
 * Holds one value and reads it as each caller needs: the one-argument apply returns it as a
 * successful EvmResult, and the three-argument apply treats it as TonTransferParams.
 */
package app.exchange

import app.encoding.PrivateKey
import app.ton.TonTransfer
import app.ton.TonTransferParams
import org.ton.lite.client.LiteClient
import result.EvmResult
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3

class TransferSender(@JvmField val wallet: Any?) : Function<Any, Any>, Function3<Any, Any, Any, Any> {

    override fun apply(t: Any): Any {
        // Here the constructor value must be a successful EvmResult. It is returned whatever the
        // input.
        return wallet as EvmResult.EvmSuccess<*>
    }

    override fun apply(t1: Any, t2: Any, t3: Any): Any {
        val senderAddress = t1 as String
        val privateKey = t2 as PrivateKey
        val client = t3 as LiteClient
        val params = wallet as TonTransferParams
        // Destination, amount and settings come from the held params; sender, key and client come
        // from the three combined inputs.
        return TonTransfer.create(senderAddress, privateKey, params.destination, params.amount, params.settings, client)
    }
}
