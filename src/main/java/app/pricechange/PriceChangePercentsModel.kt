/*
 * Turns a fiat price history into a percentage label with a rise or fall style. The percent change
 * is measured from the first price to the last. Its sign chooses the shared UP or DOWN style, and
 * PriceChangeLabels formats the number into text. The companion forwards to PriceChangeFactory,
 * and the model is Parcelable so it can travel in a Bundle.
 */
package app.pricechange

import android.os.Parcelable
import app.pricing.HistoricalFiatPrice
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import kotlinx.parcelize.Parcelize

@Parcelize
data class PriceChangePercentsModel(val style: PriceChangeStyle, val text: String) : Parcelable {
    /** The factory's steps as calls on the type (app.wallet.details.CombineFlow reads PriceChangePercents.fromHistory). */
    companion object {
        fun fromHistory(history: List<HistoricalFiatPrice>, labels: PriceChangeLabels): PriceChangePercentsModel =
            PriceChangeFactory.fromHistory(history, labels)
    }

    object PriceChangeFactory {

        fun fromHistory(
                history: List<HistoricalFiatPrice>,
                priceChangeStringFormatter: PriceChangeLabels
        ): PriceChangePercentsModel {
            // An empty history throws NoSuchElementException here. A single entry makes start
            // equal end, which gives 0 percent and the UP style.
            val startPrice = history.first().fiatPrice
            val endPrice = history.last().fiatPrice
            // A start price of zero makes the division below throw ArithmeticException.
            val delta = endPrice.subtract(startPrice)
            // The ratio keeps up to 16 significant digits. For example, a start of 2.00 and an end of 3.00
            // give a delta of 1.00, a ratio of 0.5 and 50.0 percent.
            val pastRatio = delta.divide(startPrice, MathContext.DECIMAL64)
            val pastPercent = pastRatio * BigDecimal.valueOf(100)
            // The change is narrowed to a Float before formatting. For example, a start of 4.00
            // and an end of 3.50 give -12.5, which selects DOWN.
            return fromChange(pastPercent.toFloat(), priceChangeStringFormatter)
        }

        /**
         * A change of exactly zero counts as a rise: 0.0 picks UP, -0.01 picks DOWN. The same
         * formatter is used for both directions.
         */
        fun fromChange(
                change: Float,
                priceChangeStringFormatter: PriceChangeLabels
        ) = if (change >= 0) {
                PriceChangePercentsModel(
                    style = PriceChangeStyle.UpStyle.UP,
                    text = priceChangeStringFormatter.format(change)
                )
            } else {
                PriceChangePercentsModel(
                    style = PriceChangeStyle.DownStyle.DOWN,
                    text = priceChangeStringFormatter.format(change)
                )
            }
    }

}
