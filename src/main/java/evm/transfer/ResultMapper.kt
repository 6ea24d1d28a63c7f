/*
 * Mapper whose mode is picked by idx. With 0 it returns a web3j Type's ABI type name. With any
 * other value it casts to a pairing param, logs success and returns Unit.
 */
package evm.transfer

import android.util.Log
import org.web3j.abi.datatypes.Type

class ResultMapper(
    private val idx: Int,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        when (idx) {
            0 -> {
                val type = p1 as Type<*>
                return type.typeAsString
            }
            else -> {
                p1 as com.reown.walletkit.client.Wallet.Params.Pair
                Log.d("WCv2", "pairing success")
            }
        }
        return Unit

    }
}
