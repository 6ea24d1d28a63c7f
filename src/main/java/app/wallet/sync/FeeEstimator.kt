/*
 * Estimates a Bitcoin fee for a paper wallet from the inputs held in the local store. It sums the
 * inputs, counts inputs until the running sum passes a reference threshold, turns that count into
 * a size by address type, and multiplies by the fee rate. The result is a failure carrying the fee
 * when the fee exceeds the inputs' total; otherwise it is a success.
 */
package app.wallet.sync

import app.api3.LocalStore
import app.wallet10.CalculateStatus
import app.btc.wallet.BtcPaperWallet
import java.math.BigInteger

class FeeEstimator(
    private val wpBitcoinGateway: LocalStore
) {

    fun estimateFee(feePerByte: Int, wallet: BtcPaperWallet): CalculateStatus {

        val inputs = wpBitcoinGateway.getInputs()

        // With no inputs, or inputs that sum to zero, the fee is reported as a successful zero.
        if (inputs.isEmpty()) {
            val zero = BigInteger.ZERO
            return CalculateStatus.CalculateStatusSuccess(zero)
        }

        val totalInputs = inputs.fold(BigInteger.ZERO) { acc, txInput ->
            acc + txInput.value
        }

        return if (totalInputs == BigInteger.ZERO) {
            CalculateStatus.CalculateStatusSuccess(BigInteger.ZERO)
        } else {

            val referenceTransactionSize = (totalInputs*BigInteger.TEN.pow(8))
                .plus(BigInteger.valueOf(226L)*BigInteger.valueOf(feePerByte.toLong()))
                .add(BigInteger.valueOf(1000L))

            var selectedInputs = BigInteger.ZERO
            var inputCount = 0

            // The input that exceeds the reference size is counted as well
            for (input in inputs) {

                selectedInputs = selectedInputs.add(input.value)
                inputCount++

                if (selectedInputs > referenceTransactionSize) {
                    break
                }
            }

            val transactionSize = when (wallet.addressType) {

                address.AddressType.P2PKH -> {

                    // P2PKH uses 148 bytes per input, two 34-byte outputs and 10 bytes of
                    // overhead; for example, 2 inputs give 296 + 68 + 10 = 374 bytes.
                    val inputBytes = BigInteger.valueOf((inputCount*148).toLong())

                    val outputBytes = BigInteger.valueOf((2*34).toLong())

                    inputBytes + outputBytes + BigInteger.TEN
                }

                address.AddressType.P2WPKH -> {

                    val inputBytes = inputCount*41 + 72

                    val weight = inputCount*149 + 74

                    // Virtual size with integer division; for example, 2 inputs give inputBytes
                    // 154 and weight 372, so (462 + 372) / 4 = 208.
                    BigInteger.valueOf(((inputBytes*3 + weight)/4).toLong())
                }
            }

            // For example, 374 bytes at 10 per byte gives 3740.
            val fee = transactionSize*BigInteger.valueOf(feePerByte.toLong())

            if (fee > totalInputs) {
                CalculateStatus.CalculateStatusFailure(fee)
            } else {
                CalculateStatus.CalculateStatusSuccess(fee)
            }
        }
    }
}
