/*
 * Maps unspent outputs to a fee in an already-completed Single: an empty list or zero balance
 * gives zero, else BchCalculateFee's estimated byte size times the fee rate.
 */
package app.bitcoincash.fee

import address.TxInput
import app.functions.Function
import app.wallet10.CalculateStatus
import io.reactivex.rxjava3.core.Single
import java.math.BigInteger

class UnspentFeeMapper(private val feeRate: Int, private val calculator: BchCalculateFee) : Function<Any, Single<CalculateStatus>> {

    override fun apply(t: Any): Single<CalculateStatus> {
        // A non-list input throws ClassCastException here; element types are only checked when
        // read.
        val unspentOutputs: List<TxInput> = t as List<TxInput>

        if (unspentOutputs.isEmpty()) {
            return Single.just(CalculateStatus.CalculateStatusSuccess(BigInteger.ZERO))
        }

        val totalUnspentAmount = unspentOutputs
                .map { it.value }
                .fold(BigInteger.ZERO) { acc, utxo -> acc.add(utxo) }

        if (totalUnspentAmount == BigInteger.ZERO) {
            return Single.just(CalculateStatus.CalculateStatusSuccess(BigInteger.ZERO))
        }

        val satoshiPerByte = BigInteger.valueOf(feeRate.toLong())
        val preliminaryTxByteSize = BigInteger.valueOf(226L)
        // At 3 sat/byte this is 226 * 3 = 678, which only widens the target estimateTxFee must
        // pass.
        val preliminaryTxFee = preliminaryTxByteSize.multiply(satoshiPerByte)
        val fee = calculator.estimateTxFee(totalUnspentAmount.multiply(BigInteger.valueOf(8)), preliminaryTxFee, unspentOutputs).multiply(BigInteger.valueOf(feeRate.toLong()))
        return Single.just(CalculateStatus.CalculateStatusSuccess(fee))
    }
}
