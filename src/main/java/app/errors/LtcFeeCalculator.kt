/*
 * Estimates Litecoin transaction fees in satoshi from the wallet's current inputs and returns a
 * CalculateStatus success or failure. Both public methods block on the gateway's suspend
 * refreshBalances through runBlocking, so the calling thread waits for the refresh. Each method
 * multiplies a size from the companion calculateFee by the fee rate. calculateTxSize repeats this
 * until the size stops changing or the balance can no longer cover amount plus fee.
 */
package app.errors

import address.AddressType
import address.TxInput
import app.bitcoin.LtcWallet
import app.wallet10.CalculateStatus
import app.wallet10.CalculateStatus.CalculateStatusFailure
import app.wallet10.CalculateStatus.CalculateStatusSuccess
import app.litecoin.data.LtcDataGateway as WalletRepository
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.runBlocking

class LtcFeeCalculator(
    private val litecoinGateway: WalletRepository,
) {
    fun calculateSendAllTxFee(
        feeRate: Int,
        ltcWallet: LtcWallet,
    ): CalculateStatus {
        val inputs = runBlocking { litecoinGateway.refreshBalances() }

        // An empty input list or a zero total returns a zero fee before any size is computed.
        if (inputs.isEmpty()) {
            return CalculateStatusSuccess(BigInteger.ZERO)
        }
        val totalValue = inputs.fold(BigInteger.ZERO) { sum, input -> sum + input.value }
        if (totalValue == BigInteger.ZERO) {
            return CalculateStatusSuccess(BigInteger.ZERO)
        }
        // sendAmount and estimatedFee only steer which inputs calculateFee selects; for example,
        // feeRate 3 gives an estimatedFee of 420.
        val sendAmount = totalValue.multiply(BigInteger.TEN.pow(8))
        val estimatedFee = BigInteger.valueOf(feeRate.toLong()) *
            BigInteger
                .valueOf(140.toLong())
        val txSize =
            calculateFee(sendAmount, estimatedFee, inputs, ltcWallet.addressType)
        // The result is size times rate, so if one input is selected the size is 140 and feeRate 3
        // returns 420.
        return CalculateStatusSuccess(txSize * BigInteger.valueOf(feeRate.toLong()))
    }

    /**
     * Параметр amount -> передается в монетах, внутри переводится в сатоши
     */
    @Suppress("TooManyFunctions")
    fun calculateTxSize(
        amount: BigDecimal,
        feeRate: Int,
        address: LtcWallet?,
    ): CalculateStatus {
        // compareTo treats a zero amount of any scale as zero; a zero amount, a zero rate or a
        // missing wallet returns zero without calling the gateway.
        return if (amount.compareTo(BigDecimal.ZERO) == 0 ||
            feeRate == 0 ||
            address == null
        ) {
            CalculateStatusSuccess(BigInteger.ZERO)
        } else {
            // Shifts the amount by eight decimal places and drops any remaining fraction, so 0.5
            // becomes 50000000.
            val amountInSatoshi = amount.scaleByPowerOfTen(8).toBigInteger()
            val feeRateCoin =
                feeRate.toBigInteger()

            val inputs =
                runBlocking {
                    litecoinGateway.refreshBalances()
                }
            // Посчитать баланс
            val total =
                inputs.fold(BigInteger.ZERO) { res, inp ->
                    res + inp.value
                }
            // The starting guess is 140 times the rate, for example 280 at rate 2.
            var txSize = BigInteger.valueOf(140.toLong()) * feeRateCoin
            // если сумма перевода и ее размер равны по возможному балансу, то
            // берем расчитанный в 140 байтов
            if (total == amountInSatoshi + txSize) {
                CalculateStatusSuccess(txSize)
            } else {
                // если сумма перевода + приблизительный размер не превышают общий размер то
                // рассчитываем реальный размер
                while (total.compareTo(
                        amountInSatoshi + txSize,
                    ) > 0
                ) {
                    val fee = calculateFee(amountInSatoshi, txSize, inputs, address.addressType)
                    val newTxSize = fee * feeRateCoin
                    val total2 =
                        amountInSatoshi + newTxSize
                    // The recomputed fee plus the amount no longer fits the balance.
                    if (total.compareTo(total2) < 0) {
                        return CalculateStatusFailure(BigInteger.ZERO)
                    }
                    val newFee =
                        calculateFee(amountInSatoshi, newTxSize, inputs, address.addressType)
                    // The size is stable when recomputed with the fee it produced, so that fee is
                    // the answer.
                    if (newFee == fee) {
                        return CalculateStatusSuccess(newTxSize)
                    }
                    // Otherwise the new fee becomes the estimate and the balance check runs again.
                    txSize = newTxSize
                }
                // Reached when the balance no longer exceeds amount plus fee before the estimate
                // settles; an exact match returns the fee, otherwise a failure is returned.
                if (total == amountInSatoshi + txSize) {
                    CalculateStatusSuccess(txSize)
                } else {
                    CalculateStatusFailure(BigInteger.ZERO)
                }
            }
        }
    }

    companion object {
        // TODO: Длина публичного ключа зависит от типа адреса
        fun calculateFee(
            amount: BigInteger,
            inputFee: BigInteger,
            inputs: List<TxInput>,
            addressType: AddressType,
        ): BigInteger {
            // запас в 1000 сатоши сверх суммы и комиссии
            val toBalance = amount + inputFee + BigInteger.valueOf(1000L)
            // Inputs are taken in list order. The input that pushes the balance past the target is
            // counted, and if none does, every input is counted, which is zero for an empty list.
            var balance: BigInteger = BigInteger.ZERO
            var count = 0
            for (input in inputs) {
                balance += input.value
                count++
                if (balance > toBalance) break
            }
            // Only native segwit (the wallets Litecoin makes) is handled; any other type throws.
            return when (addressType) {
                // Integer division truncates: one input gives (113*3 + 223)/4 = 140, two give
                // 834/4 = 208, and none gives 72.
                AddressType.P2WPKH -> {
                    BigInteger.valueOf(
                        (((count * 41 + 72) * 3 + (count * 149 + 74)) / 4).toLong(),
                    )
                }
                else ->
                    throw IllegalStateException(
                        "unsupported wallet type",
                    )
            }
        }
    }
}
