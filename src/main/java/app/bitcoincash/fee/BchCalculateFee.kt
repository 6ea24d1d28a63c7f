/*
 * Estimates Bitcoin Cash fees in satoshis from a fee rate and the wallet's unspent outputs,
 * fetched through the gateway on the calling thread via runBlocking. calculateFee converts the
 * amount to satoshis and sizes a transaction with estimateTxFee until the size settles or the
 * balance falls short. calculateMaxTxSize sizes a send that uses every output.
 */
package app.bitcoincash.fee

import address.TxInput
import app.bitcoincash.gateway.BitcoinCashGateway
import app.wallet10.CalculateStatus
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.runBlocking
import io.reactivex.rxjava3.core.Single

class BchCalculateFee(val bitcoinCashGateway: BitcoinCashGateway) {

    /**
     * Adds outputs in list order until their sum exceeds amount plus fee plus a 1,000 margin, then
     * returns a byte size, 148 per input plus 78; three inputs give 3*148+78 = 522, and if the
     * target is never passed every input counts.
     */
    fun estimateTxFee(totalUnspentAmount: BigInteger, preliminaryTxFee: BigInteger, utxos: List<TxInput>): BigInteger {
        var selectedUtxoAmount = BigInteger.ZERO
        var addedInputCount = 0
        val totalAmountWithFee = totalUnspentAmount.add(preliminaryTxFee.add(BigInteger.valueOf(1_000)))
        for (utxo in utxos) {
            selectedUtxoAmount = selectedUtxoAmount.add(utxo.value)
            addedInputCount++
            if (selectedUtxoAmount > totalAmountWithFee) {
                break
            }
        }
        val size = BigInteger.valueOf((addedInputCount * 148 + 78).toLong())
        return size
    }

    /** [calculateFee] under the name the compiled fee steps call (app.wallet.balance.FeeMapper2, FiatFeeMapper). */
    @Throws(InterruptedException::class)
    fun calculate(feeRate: Int, amount: BigDecimal): CalculateStatus = calculateFee(feeRate, amount)

    @Throws(InterruptedException::class)
    fun calculateFee(feeRate: Int, amount: BigDecimal): CalculateStatus {
        if (amount.compareTo(BigDecimal.ZERO) == 0 || feeRate == 0) {
            return CalculateStatus.CalculateStatusSuccess(BigInteger.ZERO)
        }

        // Shifts eight decimal places to satoshis, and toBigInteger drops any fraction, so
        // 0.000000015 becomes 1.
        val satoshiAmount = amount.scaleByPowerOfTen(8).toBigInteger()

        val satoshiPerByte = BigInteger.valueOf(feeRate.toLong())
        val utxos = runBlocking { bitcoinCashGateway.getUnspentOutputs() }

        val totalUnspentAmount = utxos
                .map { it.value }
                .fold(BigInteger.ZERO) { acc, i -> acc.add(i) }

        // Starting guess of 226 bytes at the rate, e.g. 226 * 2 = 452 at 2 sat/byte.
        var fee = BigInteger.valueOf(226L).multiply(satoshiPerByte)

        if (totalUnspentAmount == satoshiAmount.add(fee)) {
            return CalculateStatus.CalculateStatusSuccess(fee)
        }

        // An exact match was handled above, so a balance below amount plus fee skips the loop and
        // fails.
        while (totalUnspentAmount > satoshiAmount.add(fee)) {
            val preliminaryTxFee = estimateTxFee(satoshiAmount, fee, utxos)

            fee = preliminaryTxFee.multiply(satoshiPerByte)

            if (totalUnspentAmount < satoshiAmount.add(fee)) {
                return CalculateStatus.CalculateStatusFailure(BigInteger.ZERO)
            }

            // An unchanged size means the fee has settled; otherwise the loop repeats with the
            // larger fee.
            val newPreliminaryTxFee = estimateTxFee(satoshiAmount, fee, utxos)

            if (preliminaryTxFee == newPreliminaryTxFee) {
                return CalculateStatus.CalculateStatusSuccess(fee)
            }
        }
        return CalculateStatus.CalculateStatusFailure(BigInteger.ZERO)
    }

    /** The fee of a send of the whole balance: every unspent output goes in, sized as [estimateTxFee] sizes them. */
    fun calculateMaxTxSize(feeRate: Int): CalculateStatus {
        val utxos = runBlocking { bitcoinCashGateway.getUnspentOutputs() }
        if (utxos.isEmpty() || feeRate == 0) return CalculateStatus.CalculateStatusSuccess(BigInteger.ZERO)
        val total = utxos.fold(BigInteger.ZERO) { acc, utxo -> acc.add(utxo.value) }
        return CalculateStatus.CalculateStatusSuccess(estimateTxFee(total, BigInteger.ZERO, utxos).multiply(BigInteger.valueOf(feeRate.toLong())))
    }

    /** [calculateMaxTxSize] run when subscribed, as the fee estimator (app.text.FeeEstimator) takes the send-all fee. */
    fun calculateSendAllTxFee(feeRate: Int): Single<CalculateStatus> = Single.fromCallable { calculateMaxTxSize(feeRate) }
}
