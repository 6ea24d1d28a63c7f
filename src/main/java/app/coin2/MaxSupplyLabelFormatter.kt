/*
 * Builds a max-supply label by filling the supply_format string with the formatted value first,
 * then the asset's short name.
 */
package app.coin2

import app.R
import app.bundle.formatSigned
import market.MarketEntity
import java.math.BigDecimal

class MaxSupplyLabelFormatter(
    val contextHolder: RepositoryHolder,
    val supplyData: MarketEntity,
) : (BigDecimal) -> String {

    override fun invoke(maxSupply: BigDecimal): String {
        val string = contextHolder.repository.getString(R.string.supply_format)
        val formattedValue = formatSigned(maxSupply, false, 7)
        return String.format(string, formattedValue, supplyData.shortName)
    }
}
