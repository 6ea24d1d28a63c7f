package app.ada

import fee.FeeLevel
import app.fee4.FeeLevelHolder as FeeEntity
import java.math.BigDecimal

/**
 * Fee parts are in whole coins; minAda and amount sit beside them for the transfer.
 */
data class AdaFeeEntity constructor(

    val baseFee: BigDecimal,
    val feePerByte: BigDecimal,
    val minAda: BigDecimal,
    val amount: BigDecimal,
    override val level: FeeLevel,
    val coinsPerUTxOByte: Long

) : FeeEntity(level) {

    /** The fee level, under the name the token send's fee policy reads it. */
    val confirmLevel: FeeLevel
        get() = level

    /** The protocol's price of a byte of an output, in lovelace, under the name the token send's fee policy reads it. */
    val coinsPerUtxoByte: Long
        get() = coinsPerUTxOByte
}
