/*
 * Estimates DOGE fees from the wallet's unspent outputs, fetched through DogeGateway. estimateFee
 * returns a size in bytes, 148 per input counted plus 78, and the public methods multiply that
 * size by a per-byte rate. findFee repeats the estimate until the size stops changing, while
 * maxSendable estimates once.
 */
package doge.fee

import address.TxInput
import app.wallet10.CalculateStatus
import gateway.DogeGateway
import wallet.doge.ChainOptions
import java.math.BigDecimal
import java.math.BigInteger

class DogeFeeCalculator(val dogeGateway: DogeGateway) {

    /**
     * Its transferAmount acts as the per-byte rate: the result is the estimated size times it, or
     * zero when there are no outputs or they sum to zero.
     */
    fun maxSendable(transferAmount: Long, wallet: ChainOptions): CalculateStatus {
        val txInputs = dogeGateway.unspentOutputs(wallet)

        if (txInputs.isEmpty())
            return CalculateStatus.CalculateStatusSuccess(BigInteger.ZERO)

        var sourceAmount = BigInteger.ZERO

        for (input in txInputs) {
            sourceAmount = sourceAmount.add(input.value)
        }

        if (sourceAmount == BigInteger.ZERO)
            return CalculateStatus.CalculateStatusSuccess(BigInteger.ZERO)

        // This is far above the outputs' own sum, so for non-negative values estimateFee never
        // breaks early and counts every input; for example, 3 outputs give 522 bytes, which is
        // 1044 at rate 2.
        val amount = sourceAmount * BigInteger.TEN.pow(8)
        val amountBig = BigInteger.valueOf(transferAmount)

        val feeRate = maxFeeRate * amountBig
        val maxFee = estimateFee(amount, feeRate, txInputs)

        return CalculateStatus.CalculateStatusSuccess(maxFee * amountBig)
    }

    /** [maxSendable] under the name the fee estimator (app.text.FeeEstimator) calls it by, for a send of the whole balance. */
    fun getMaxFee(feeRate: Long, wallet: ChainOptions): CalculateStatus = maxSendable(feeRate, wallet)

    /**
     * Returns zero for a zero amount, a zero rate or a null wallet, and failure with zero when the
     * outputs cannot cover amount plus fee.
     */
    fun findFee(amount: BigDecimal, feeRate: Long, wallet: ChainOptions?): CalculateStatus {

        if (amount.compareTo(BigDecimal.ZERO) == 0 || feeRate == 0L || wallet == null)
            return CalculateStatus.CalculateStatusSuccess(BigInteger.ZERO)

        // Converts to whole units and drops any fraction: 1.5 becomes 150000000.
        val sendUnits = amount.scaleByPowerOfTen(8).toBigInteger()
        val feeRateBig = BigInteger.valueOf(feeRate)

        val txInputs = dogeGateway.unspentOutputs(wallet)
        var sourceAmount = BigInteger.ZERO

        for (input in txInputs) {
            sourceAmount = sourceAmount.add(input.value)
        }

        // The first guess is one input, 1 * 148 + 78 = 226 bytes, times the rate.
        var startFeeRate = maxFeeRate * feeRateBig

        if (sourceAmount == sendUnits + startFeeRate)
            return CalculateStatus.CalculateStatusSuccess(startFeeRate)

        // Re-estimate until the fee no longer changes the number of inputs needed.
        while (sourceAmount > sendUnits + startFeeRate) {
            val startFee: BigInteger = estimateFee(sendUnits, startFeeRate, txInputs)
            startFeeRate = startFee * feeRateBig

            if (sourceAmount < sendUnits + startFeeRate)
                return CalculateStatus.CalculateStatusFailure(BigInteger.ZERO)

            // The fee is stable once re-sizing with the new fee counts the same inputs; for
            // example, at rate 2, one input that exceeds amount plus 1452 gives 226 bytes and a
            // fee of 452, and the repeat also gives 226.
            if (startFee == estimateFee(sendUnits, startFeeRate, txInputs))
                return CalculateStatus.CalculateStatusSuccess(startFeeRate)
        }

        // Also reached when the outputs start below amount plus the first guess.
        return CalculateStatus.CalculateStatusFailure(BigInteger.ZERO)
    }

    /** [findFee] at a fee rate given as an Int (app.wallet.balance.FeeTierMapper passes a fee's rate so). */
    fun findFee(amount: BigDecimal, feeRate: Int, wallet: ChainOptions?): CalculateStatus = findFee(amount, feeRate.toLong(), wallet)

    companion object {
        private const val RAW_BYTES = 226L
        private const val bytes = 148
        private const val inputBytes = 78

        // Transaction size for as many inputs as are needed to cover amount, fee and a small margin.
        fun estimateFee(sendAmount: BigInteger, feeRate: BigInteger, txInputs: List<TxInput>): BigInteger {
            val extraAmount = sendAmount + feeRate + BigInteger.valueOf(1000L)

            var sum = BigInteger.ZERO
            var rawFeeRate = 0

            for (utxo in txInputs) {
                sum = sum.add(utxo.value)
                rawFeeRate++
                if (sum > extraAmount) break
            }

            val estFee = BigInteger.valueOf((rawFeeRate * bytes + inputBytes).toLong())
            return estFee
        }

        private val maxFeeRate = BigInteger.valueOf(RAW_BYTES)
    }
}
