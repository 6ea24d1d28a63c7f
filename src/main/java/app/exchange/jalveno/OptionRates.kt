package app.exchange.jalveno

import app.fee4.CalculationResult
import app.fee4.FeeDetails
import java.math.BigDecimal

/** One option of an [OptionsEntity] as app.exchange.ui.FeeStrategyMapper reads it: its kind and the fee it pays. */
class OptionItem(val type: AssetType, val fixedFee: BigDecimal) {
    val details: OptionItem get() = this
}

/** The fee that applies to an [OptionsEntity]'s options, read as a rate source: its current amount and its coin. */
class OptionRates(private val feeDetails: FeeDetails) {
    val rateSource: OptionRates get() = this
    val currency: String get() = feeDetails.description.feeShortName

    fun current(): OptionRates = this

    /** The calculated fee; zero while it is pending or when the network offers none. */
    fun amount(): BigDecimal = when (val fee = feeDetails.feeAmount) {
        is CalculationResult.Pending, is CalculationResult.Unavailable -> BigDecimal.ZERO
        else -> fee.value.amount
    }
}
