/*
 * Turns an optional deletion fee and the wallet into a FeeState for RxJava's combineLatest.
 * Without a fee it reports the balance and its fiat value as FeeLoading. With one it converts the
 * fee into coins, subtracts it from the balance and prices both in fiat as Loaded.
 */
package app.wallet.ripple

import common.Optional
import io.reactivex.rxjava3.functions.BiFunction
import java.math.BigDecimal
import ripple.RippleFee
import ripple.RippleWallet

object DeactivationAmountsCombiner : BiFunction<Optional<RippleFee>, RippleWallet, FeeState> {
    override fun apply(t: Optional<RippleFee>, u: RippleWallet): FeeState {
        val feeIsLoaded = t.isPresent
        val coinToFiatRate = u.fiatPrice

        return if (feeIsLoaded) {
            val rippleFee = t.value
            val deactivationFee = rippleFee!!.deleteAccountFee

            // Moves the decimal point left by the wallet's decimals, e.g. fee 12 with decimals 6
            // gives 0.000012 coins.
            val deactivationFeeInCoins =
                BigDecimal(deactivationFee).movePointLeft(u.decimals)
            val deactivationFeeInFiat =
                deactivationFeeInCoins.multiply(coinToFiatRate)

            // Nothing bounds this at zero, e.g. balance 0.00001 minus 0.000012 gives -0.000002.
            val accountBalanceAfterDeactivation =
                u.balance.subtract(deactivationFeeInCoins)
            val accountBalanceAfterDeactivationInFiat =
                accountBalanceAfterDeactivation.multiply(coinToFiatRate)

            FeeState.Loaded(
                accountBalanceAfterDeactivation,
                accountBalanceAfterDeactivationInFiat,
                u.fiatSymbol,
                u.fiatName,
                u.shortName,
                deactivationFeeInFiat,
                deactivationFeeInCoins
            )
        } else {
            val accountBalance = u.balance
            val accountBalanceInFiat = accountBalance.multiply(coinToFiatRate)
            FeeState.FeeLoading(
                accountBalance,
                accountBalanceInFiat,
                u.fiatSymbol,
                u.fiatName,
                u.shortName
            )
        }
    }
}
