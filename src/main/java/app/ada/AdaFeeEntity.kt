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
    /** The lovelace per UTxO byte, under the name the Cardano token fee step (app.text.FeeEstimateCombiner) reads it by. */
    val coinsPerUtxoByte: Long get() = coinsPerUTxOByte

    /** The fee level, under the name the token send's fee policy (app.balance2.CardanoSignedTransferMapper) reads it. */
    val confirmLevel: FeeLevel
        get() = level
}
