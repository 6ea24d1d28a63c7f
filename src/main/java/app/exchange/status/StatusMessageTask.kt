/*
 * Turns the current alert fee state into a Fee for display, and runs as a Callable. call() reads
 * the Optional's value once and treats it as an AlertFee or null. For the four fixed-fee networks
 * it returns a StaticFee with a formatted amount line and a network title. With no state yet it
 * returns a TitleFee or NoFee, and for any other fee it returns a DynamicFee whose text depends
 * only on its level. All text comes from the repository held by the StatusMessageSource.
 */
package app.exchange.status

import app.alerts2.Fee as AlertFee
import app.fee3.Fee
import app.bundle.formatSigned
import app.bundle.formatTrimmed
import T3.Optional
import bo.IllegalStateError
import app.wallet10.Wallet
import app.transaction4.SolanaToken
import app.transaction4.SolanaWallet
import app.fee4.CalculationResult
import app.fee4.FeeAmount
import app.transactions2.Trc20Token
import app.transactions2.TronWallet
import java.util.concurrent.Callable

class StatusMessageTask(
    val resources: StatusMessageSource,
    val state: Optional<*>,
    val exchangeStatus: Wallet
) : Callable<Fee> {

    override fun call(): Fee {
        val source = resources
        // The cast throws if the Optional holds anything other than an AlertFee or null.
        val alertState = state.value as AlertFee?
        val repository = source.resourcesRepository

        return when (alertState) {
            is AlertFee.TronFee -> {
                val fee = alertState
                // Only a successful estimate is expected here; any other CalculationResult makes
                // this cast throw.
                val estimate = fee.estimate as CalculationResult.Success<*>
                val fiatFee = (estimate.value as FeeAmount).amount
                // The total is the fee amount times the fiat price; for example, an amount of 2 at
                // a price of 0.15 gives 0.30.
                val total = fiatFee.multiply(fee.fiatPrice)

                // The template takes four arguments in this order: the trimmed amount, the parent
                // wallet short name, the fiat symbol and the signed total.
                val text = java.lang.String.format(
                    repository.getString(2131951944),
                    formatTrimmed(fiatFee, 0, 7),
                    fee.parentWalletShortName,
                    fee.fiatSymbol,
                    formatSigned(total, false, 7)
                )
                // Tron and Ton share this title resource, while Solana and Ripple share the other
                // one.
                Fee.StaticFee(text, repository.getString(2131952429))
            }

            is AlertFee.SolanaFee -> {
                // Same steps as the Tron branch; only the title resource differs.
                val fee = alertState
                val estimate = fee.estimate as CalculationResult.Success<*>
                val fiatFee = (estimate.value as FeeAmount).amount
                val total = fiatFee.multiply(fee.fiatPrice)

                val text = java.lang.String.format(
                    repository.getString(2131951944),
                    formatTrimmed(fiatFee, 0, 7),
                    fee.parentWalletShortName,
                    fee.fiatSymbol,
                    formatSigned(total, false, 7)
                )
                Fee.StaticFee(text, repository.getString(2131952428))
            }

            is AlertFee.TonFee -> {
                // Identical to the Tron branch, including its title.
                val fee = alertState
                val estimate = fee.estimate as CalculationResult.Success<*>
                val fiatFee = (estimate.value as FeeAmount).amount
                val total = fiatFee.multiply(fee.fiatPrice)
                val text = java.lang.String.format(
                    repository.getString(2131951944),
                    formatTrimmed(fiatFee, 0, 7),
                    fee.parentWalletShortName,
                    fee.fiatSymbol,
                    formatSigned(total, false, 7)
                )
                Fee.StaticFee(text, repository.getString(2131952429))
            }

            is AlertFee.RippleFee -> {
                // Identical to the Solana branch, including its title.
                val fee = alertState
                val estimate = fee.estimate as CalculationResult.Success<*>
                val fiatFee = (estimate.value as FeeAmount).amount
                val total = fiatFee.multiply(fee.fiatPrice)
                val text = java.lang.String.format(
                    repository.getString(2131951944),
                    formatTrimmed(fiatFee, 0, 7),
                    fee.parentWalletShortName,
                    fee.fiatSymbol,
                    formatSigned(total, false, 7)
                )
                Fee.StaticFee(text, repository.getString(2131952428))
            }

            // No fee state yet: pick a title from the wallet's network
            null -> when (exchangeStatus) {
                is TronWallet, is Trc20Token -> Fee.TitleFee(repository.getString(2131952429))
                is SolanaWallet, is SolanaToken -> Fee.TitleFee(repository.getString(2131952428))
                else -> Fee.NoFee
            }

            else -> {
                // Any other AlertFee subtype is treated as a dynamic fee, and only its level picks
                // the text; a level outside the five listed throws IllegalStateError.
                val level = when (alertState.level) {
                    AlertFee.Level.LOWEST -> 2131952410
                    AlertFee.Level.LOW -> 2131952409
                    AlertFee.Level.MEDIUM -> 2131952406
                    AlertFee.Level.HIGH -> 2131952408
                    AlertFee.Level.HIGHEST -> 2131952405
                    else -> throw IllegalStateError(0)
                }
                // A DynamicFee carries just the level text and no amount.
                Fee.DynamicFee(repository.getString(level))
            }
        }
    }

}
