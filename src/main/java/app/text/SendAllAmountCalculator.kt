/*
 * Works out the amount a wallet can send when it sends everything, choosing a rule by wallet kind.
 * A FixedFeeOption wallet gets Unavailable. A RippleWallet subtracts both the reserve and the fee,
 * each scaled down by the fee's decimals. A TOKEN wallet sends its whole balance. Every other
 * wallet subtracts the fee amount. A difference at or below zero comes back as Zero, holding that
 * difference.
 */
package app.text

import app.ada.FixedFeeOption as AdaWallet
import app.asset4.AssetCategory
import app.fee4.CalculatedFee
import app.fee4.FeeDetails
import ripple.RippleFeeWithLevel as RippleFeeEntity
import ripple.RippleWallet
import app.wallet10.AmountValue
import app.wallet10.Wallet
import providers.TokenRegistry
import java.math.BigDecimal

internal class SendAllAmountCalculator : TokenRegistry {

    override fun calculate(sendAllFeeDetails: FeeDetails, wallet: Wallet): AmountValue {
        // Branches are tested in order, so a RippleWallet whose category is TOKEN still takes the
        // Ripple rule.
        return when {
            wallet is AdaWallet -> {
                AmountValue.Unavailable
            }

            wallet is RippleWallet -> {
                // The cast throws if a Ripple wallet is paired with a fee of another type.
                val feeEntity = sendAllFeeDetails.fee as RippleFeeEntity
                // Example: feeAmount 12 with decimals 6 gives 0.000012, and minXrp 10000000 gives
                // 10.
                val fee = feeEntity.feeAmount.toBigDecimal().movePointLeft(feeEntity.decimals)
                val minXrp = feeEntity.minXrp.toBigDecimal().movePointLeft(feeEntity.decimals)
                val balance = (wallet as RippleWallet).balance

                // The reserve and the fee both stay out of the amount that can be sent.
                val sendAllAmount = balance - minXrp - fee

                // compareTo ignores scale, so 0.00 counts as zero. Example: balance 10.00001,
                // reserve 10 and fee 0.000012 give -0.000002, which is returned as Zero.
                if (sendAllAmount.compareTo(BigDecimal.ZERO) <= 0) {
                    AmountValue.Zero(sendAllAmount)
                } else {
                    AmountValue.Amount(
                        amount = sendAllAmount,
                        feeDetails = sendAllFeeDetails
                    )
                }
            }

            // Token balances are returned whole, with no fee taken off.
            wallet.category == AssetCategory.TOKEN -> {
                AmountValue.Amount(
                    amount = wallet.balance,
                    feeDetails = sendAllFeeDetails
                )
            }

            // This branch computes the same way as the else branch below: balance minus the fee
            // amount.
            sendAllFeeDetails.fee is CalculatedFee -> {
                val feeDetails = sendAllFeeDetails.feeAmount
                val sendAllAmount = wallet.balance - feeDetails.value.amount

                if (sendAllAmount.compareTo(BigDecimal.ZERO) <= 0) {
                    AmountValue.Zero(sendAllAmount)
                } else {
                    AmountValue.Amount(
                        amount = sendAllAmount,
                        feeDetails = sendAllFeeDetails
                    )
                }
            }

            else -> {
                val feeDetails = sendAllFeeDetails.feeAmount
                val sendAllAmount = wallet.balance - feeDetails.value.amount

                if (sendAllAmount.compareTo(BigDecimal.ZERO) <= 0) {
                    AmountValue.Zero(sendAllAmount)
                } else {
                    AmountValue.Amount(
                        amount = sendAllAmount,
                        feeDetails = sendAllFeeDetails
                    )
                }
            }
        }
    }
}
