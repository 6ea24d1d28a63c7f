package app.ada

import app.fee.FeeLevel
import java.math.BigDecimal

class FeePolicy constructor(

    val level: FeeLevel,
    val baseFee: BigDecimal,
    val feePerByte: BigDecimal,
    val coinsPerUtxoByte: Long

) {

    companion object {

        /**
         * Amounts in whole coins: a 300-byte transaction costs 0.155381 + 300 × 0.000044 =
         * 0.168581.
         */
        val DEFAULT_BASE_FEE = BigDecimal.valueOf(0.155381)
        val DEFAULT_FEE_PER_BYTE = BigDecimal.valueOf(0.000044)

    }

}
