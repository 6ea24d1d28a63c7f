/*
 * Turns a list of protocol-parameter records into fee policies at the OPTIMAL level. A missing
 * base fee or per-byte fee falls back to the FeePolicy defaults, and a missing coins-per-UTXO-byte
 * falls back to 4310.
 */
package app.cardano

import app.ada.FeePolicy
import app.remote.dto.ProtocolParameters
import fees.FeeLevel
import io.reactivex.rxjava3.functions.Function
import util.CollectionUtils
import java.math.BigDecimal

object FeeMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val parameters = t as List<ProtocolParameters>
        return parameters.map {
            val baseFee: BigDecimal? = if (it.baseFee != null) (it.baseFee!!) else FeePolicy.DEFAULT_BASE_FEE
            val feePerByte: BigDecimal? = if (it.feePerByte != null) (it.feePerByte!!) else FeePolicy.DEFAULT_FEE_PER_BYTE
            val coinsPerUtxoByte = it.coinsPerUtxoByte ?: 4310L
            FeePolicy(FeeLevel.OPTIMAL, baseFee!!, feePerByte!!,
                    coinsPerUtxoByte)
        }.ifEmpty {
            // An empty parameter list still gives back one policy, built only from the defaults,
            // so callers never receive an empty list.
            CollectionUtils.wrapSingleton(FeePolicy(
                    FeeLevel.OPTIMAL, FeePolicy.DEFAULT_BASE_FEE,
                    FeePolicy.DEFAULT_FEE_PER_BYTE, 4310L
            ))
        }
    }

}
