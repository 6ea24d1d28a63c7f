/*
 * Combines the selected period, all wallets, historical balance state, daily and weekly amounts,
 * the send daily limit and the spending state into five dashboard rows. The rows are the period
 * chart, the daily row, the weekly row, the portfolio distribution and the spending summary.
 * Amounts are formatted with the fiat currency symbol through one shared format string, and the
 * chart state follows the historical ConfigState. The distribution turns up to four non-zero
 * wallets into pie slices separated by 16-degree gaps. The summary compares spending with the
 * daily limit converted to fiat.
 */
package app.di11

import app.R
import app.alerts2.Amount
import app.alerts2.Period
import app.gateway.WalletFieldMapper
import app.ui.MapperFunction
import app.bundle.formatSigned
import app.bundle.sumWith
import io.reactivex.rxjava3.functions.Function6
import common.ConfigState
import app.fiat.FiatCurrency
import app.wallet10.Wallet
import app.wallet.sync.BalanceComparator
import app.chart.list.ChartItem.ChartState
import app.chart.list.ChartItem.PeriodChart
import app.chart.list.DashboardItem
import app.chart.list.ListItem.Detailed
import app.chart.list.Section.ChartSample
import app.chart.list.Section.Populated
import app.chart.list.SummaryItem
import app.balance.HistoricalBalanceData
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class SpendingStateCombiner(val viewModel: StatisticsPresenter, val fiatCurrency: FiatCurrency?) :
    Function6<Period, List<Wallet>, ConfigState<HistoricalBalanceData>, Pair<BigDecimal, BigDecimal>, Amount, ConfigState<BigDecimal>, List<DashboardItem>> {
    override fun apply(period: Period, allWallets: List<Wallet>, historicalState: ConfigState<HistoricalBalanceData>, totalSpendAndReceiveAmounts: Pair<BigDecimal, BigDecimal>, sendDailyLimit: Amount, spendingState: ConfigState<BigDecimal>): List<DashboardItem> {
        // Throws NullPointerException if the combiner was built with a null currency.
        val fiatCurrency = this.fiatCurrency!!
        val resources = viewModel.navigator.resources
        // The daily and weekly rows use the first and second amounts of the pair, respectively.
        val percentage: String = String.format(resources.getString(R.string.percentage_format), fiatCurrency.symbol(), totalSpendAndReceiveAmounts.first)
        val percentage1: String = String.format(resources.getString(R.string.percentage_format), fiatCurrency.symbol(), totalSpendAndReceiveAmounts.second)
        // The header total covers every wallet, including zero-value ones that are left out of the
        // distribution below.
        val walletFiatValueTotal: String = String.format(resources.getString(R.string.percentage_format), fiatCurrency.symbol(), allWallets.sumWith(MapperFunction(2)).formatSigned(signed = false, minFraction = 7))
        // Loading shows as Loading, while SwapIdle shows as Unavailable.
        val state: ChartState = when (historicalState) {
            is ConfigState.Loading -> ChartState.Loading
            is ConfigState.SwapReady -> {
                val data = historicalState.value
                val start: String = String.format(resources.getString(R.string.percentage_format), fiatCurrency.symbol(), data.maxBalance.formatSigned(signed = false, minFraction = 6))
                val end: String = String.format(resources.getString(R.string.percentage_format), fiatCurrency.symbol(), data.minBalance.formatSigned(signed = false, minFraction = 6))
                // The chart's first label is built from maxBalance and the second from minBalance.
                ChartState.Data(data, start, end, data.balanceChanges)
            }
            is ConfigState.EmptyResult -> ChartState.Failure
            is ConfigState.SwapIdle, ConfigState.SwapLoading -> ChartState.Unavailable
        }
        val chart: PeriodChart = PeriodChart(walletFiatValueTotal, period, state)
        val daily: Detailed = Detailed(resources.getString(R.string.oc_daily_change), percentage, resources.getString(R.string.oc_per_day))
        val weekly: Detailed = Detailed(resources.getString(R.string.oc_weekly_change), percentage1, resources.getString(R.string.oc_per_week))
        // Drops wallets whose totalValue is exactly zero; negative totals stay.
        val walletsAndStuff = allWallets.filterNot { it.totalValue.signum() == 0 }

        val distribution: Populated = walletsAndStuff.sortedWith(BalanceComparator())
            .let { sortedWallets ->
                val available = sortedWallets.sumWith(WalletFieldMapper(2)).toFloat()
                // One 16-degree gap per slice, at most four: 3 wallets give 48 degrees, 5 or more
                // give 64.
                val gaps = 16F * minOf(sortedWallets.size, 4).toFloat()
                // Degrees left for slices: 312 with 3 wallets, 296 with four or more.
                val usableArea = 360F - gaps

                // One optional fraction digit plus a literal percent sign, with '.' as the
                // separator in every locale: 33.333 becomes "33.3%" and 50 becomes "50%".
                val decimalFormat = DecimalFormat("#.#'%'", DecimalFormatSymbols().apply {
                    decimalSeparator = '.'
                })

                // Keep track of degrees & percentage
                var degrees = 0F
                var percentage = 0F

                // Build chart slices
                val points = sortedWallets.take(4).mapIndexed { index, wallet ->
                    if (index == 3) {
                        // Populate final slice & calculate remaining
                        ChartSample(
                            name = resources.getString(R.string.oc_other_category),
                            percents = decimalFormat.format(100 - percentage),
                            startAngle = degrees,
                            sizeAngle = 360F - degrees - 16F,
                            indexInStack = index
                        )
                    } else {
                        // Calculate each slice
                        val sizeAngle = wallet.balance.toFloat() / (available / usableArea)
                        // A wallet holding half of available gets sizeAngle 0.5 × usableArea (156
                        // degrees with 3 wallets) and localPercentage 50.
                        val localPercentage = wallet.balance.toFloat() / (available / 100F)

                        ChartSample(
                            name = wallet.name(),
                            percents = decimalFormat.format(localPercentage),
                            startAngle = degrees,
                            sizeAngle = sizeAngle,
                            indexInStack = index
                        ).also {
                            // Increment degrees & percentage
                            degrees += sizeAngle + 16F
                            // These running totals feed the fourth slice, which ignores its own
                            // wallet's balance, takes the other-category name even when there are
                            // exactly four wallets, and fills the remaining arc. Example: with 5
                            // wallets whose first three hold 80% of available, degrees ends at 0.8
                            // × 296 + 48 = 284.8. The last slice then spans 360 − 284.8 − 16 =
                            // 59.2 degrees and shows "20%".
                            percentage += localPercentage
                        }
                    }
                }

                // numberOfWallets counts all wallets, not only the ones drawn as slices.
                Populated(
                    portfolioTitle = String.format(resources.getString(R.string.oc_portfolio_title), fiatCurrency.symbol()),
                    numberOfWallets = allWallets.size,
                    points = points
                )
            }

        // A zero daily limit shows the empty summary whatever the spending state; SwapIdle and
        // SwapLoading spending states also end up as Empty through the else branch.
        val bottomHeader: DashboardItem = if (sendDailyLimit.value.signum() == 0) {
            SummaryItem.Empty
        } else when (spendingState) {
            is ConfigState.Loading -> SummaryItem.Loading
            is ConfigState.EmptyResult -> SummaryItem.Footer
            is ConfigState.SwapReady -> {
                // Converts the daily limit to fiat by multiplying it by the currency's value.
                val totalDashboard: BigDecimal = sendDailyLimit.value * fiatCurrency.value()
                // A missing spending value counts as zero.
                val spending = spendingState.value ?: BigDecimal.ZERO
                // Percent of the limit spent: 50 spent of a 200 limit gives 50 / (200 / 100) = 25.
                // A zero limit gives 0 instead of dividing by zero.
                val percentage95Factor = if (totalDashboard.signum() == 0) 0F else spending.toFloat() / (totalDashboard.toFloat() / 100)
                // Above 1 the value is truncated, so 25.7 becomes 25.
                SummaryItem.Row(
                    leftText = String.format(resources.getString(R.string.percentage_format), fiatCurrency.symbol(), totalDashboard.formatSigned(signed = false, minFraction = 7)),
                    rightText = String.format(resources.getString(R.string.percentage_format), fiatCurrency.symbol(), spending.formatSigned(signed = false, minFraction = 7)),
                    // Values from 0 to 1 are shown as 1
                    percentage = if (0F <= percentage95Factor && percentage95Factor <= 1F) 1 else percentage95Factor.toInt()
                )
            }
            else -> SummaryItem.Empty
        }

        // Same order as the placeholder list in LoadingConsumer.
        return listOf(chart, daily, weekly, distribution, bottomHeader)
    }
}
