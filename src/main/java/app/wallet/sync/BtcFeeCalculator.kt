package app.wallet.sync

import address.AddressType
import address.BalanceFilter
import address.TxInput
import app.wallet10.CalculateStatus
import app.bitcoin.BitcoinGateway2 as BitcoinModernGateway
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.ceil
import kotlinx.coroutines.runBlocking
import wallet.bitcoin2.BtcWallet

class BtcFeeCalculator constructor(private val bitcoinModernGateway: BitcoinModernGateway) {

    /** The gateway under the name the send-all fee reads it by (SendAllFeeCoroutine). */
    val bitcoinGateway: BitcoinModernGateway get() = bitcoinModernGateway

    /**
     * The fee, in satoshi, of sending the whole available balance of [btcWallet] at [feeRate] (the first commit's fee
     * estimator asks it for the automatic, send-all amount); the steps are app.wallet.sync.calculateSendAllTxFee's.
     */
    fun calculateSendAllTxFee(feeRate: Int, btcWallet: BtcWallet): CalculateStatus =
        runBlocking { calculateSendAllTxFee(this@BtcFeeCalculator, btcWallet, feeRate) }

    /**
     * Returns a fee in satoshi, not a size; zero for a zero amount, a non-positive fee rate or a
     * null wallet.
     */
    fun calculateTxSize(amount: BigDecimal, feeRate: Int, btcWallet: BtcWallet?, size: Int?, txs: List<TxInput>?): CalculateStatus {

        if (amount.compareTo(BigDecimal.ZERO) == 0) return CalculateStatus.CalculateStatusSuccess(fee = BigInteger.ZERO)

        if (feeRate <= 0 || btcWallet == null) return CalculateStatus.CalculateStatusSuccess(fee = BigInteger.ZERO)

        // Converts the coin amount to satoshi (8 decimals); any fraction below one satoshi is
        // dropped.
        val amt = amount.scaleByPowerOfTen(8).toBigInteger()
        val wantedFeeRate = BigInteger.valueOf(feeRate.toLong())


        val orderedTargetTxs = txs ?: emptyList()

        // Keyed by hash only, so two pre-selected inputs from one transaction keep just the last
        // index.
        val usedPreSelectedTxs = mutableMapOf<String, Int>()

        orderedTargetTxs.forEach {
            usedPreSelectedTxs[it.txHash] = it.index
        }

        val sortedTxList = mutableListOf<TxInput>()

        // add the ones already present

        listOf(orderedTargetTxs.toTypedArray().toList()).forEach {
            sortedTxList.addAll(it)
        }

        // add all available UTXOs, these ones may or may not be used for this transaction

        val unspent = runBlocking {
            bitcoinModernGateway.getUtxos(btcWallet.addressType, BalanceFilter.AVAILABLE)
        }
        // Drops available outputs whose hash and index match a pre-selected input, so none is
        // counted twice.
        val filteredTxList = unspent.filter {
            !usedPreSelectedTxs.containsKey(it.txHash) ||
                    usedPreSelectedTxs.containsKey(it.txHash) &&
                    (usedPreSelectedTxs[it.txHash] ?: -1) != it.index
        }
        listOf(filteredTxList.toTypedArray().asList()).forEach {
            sortedTxList.addAll(it)
        }

        // Pre-selected inputs come first, so the size estimate spends them before other outputs.
        val txsToUse = sortedTxList.toTypedArray().asList()

        var accumulator = BigInteger.valueOf(0)
        txsToUse.forEach {
            accumulator += it.value
        }

        // due to varied sizes and numbers of inputs (as well as smaller wallets), we take a guess
        var guessedFeeSatoshi =
            if (btcWallet.addressType == AddressType.P2PKH) {
                BigInteger.valueOf(226) * wantedFeeRate
            } else {
                BigInteger.valueOf(141) * wantedFeeRate
            }

        // An exact match means the guessed fee leaves no change, so the guess is returned as is.
        if (accumulator == amt + guessedFeeSatoshi) return CalculateStatus.CalculateStatusSuccess(guessedFeeSatoshi)

        while (accumulator > amt + guessedFeeSatoshi) {

            // Size of the inputs needed for amount plus the current fee; zero when they fall
            // short.
            val oldMethodRawTxSize =
                estimateFeeForInputs(
                    amt,
                    guessedFeeSatoshi,
                    txsToUse,
                    btcWallet.addressType,
                    size
                )

            // satoshi * sat/byte
            guessedFeeSatoshi = oldMethodRawTxSize * wantedFeeRate

            // estimate again for the new fee
            val newMethodRawTxSize =
                estimateFeeForInputs(
                    amt,
                    guessedFeeSatoshi,
                    txsToUse,
                    btcWallet.addressType,
                    size
                )

            // if estimates are the same, break and return, otherwise loop again.
            if (accumulator >= amt + guessedFeeSatoshi && oldMethodRawTxSize != BigInteger.ZERO
                && newMethodRawTxSize != BigInteger.ZERO
            ) {
                // A stable size means the fee no longer changes the input count, e.g. 2 inputs
                // both times.
                if (oldMethodRawTxSize == newMethodRawTxSize) {
                    return CalculateStatus.CalculateStatusSuccess(guessedFeeSatoshi)
                }
            } else {
                // Fails when the new fee exceeds the total or the inputs cannot cover amount, fee
                // and margin.
                return CalculateStatus.CalculateStatusFailure(BigInteger.ZERO)
            }
        }
        // Reached only when the total no longer exceeds amount plus fee.
        return CalculateStatus.CalculateStatusFailure(BigInteger.ZERO)
    }

    private companion object {
        /**
         * Estimates the raw transaction size in bytes for the inputs needed to cover
         * amount, fee and a 1000 satoshi margin; zero if the inputs do not suffice.
         */
        fun estimateFeeForInputs(
            amount: BigInteger,
            fee: BigInteger,
            txsToUse: List<TxInput>,
            addressType: AddressType,
            size: Int?
        ): BigInteger {
            val amtNeeded = amount + fee + BigInteger.valueOf(1000)
            var inputs = 0
            var totalUTXOValue = BigInteger.ZERO
            for (txToUse in txsToUse) {
                totalUTXOValue += txToUse.value
                inputs++

                if (totalUTXOValue > amtNeeded) {
                    break
                }
            }
            var estimatedRawTxSize = BigInteger.ZERO
            if (totalUTXOValue > amtNeeded) {
                when (addressType) {
                    AddressType.P2PKH -> {
                        val outputs = 2
                        // A given size replaces the default output bytes; e.g. 2 inputs give
                        // 2*148+68+10 = 374.
                        val transactionSize = inputs * 148 + (size ?: outputs * 34) + 10
                        estimatedRawTxSize = BigInteger.valueOf(transactionSize.toLong())
                    }
                    AddressType.P2WPKH -> {
                        val outputs = 2
                        val outputsSize = size ?: outputs * 31
                        val baseSize = inputs * 41 + outputsSize + 10
                        val totalSize = inputs * 149 + outputsSize + 12
                        val weight = baseSize * 3 + totalSize
                        val divisor = 4
                        // Weight over 4 rounded up; e.g. 1 input: base 113, total 223, weight 562,
                        // size 141.
                        val virtualSize = ceil((weight.toFloat() / divisor)).toInt()
                        estimatedRawTxSize = BigInteger.valueOf(virtualSize.toLong())
                    }
                }
            }
            return estimatedRawTxSize
        }
    }
}
