package app.ada

import fee.FeeLevel
import java.math.BigDecimal

class FeePolicy constructor(

    val level: FeeLevel,
    val baseFee: BigDecimal,
    val feePerByte: BigDecimal,
    val coinsPerUtxoByte: Long

) {

    /** The fee row's amount the policy was made from, when it was made from a row (the secondary constructor). */
    var minFee: BigDecimal? = null
        private set

    /**
     * A policy from a Cardano fee row (app.wallet.sync.AdaSendTransactionFunction): the row's network fee [minFee], its base
     * fee and fee a byte in lovelace (as ADA here), and the protocol's price of a byte of an output, 4310 lovelace (as the
     * Cardano gateway's policies hold it).
     */
    constructor(level: FeeLevel, minFee: BigDecimal, baseFee: java.math.BigInteger, feePerByte: java.math.BigInteger) :
        this(level, baseFee.toBigDecimal().movePointLeft(6), feePerByte.toBigDecimal().movePointLeft(6), 4310L) {
        this.minFee = minFee
    }

    companion object {

        /**
         * Amounts in whole coins: a 300-byte transaction costs 0.155381 + 300 × 0.000044 =
         * 0.168581.
         */
        val DEFAULT_BASE_FEE = BigDecimal.valueOf(0.155381)
        val DEFAULT_FEE_PER_BYTE = BigDecimal.valueOf(0.000044)

    }

}
