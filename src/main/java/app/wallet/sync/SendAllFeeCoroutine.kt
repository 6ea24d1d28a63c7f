/*
 * Estimates the fee for spending every available unspent output of a Bitcoin account, and returns
 * a failure status with zero when there is nothing to spend or the estimate exceeds the balance.
 */
package app.wallet.sync

import address.BalanceFilter
import address.AddressType
import app.wallet10.CalculateStatus
import wallet.bitcoin2.BtcWallet
import java.math.BigInteger
import kotlin.math.ceil

internal suspend fun calculateSendAllTxFee(
    feeCalculator: BtcFeeCalculator,
    account: BtcWallet,
    sendAmount: Int
): CalculateStatus {
    val unspentList = feeCalculator.bitcoinGateway.fetchUnspent(
        addressType = account.addressType,
        filter = BalanceFilter.AVAILABLE
    )

    val unspentListSize = unspentList.size

    val availableSum = unspentList.fold(BigInteger.ZERO) { sum, utxo -> sum + utxo.value }

    return when {
        unspentListSize > 0 && availableSum > BigInteger.ZERO -> {
            // Estimated transaction size for spending all inputs
            val fee = when (account.addressType) {
                // Example with two inputs: (2*41+72)*3 = 462, plus 2*149+74 = 372, gives 834, and
                // 834/4 = 208.5 rounds up to 209.
                AddressType.P2WPKH ->
                    BigInteger.valueOf(
                        ceil(((unspentListSize * 41 + 72) * 3 + (unspentListSize * 149 + 74)) / 4.0f).toInt().toLong()
                    )

                // Example with two inputs: 2*148+78 = 374.
                AddressType.P2PKH ->
                    BigInteger.valueOf((unspentListSize * 148 + 78).toLong())
            }

            val estimatedFee: BigInteger =
                fee.multiply(BigInteger.valueOf(sendAmount.toLong())) +
                        BigInteger.valueOf(1000L)

            // The check adds 1000, but the success value is only the size times sendAmount; with
            // size 374, sendAmount 10 and a balance of 4000, the estimate of 4740 exceeds the
            // balance and fails.
            if (estimatedFee > availableSum)
                CalculateStatus.CalculateStatusFailure(BigInteger.ZERO)
            else
                CalculateStatus.CalculateStatusSuccess(
                    fee.multiply(
                        BigInteger.valueOf(sendAmount.toLong())
                    )
                )
        }

        else -> {
            CalculateStatus.CalculateStatusFailure(BigInteger.ZERO)
        }
    }
}
