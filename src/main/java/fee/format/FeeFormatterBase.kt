package fee.format

import app.bundle.formatSigned
import app.bundle.formatTrimmed
import io.noone.androidwallet.R
import java.math.BigDecimal
import resources.ResourcesRepository

/**
 * Writes a network fee in its coin and, when the coin's price is known, its fiat value after it,
 * e.g. "0.0021 ETH ($3.15)" (the send screen's fee line, R.string.per_1_usd_fee_usd_fee).
 */
open class FeeFormatterBase(val resources: ResourcesRepository) {

    fun formatFeeWithFiat(
        networkFee: BigDecimal,
        feeUnitSymbol: String,
        fiatUnitSymbol: String,
        fiatFee: BigDecimal,
        showFiat: Boolean,
    ): String {
        val fee = networkFee.formatTrimmed(0, 7)
        return if (showFiat) {
            String.format(
                resources.getString(R.string.per_1_usd_fee_usd_fee),
                fee, feeUnitSymbol, fiatUnitSymbol, formatSigned(fiatFee, false, 3)
            )
        } else {
            String.format(resources.getString(R.string.balance_crypto_fiat), fee, feeUnitSymbol)
        }
    }
}
