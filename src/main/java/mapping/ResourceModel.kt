package mapping

import app.bundle.formatDecimal
import io.noone.androidwallet.R
import resources.ResourcesRepository
import java.math.BigDecimal

/** Base of the swap screens' text builders: the exchange rate and the fee lines from the resources. */
abstract class ResourceModel(private val resourcesRepository: ResourcesRepository) {

    /** "1 SEND = rate RECEIVE". */
    fun formatRate(send: String, receive: String, rate: BigDecimal): String =
        resourcesRepository.getString(R.string.buy_sell_quote_single_rate_crypto, send, formatDecimal(rate, true, maxFraction = 9), receive)

    /** "fee NAME (fiat amount)", or empty while the content is hidden. */
    fun formatFeeText(feeAmount: BigDecimal, feeName: String, fiatName: String, fiatAmount: BigDecimal?, showContent: Boolean): String =
        if (!showContent) "" else resourcesRepository.getString(
            R.string.per_1_usd_fee_usd_fee, formatDecimal(feeAmount, true, maxFraction = 9), feeName, fiatName, formatDecimal(fiatAmount ?: BigDecimal.ZERO, true, maxFraction = 2),
        )
}
