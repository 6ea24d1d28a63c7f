/*
 * Builds a volume label from volume_format, the rate's fiat symbol and the formatted value. The
 * symbol is an empty string when there is no rate.
 */
package app.coin2

import app.R
import app.bundle.formatSigned
import app.wallet.details.AssetPriceSnapshot
import java.math.BigDecimal

class VolumeLabelFormatter(
    val contextHolder: RepositoryHolder,
    val volumeInfo: AssetPriceSnapshot,
) : (BigDecimal) -> String {

    override fun invoke(volume: BigDecimal): String {
        val string = contextHolder.repository.getString(R.string.volume_format)
        val formattedValue = formatSigned(volume, false, 7)
        return String.format(string, volumeInfo.rate?.fiatSymbol ?: "", formattedValue)
    }
}
