/*
 * Builds a market-cap label by filling the volume_format string with the market's fiat symbol,
 * then the value formatted by formatSigned(value, false, 7).
 */
package app.coin2

import app.R
import app.bundle.formatSigned
import market.MarketEntity
import java.math.BigDecimal

class MarketCapLabelFormatter(
    val contextHolder: RepositoryHolder,
    val marketData: MarketEntity,
) : (BigDecimal) -> String {

    override fun invoke(marketCap: BigDecimal): String {
        val string = contextHolder.repository.getString(R.string.volume_format)
        val formattedValue = formatSigned(marketCap, false, 7)
        return String.format(string, marketData.fiatSymbol, formattedValue)
    }
}
