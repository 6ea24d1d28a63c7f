/*
 * Models a gas fee as either one legacy gas price or an EIP-1559 maximum fee plus priority fee,
 * each with a gas limit and fee level for GasFee.
 */
package app.transaction3

import app.feelevel.FeeLevel
import app.fee4.GasFee
import java.math.BigInteger

sealed class TxFee(
        override val gasLimit: BigInteger,
        override val level: FeeLevel
) : GasFee(gasLimit, level) {

    data class Legacy(
            override val gasPrice: BigInteger,
            override val gasLimit: BigInteger,
            override val level: FeeLevel
    ) : TxFee(gasLimit, level)

    /**
     * gasPrice returns maxFee, so gasLimit times gasPrice gives the most the sender may pay.
     */
    data class Eip1559(
            val maxFee: BigInteger,
            val priorityFee: BigInteger,
            override val gasLimit: BigInteger,
            override val level: FeeLevel
    ) : TxFee(gasLimit, level) {
        // The max fee per gas stands in as the gas price
        override val gasPrice: BigInteger
            get() = maxFee
    }
}
